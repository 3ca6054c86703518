/*
 * Abstract data-binding class for item_add_place_to_routes, exposing a name label, two ImageViews
 * named selected and nonSelected, and a plain View called line. It declares no bindable variable,
 * so it only caches view references. The inflate and bind factories route through ViewDataBinding,
 * which builds the concrete subclass for this layout.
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

public abstract class ItemAddPlaceToRoutesBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nonSelected;

  @NonNull
  public final ImageView selected;

  /**
   * The concrete subclass passes the views in this parameter order after resolving them from the
   * inflated hierarchy; the fields never change afterwards.
   */
  protected ItemAddPlaceToRoutesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView name, ImageView nonSelected, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.name = name;
    this.nonSelected = nonSelected;
    this.selected = selected;
  }

  @NonNull
  public static ItemAddPlaceToRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument overload does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPlaceToRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddPlaceToRoutesBinding>inflateInternal(inflater, R.layout.item_add_place_to_routes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddPlaceToRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPlaceToRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root has no layout params from a container
    // until it is added somewhere.
    return ViewDataBinding.<ItemAddPlaceToRoutesBinding>inflateInternal(inflater, R.layout.item_add_place_to_routes, null, false, component);
  }

  public static ItemAddPlaceToRoutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddPlaceToRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding registered for this layout id, and the cast assumes the
    // view came from item_add_place_to_routes.
    return (ItemAddPlaceToRoutesBinding)bind(component, view, R.layout.item_add_place_to_routes);
  }
}
