/*
 * Holds the views of the fragment_place_detail layout as typed fields: two divider views, a
 * ScalableTabLayout, a Toolbar with its title TextView and a PlaceDetailViewPager. No model
 * variable or setter is declared, so nothing here pushes values into the views; callers inflate or
 * bind and then use the fields directly. All overloads call ViewDataBinding with
 * R.layout.fragment_place_detail.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.custom_view.PlaceDetailViewPager;
import ru.calnelor.myhomeland.custom_view.custom_tab_layout.ScalableTabLayout;

public abstract class FragmentPlaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ScalableTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final PlaceDetailViewPager viewpager;

  /**
   * Takes the views in field order after a subclass has located them. _localFieldCount is the
   * number of observable slots that subclass tracks.
   */
  protected FragmentPlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, View line2, ScalableTabLayout tabs, Toolbar toolbar, TextView toolbarTitle,
      PlaceDetailViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewpager = viewpager;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the tree is added to root or
   * root only supplies layout params.
   */
  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaceDetailBinding>inflateInternal(inflater, R.layout.fragment_place_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds the returned root to a container.
   */
  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaceDetailBinding>inflateInternal(inflater, R.layout.fragment_place_detail, null, false, component);
  }

  /**
   * Wraps an inflated view whose root must come from fragment_place_detail.
   */
  public static FragmentPlaceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given to bind selects this binding type.
    return (FragmentPlaceDetailBinding)bind(component, view, R.layout.fragment_place_detail);
  }
}
