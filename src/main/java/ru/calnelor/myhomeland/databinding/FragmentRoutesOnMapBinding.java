/*
 * Holds the views of the routes-on-map layout: a container, distance and time labels with their
 * icons, a new-routes view, a progress group with its spinner, and the included toolbar's binding.
 * No data variables are declared. Its inflate and bind entry points finish in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_routes_on_map. The library then
 * provides the subclass that resolves each view and hands it to the constructor.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class FragmentRoutesOnMapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView imgDistance;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final TextView newRoutes;

  /**
   * This is a ConstraintLayout group; the ProgressBar itself is progressBar2.
   */
  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView time;

  /**
   * This is the binding object of the included toolbar layout, not a view, so the toolbar's own
   * views are reached through its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Only stores what it is given; the subclass decides which view goes to which parameter.
   */
  protected FragmentRoutesOnMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView distance, ImageView imgDistance, ImageView imgTime,
      TextView newRoutes, ConstraintLayout progress, ProgressBar progressBar2,
      TextView textDistance, TextView textView6, TextView time, ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.distance = distance;
    this.imgDistance = imgDistance;
    this.imgTime = imgTime;
    this.newRoutes = newRoutes;
    this.progress = progress;
    this.progressBar2 = progressBar2;
    this.textDistance = textDistance;
    this.textView6 = textView6;
    this.time = time;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component. Root supplies layout parameters, and it receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentRoutesOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRoutesOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutesOnMapBinding>inflateInternal(inflater, R.layout.fragment_routes_on_map, root, attachToRoot, component);
  }

  /**
   * Produces a detached root view that has no parent layout parameters.
   */
  @NonNull
  public static FragmentRoutesOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRoutesOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutesOnMapBinding>inflateInternal(inflater, R.layout.fragment_routes_on_map, null, false, component);
  }

  /**
   * The view passed in must have been inflated from fragment_routes_on_map.
   */
  @NonNull
  public static FragmentRoutesOnMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRoutesOnMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoutesOnMapBinding)bind(component, view, R.layout.fragment_routes_on_map);
  }
}
