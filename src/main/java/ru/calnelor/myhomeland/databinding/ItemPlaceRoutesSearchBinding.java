/*
 * Holds typed references to the six views of the item_place_routes_search layout and offers static
 * entry points that either inflate that layout or attach to a view tree already inflated from it.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that take one. Those hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. No bindable variable is declared, so the class only exposes views.
 * ItemPlaceRoutesSearchBindingImpl supplies the concrete views through the protected constructor.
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

public abstract class ItemPlaceRoutesSearchBinding extends ViewDataBinding {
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
  public final TextView time;

  /**
   * Stores each view as handed in by the subclass. _localFieldCount goes to ViewDataBinding
   * unchanged; the Impl passes 0 because it observes no fields.
   */
  protected ItemPlaceRoutesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView category, TextView distance, ConstraintLayout item, View line, TextView name,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.distance = distance;
    this.item = item;
    this.line = line;
    this.name = name;
    this.time = time;
  }

  @NonNull
  public static ItemPlaceRoutesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceRoutesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemPlaceRoutesSearchBinding>inflateInternal(inflater, R.layout.item_place_routes_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceRoutesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceRoutesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the new view is attached nowhere and
    // the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ItemPlaceRoutesSearchBinding>inflateInternal(inflater, R.layout.item_place_routes_search, null, false, component);
  }

  public static ItemPlaceRoutesSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceRoutesSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding by this layout id, and the result is cast to this
    // type.
    return (ItemPlaceRoutesSearchBinding)bind(component, view, R.layout.item_place_routes_search);
  }
}
