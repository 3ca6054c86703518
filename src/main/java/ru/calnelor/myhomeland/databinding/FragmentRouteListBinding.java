/*
 * Gives a route-list fragment typed access to its views: a toolbar, the routes recycler, a
 * progress bar, and two ConstraintLayout groups named empty and notLogged, each with its own text
 * and icon views. No data variables are declared, so the class serves only as a view holder. Each
 * static inflate or bind entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_route_list. The library then supplies the subclass that fills these final
 * fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;

public abstract class FragmentRouteListBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorization;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final ImageView icEmptyList;

  @NonNull
  public final ConstraintLayout notLogged;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerRoutes;

  @NonNull
  public final TextView textEmptyList;

  @NonNull
  public final TextView textPromptEmptyList;

  @NonNull
  public final TextView textView7;

  /**
   * This is a plain appcompat Toolbar view, unlike the screens that include a toolbar layout and
   * expose that layout's binding.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views handed over by the subclass in this parameter order; nothing is looked up
   * here.
   */
  protected FragmentRouteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorization, ConstraintLayout empty, ImageView icEmptyList,
      ConstraintLayout notLogged, ProgressBar progressBar, RecyclerView recyclerRoutes,
      TextView textEmptyList, TextView textPromptEmptyList, TextView textView7, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorization = authorization;
    this.empty = empty;
    this.icEmptyList = icEmptyList;
    this.notLogged = notLogged;
    this.progressBar = progressBar;
    this.recyclerRoutes = recyclerRoutes;
    this.textEmptyList = textEmptyList;
    this.textPromptEmptyList = textPromptEmptyList;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component. Root supplies layout parameters, and it receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteListBinding>inflateInternal(inflater, R.layout.fragment_route_list, root, attachToRoot, component);
  }

  /**
   * Produces a detached root view that has no parent layout parameters.
   */
  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteListBinding>inflateInternal(inflater, R.layout.fragment_route_list, null, false, component);
  }

  /**
   * The view passed in must have been inflated from fragment_route_list.
   */
  @NonNull
  public static FragmentRouteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRouteListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRouteListBinding)bind(component, view, R.layout.fragment_route_list);
  }
}
