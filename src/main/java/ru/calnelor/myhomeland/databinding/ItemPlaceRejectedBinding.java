/*
 * Declares the binding type for the item_place_rejected layout. Eight view references, one of them
 * the app's ProgressLoad view, are set once in the constructor. The PlaceRejectedItem variable is
 * stored by a subclass's setViewModel. Static inflate and bind methods lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_place_rejected, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.PlaceRejectedItem;
import ru.calnelor.myhomeland.utils.ProgressLoad;

/**
 * Base type for the item_place_rejected layout: a rejected suggestion with its edit and delete
 * actions, and one bindable variable, viewModel.
 */
public abstract class ItemPlaceRejectedBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLoad animation;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected PlaceRejectedItem mViewModel;

  /**
   * Subclasses must pass the views in this parameter order; each argument is stored unchanged in
   * the field of the same name.
   */
  protected ItemPlaceRejectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLoad animation, TextView category, TextView delete, TextView distance, TextView edit,
      ImageView image, TextView name, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.category = category;
    this.delete = delete;
    this.distance = distance;
    this.edit = edit;
    this.image = image;
    this.name = name;
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind of the views that depend
   * on it.
   */
  public abstract void setViewModel(@Nullable PlaceRejectedItem viewModel);

  @Nullable
  public PlaceRejectedItem getViewModel() {
    // Null until a PlaceRejectedItem has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemPlaceRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to that parent; with false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaceRejectedBinding>inflateInternal(inflater, R.layout.item_place_rejected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters.
    return ViewDataBinding.<ItemPlaceRejectedBinding>inflateInternal(inflater, R.layout.item_place_rejected, null, false, component);
  }

  public static ItemPlaceRejectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceRejectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing item_place_rejected view instead of inflating a new one.
    return (ItemPlaceRejectedBinding)bind(component, view, R.layout.item_place_rejected);
  }
}
