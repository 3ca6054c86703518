/*
 * Gives typed access to the place-detail map layout, whose only held view is the route ImageView;
 * it has no bindable variables. The inflate overloads inflate R.layout.fragment_place_detail_map
 * through ViewDataBinding.inflateInternal, either under a given parent or detached. The bind
 * overloads wrap an already inflated root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class FragmentPlaceDetailMapBinding extends ViewDataBinding {
  public final ImageView route;

  protected FragmentPlaceDetailMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView route) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given; this is the only view reference the class holds.
    this.route = route;
  }

  @NonNull
  public static FragmentPlaceDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaceDetailMapBinding>inflateInternal(inflater, R.layout.fragment_place_detail_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaceDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentPlaceDetailMapBinding>inflateInternal(inflater, R.layout.fragment_place_detail_map, null, false, component);
  }

  public static FragmentPlaceDetailMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaceDetailMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_place_detail_map.
    return (FragmentPlaceDetailMapBinding)bind(component, view, R.layout.fragment_place_detail_map);
  }
}
