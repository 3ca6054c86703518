/*
 * Declares the views of the item_marker_description layout, two ImageViews, a TextView and a
 * ConstraintLayout, along with a bindable RegionItem slot named isHigh. The static helpers either
 * inflate the layout, optionally under a parent, or bind an existing view, always through
 * ViewDataBinding with the default or a given component. A subclass implements setIsHigh, which
 * stores the model and updates the views.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.RegionItem;

public abstract class ItemMarkerDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Set through setIsHigh and returned as is by getIsHigh, null until set.
   */
  @Bindable
  protected RegionItem mIsHigh;

  /**
   * Views arrive already found in the layout; _localFieldCount passes through to ViewDataBinding.
   */
  protected ItemMarkerDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView image2, TextView text,
      ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.image2 = image2;
    this.text = text;
    this.view = view;
  }

  public abstract void setIsHigh(@Nullable RegionItem isHigh);

  @Nullable
  public RegionItem getIsHigh() {
    return mIsHigh;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the new view is
   * added to root.
   */
  @NonNull
  public static ItemMarkerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarkerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_marker_description and returns its binding as this
    // type.
    return ViewDataBinding.<ItemMarkerDescriptionBinding>inflateInternal(inflater, R.layout.item_marker_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarkerDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarkerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root element's layout params are not resolved against one.
    return ViewDataBinding.<ItemMarkerDescriptionBinding>inflateInternal(inflater, R.layout.item_marker_description, null, false, component);
  }

  @NonNull
  public static ItemMarkerDescriptionBinding bind(@NonNull View view) {
    // For a view already inflated from item_marker_description, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarkerDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view must come from the item_marker_description layout.
    return (ItemMarkerDescriptionBinding)bind(component, view, R.layout.item_marker_description);
  }
}
