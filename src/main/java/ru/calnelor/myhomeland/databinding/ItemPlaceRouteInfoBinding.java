/*
 * Declares the binding type for item_place_route_info: five view references for the arrow,
 * category icon, distance, name and time, set once by the constructor. The static inflate and bind
 * methods resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_place_route_info. Where no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

/**
 * Binding for R.layout.item_place_route_info, one stop of a route in the route details. It declares
 * no bindable variable.
 */
public abstract class ItemPlaceRouteInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView category;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Views must be passed as arrow, category, distance, name, time; the fields are public and
   * final, so this is the only place they are assigned.
   */
  protected ItemPlaceRouteInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView category, TextView distance, TextView name,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.category = category;
    this.distance = distance;
    this.name = name;
    this.time = time;
  }

  @NonNull
  public static ItemPlaceRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaceRouteInfoBinding>inflateInternal(inflater, R.layout.item_place_route_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached anywhere.
    return ViewDataBinding.<ItemPlaceRouteInfoBinding>inflateInternal(inflater, R.layout.item_place_route_info, null, false, component);
  }

  public static ItemPlaceRouteInfoBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from item_place_route_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceRouteInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlaceRouteInfoBinding)bind(component, view, R.layout.item_place_route_info);
  }
}
