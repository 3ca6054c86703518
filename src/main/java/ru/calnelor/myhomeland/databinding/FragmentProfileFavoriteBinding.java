/*
 * Base binding type for the profile favorites screen. It exposes an empty-state text, a progress
 * bar, a recycler and the included toolbar_layout as a nested ToolbarLayoutBinding. The static
 * inflate and bind overloads resolve to fragment_profile_favorite with the default or a given
 * component.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;

/**
 * Holds the views of fragment_profile_favorite and the included toolbar_layout binding. It has no
 * variables.
 */
public abstract class FragmentProfileFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is a nested binding, not a view. The toolbar's views are reached through its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * The parameters are in alphabetical order: empty, progressBar, recycler, toolbar.
   */
  protected FragmentProfileFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, ProgressBar progressBar, RecyclerView recycler, ToolbarLayoutBinding toolbar) {
    // The field count passed here is 1 in the concrete class, so the base class tracks the nested
    // toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile_favorite. With attachToRoot false, the parent only provides layout
    // parameters.
    return ViewDataBinding.<FragmentProfileFavoriteBinding>inflateInternal(inflater, R.layout.fragment_profile_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the root detached.
    return ViewDataBinding.<FragmentProfileFavoriteBinding>inflateInternal(inflater, R.layout.fragment_profile_favorite, null, false, component);
  }

  public static FragmentProfileFavoriteBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_profile_favorite.
    return (FragmentProfileFavoriteBinding)bind(component, view, R.layout.fragment_profile_favorite);
  }
}
