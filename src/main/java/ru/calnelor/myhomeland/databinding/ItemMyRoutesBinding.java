/*
 * Exposes the views of the item_my_routes layout as final fields and holds a RouteItem view model
 * for the concrete subclass to bind. Every static inflate and bind ends in ViewDataBinding, which
 * inflates or wraps R.layout.item_my_routes and returns the subclass instance cast to this type.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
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

import ru.rambler.libs.swipe_layout.SwipeLayout;
import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.ui.route.RouteItem;

public abstract class ItemMyRoutesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView category;

  @NonNull
  public final TextView countPlaces;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * The subclass fills this from slot 0 of its mapped bindings array, which is the root of the
   * item view.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView time;

  /**
   * Written only by the subclass setter. getViewModel returns it as is, so it is null until
   * setViewModel is called.
   */
  @Bindable
  protected RouteItem mViewModel;

  /**
   * Each view is stored once here and never reassigned. _localFieldCount goes straight to the base
   * class.
   */
  protected ItemMyRoutesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView category, @NonNull TextView countPlaces, @NonNull TextView delete,
      @NonNull ImageView deleteImage, @NonNull ConstraintLayout deleteLayout,
      @NonNull TextView distance, @NonNull ConstraintLayout item, @NonNull View line,
      @NonNull TextView name, @NonNull SwipeLayout swipeLayout, @NonNull TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.countPlaces = countPlaces;
    this.delete = delete;
    this.deleteImage = deleteImage;
    this.deleteLayout = deleteLayout;
    this.distance = distance;
    this.item = item;
    this.line = line;
    this.name = name;
    this.swipeLayout = swipeLayout;
    this.time = time;
  }

  /**
   * The shown subclass stores the model, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(RouteItem viewModel);

  public RouteItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyRoutesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRoutesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_my_routes and returns the binding created for it, using the given
    // component.
    return ViewDataBinding.<ItemMyRoutesBinding>inflateInternal(inflater, R.layout.item_my_routes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyRoutesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRoutesBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated views are not added to any container.
    return ViewDataBinding.<ItemMyRoutesBinding>inflateInternal(inflater, R.layout.item_my_routes, null, false, component);
  }

  public static ItemMyRoutesBinding bind(View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyRoutesBinding bind(View view, @Nullable Object component) {
    // Binds the existing view with the item_my_routes layout id and casts the result to this type.
    return (ItemMyRoutesBinding)bind(component, view, R.layout.item_my_routes);
  }
}
