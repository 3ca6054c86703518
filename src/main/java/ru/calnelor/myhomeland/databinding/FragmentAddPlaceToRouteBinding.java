/*
 * Exposes the views of the fragment_add_place_to_route layout as typed final fields. It also
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal, or in the base bind lookup,
 * with R.layout.fragment_add_place_to_route. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take a component.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;

/**
 * Abstract, so the concrete subclass supplies every view reference through the protected
 * constructor; this layout has no bindable variable.
 */
public abstract class FragmentAddPlaceToRouteBinding extends ViewDataBinding {
  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView addToRoute;

  @NonNull
  public final ImageView cleaButton;

  @NonNull
  public final TextView createNewRoute;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final RecyclerView recyclerRoutes;

  @NonNull
  public final EditText search;

  protected FragmentAddPlaceToRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addText, TextView addToRoute, ImageView cleaButton, TextView createNewRoute,
      ConstraintLayout itemView, RecyclerView recyclerRoutes, EditText search) {
    // _localFieldCount is the number of observable fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.addToRoute = addToRoute;
    this.cleaButton = cleaButton;
    this.createNewRoute = createNewRoute;
    this.itemView = itemView;
    this.recyclerRoutes = recyclerRoutes;
    this.search = search;
  }

  @NonNull
  public static FragmentAddPlaceToRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPlaceToRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view; with true,
    // the inflated tree is also added to root.
    return ViewDataBinding.<FragmentAddPlaceToRouteBinding>inflateInternal(inflater, R.layout.fragment_add_place_to_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPlaceToRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPlaceToRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentAddPlaceToRouteBinding>inflateInternal(inflater, R.layout.fragment_add_place_to_route, null, false, component);
  }

  public static FragmentAddPlaceToRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPlaceToRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from fragment_add_place_to_route, and the cast
    // assumes the lookup returns this binding type.
    return (FragmentAddPlaceToRouteBinding)bind(component, view, R.layout.fragment_add_place_to_route);
  }
}
