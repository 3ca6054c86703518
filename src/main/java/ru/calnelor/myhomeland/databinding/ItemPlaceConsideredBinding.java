/*
 * Declares the view handles of the item_place_considered layout and its two bindable variables, a
 * favorite flag and a PlaceConsideredItem, plus the static inflate and bind entry points. Every
 * entry point resolves through ViewDataBinding with R.layout.item_place_considered to a concrete
 * subclass, whose constructor fills the final view fields. The getters here return whatever that
 * subclass's setters stored. The overloads without a component pass DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.PlaceConsideredItem;
import ru.calnelor.myhomeland.utils.ProgressLoad;

public abstract class ItemPlaceConsideredBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLoad animation;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView region;

  /**
   * Null until set; the shown subclass stores it, but nothing reads it during binding.
   */
  @Bindable
  protected Boolean mIsFavorite;

  @Bindable
  protected PlaceConsideredItem mViewModel;

  /**
   * The view arguments follow this parameter order, not layout order, so a subclass must pass each
   * view in its matching slot or a field will hold the wrong widget.
   */
  protected ItemPlaceConsideredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLoad animation, TextView category, TextView distance, ImageView image,
      ConstraintLayout itemView, TextView name, ProgressBar progressBar, TextView region) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.category = category;
    this.distance = distance;
    this.image = image;
    this.itemView = itemView;
    this.name = name;
    this.progressBar = progressBar;
    this.region = region;
  }

  /**
   * Abstract so that each subclass decides whether a change marks a dirty bit and triggers a
   * rebind.
   */
  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  public abstract void setViewModel(@Nullable PlaceConsideredItem viewModel);

  @Nullable
  public PlaceConsideredItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlaceConsideredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceConsideredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a freshly inflated layout; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemPlaceConsideredBinding>inflateInternal(inflater, R.layout.item_place_considered, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceConsideredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceConsideredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlaceConsideredBinding>inflateInternal(inflater, R.layout.item_place_considered, null, false, component);
  }

  /**
   * The given view must be the root of an item_place_considered layout for the cast to hold.
   */
  public static ItemPlaceConsideredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceConsideredBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlaceConsideredBinding)bind(component, view, R.layout.item_place_considered);
  }
}
