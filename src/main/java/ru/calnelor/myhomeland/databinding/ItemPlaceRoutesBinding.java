/*
 * Typed holder for the nine views of the item_place_routes row, each kept in a final field that
 * the constructor sets once. The static inflate overloads build a new view tree and binding from
 * the layout, while bind wraps a view tree that already exists. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to their deprecated counterparts, which
 * do the work.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

/**
 * Binding for R.layout.item_place_routes, one row of the route editor. line and item share the
 * root ConstraintLayout, so line can be constrained to item. It declares no bindable variable.
 */
public abstract class ItemPlaceRoutesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView category;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final ImageView swap;

  @NonNull
  public final TextView time;

  /**
   * Protected, so instances come only through the subclass that inflate or bind produce;
   * _localFieldCount tells the base class how many observable fields it will track.
   */
  protected ItemPlaceRoutesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView category, TextView distance,
      ConstraintLayout item, View line, TextView name, ImageView remove, ImageView swap,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.category = category;
    this.distance = distance;
    this.item = item;
    this.line = line;
    this.name = name;
    this.remove = remove;
    this.swap = swap;
    this.time = time;
  }

  @NonNull
  public static ItemPlaceRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new row is added to root; when it is false, root still
    // supplies layout params; a null root gives a detached view.
    return ViewDataBinding.<ItemPlaceRoutesBinding>inflateInternal(inflater, R.layout.item_place_routes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root gets no layout params from a parent until it is
    // added to a ViewGroup.
    return ViewDataBinding.<ItemPlaceRoutesBinding>inflateInternal(inflater, R.layout.item_place_routes, null, false, component);
  }

  public static ItemPlaceRoutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from item_place_routes for the cast to the result
    // type to hold.
    return (ItemPlaceRoutesBinding)bind(component, view, R.layout.item_place_routes);
  }
}
