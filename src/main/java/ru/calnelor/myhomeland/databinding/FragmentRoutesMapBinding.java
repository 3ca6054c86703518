/*
 * Exposes the views of the routes-map layout to a fragment: a MotionLayout body, a map container,
 * search and my-location controls, and a confirmation group with departure, distance, coordinate
 * and accept views. No data variables are declared. The static inflate and bind entry points
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.fragment_routes_map. The
 * library then creates the subclass, which fills the final fields in constructor order.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class FragmentRoutesMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptButton;

  /**
   * This is also the layout's root view, which the subclass reads from slot 0.
   */
  @NonNull
  public final MotionLayout body;

  @NonNull
  public final ConstraintLayout bodyMap;

  @NonNull
  public final ConstraintLayout confirmation;

  @NonNull
  public final TextView coords;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final TextView pointOfDeparture;

  @NonNull
  public final TextView search;

  /**
   * Stores views that the subclass has already found and cast, so the order here must match the
   * subclass's call.
   */
  protected FragmentRoutesMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptButton, MotionLayout body, ConstraintLayout bodyMap,
      ConstraintLayout confirmation, TextView coords, TextView distance, ImageView myLocationButton,
      TextView pointOfDeparture, TextView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.body = body;
    this.bodyMap = bodyMap;
    this.confirmation = confirmation;
    this.coords = coords;
    this.distance = distance;
    this.myLocationButton = myLocationButton;
    this.pointOfDeparture = pointOfDeparture;
    this.search = search;
  }

  /**
   * Uses the default binding component. Root supplies layout parameters, and it receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentRoutesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRoutesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutesMapBinding>inflateInternal(inflater, R.layout.fragment_routes_map, root, attachToRoot, component);
  }

  /**
   * Produces a detached root view that has no parent layout parameters.
   */
  @NonNull
  public static FragmentRoutesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRoutesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutesMapBinding>inflateInternal(inflater, R.layout.fragment_routes_map, null, false, component);
  }

  /**
   * The view passed in must have been inflated from fragment_routes_map.
   */
  @NonNull
  public static FragmentRoutesMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRoutesMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoutesMapBinding)bind(component, view, R.layout.fragment_routes_map);
  }
}
