/*
 * Base binding type for the places-for-routes layout, holding no view fields. The static inflate
 * overloads end in inflateInternal with this layout id and either the default or a given binding
 * component. bind wraps a view that is already inflated.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

/**
 * Binding for R.layout.fragment_places_for_routes. The layout has no views with ids and no
 * variables.
 */
public abstract class FragmentPlacesForRoutesBinding extends ViewDataBinding {
  protected FragmentPlacesForRoutesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count goes straight to ViewDataBinding, which sizes its table of observed
    // objects from it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPlacesForRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers that have no component get the
    // standard setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlacesForRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentPlacesForRoutesBinding>inflateInternal(inflater, R.layout.fragment_places_for_routes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlacesForRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlacesForRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentPlacesForRoutesBinding>inflateInternal(inflater, R.layout.fragment_places_for_routes, null, false, component);
  }

  public static FragmentPlacesForRoutesBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlacesForRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view carrying this layout's root tag, so that the lookup yields a
    // binding of this type.
    return (FragmentPlacesForRoutesBinding)bind(component, view, R.layout.fragment_places_for_routes);
  }
}
