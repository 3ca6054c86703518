/*
 * Holds typed references to every view of the route-info layout, plus the included toolbar's own
 * binding and an optional RouteItem variable, so a fragment can reach its views without looking
 * them up. Callers get an instance from one of the static inflate or bind entry points. Each of
 * these resolves to ViewDataBinding.inflateInternal or bind with R.layout.fragment_route_info, and
 * the library picks the concrete subclass that fills these fields. The constructor only stores the
 * views it is handed. setItem is left to the subclass, and getItem reads the protected mItem field
 * that setItem writes.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.ui.route.RouteItem;

public abstract class FragmentRouteInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView closedPlace;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final ImageView imgDistance;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final TextView startRoute;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textMap;

  @NonNull
  public final TextView textPlaces;

  @NonNull
  public final TextView time;

  /**
   * This is the binding object of the included toolbar layout, not a plain view, so the toolbar's
   * own views are reached through its fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Backing field for getItem, written by the subclass's setItem. It is marked bindable so the
   * item property can be observed.
   */
  @Bindable
  protected RouteItem mItem;

  /**
   * The views arrive already found and cast, in exactly this parameter order. _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentRouteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closedPlace, NestedScrollView container, TextView creationDate, TextView distance,
      TextView edit, ImageView googleLogo, ImageView imgDistance, ImageView imgTime,
      ProgressBar progressBar, RecyclerView recycler, TextView routeName, TextView startRoute,
      TextView textDistance, TextView textMap, TextView textPlaces, TextView time,
      ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closedPlace = closedPlace;
    this.container = container;
    this.creationDate = creationDate;
    this.distance = distance;
    this.edit = edit;
    this.googleLogo = googleLogo;
    this.imgDistance = imgDistance;
    this.imgTime = imgTime;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.routeName = routeName;
    this.startRoute = startRoute;
    this.textDistance = textDistance;
    this.textMap = textMap;
    this.textPlaces = textPlaces;
    this.time = time;
    this.toolbar = toolbar;
  }

  public abstract void setItem(@Nullable RouteItem Item);

  @Nullable
  public RouteItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteInfoBinding>inflateInternal(inflater, R.layout.fragment_route_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view comes back detached and carries no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteInfoBinding>inflateInternal(inflater, R.layout.fragment_route_info, null, false, component);
  }

  /**
   * The view passed in must have been inflated from fragment_route_info, since bind looks the
   * binding up by that layout.
   */
  @NonNull
  public static FragmentRouteInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRouteInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRouteInfoBinding)bind(component, view, R.layout.fragment_route_info);
  }
}
