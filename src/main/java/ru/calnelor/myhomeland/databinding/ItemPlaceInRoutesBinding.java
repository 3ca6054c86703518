/*
 * Declares the typed view handles of the item_place_in_routes layout and three bindable variables,
 * a favorite flag, a PlaceItem and an image string, with their getters and abstract setters. It
 * also holds the static inflate and bind entry points. Inflating or binding resolves through
 * ViewDataBinding with R.layout.item_place_in_routes to a concrete subclass, whose constructor
 * passes the mapped views into the protected constructor here. The overloads without a component
 * use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.PlaceItem;

public abstract class ItemPlaceInRoutesBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout itemView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nonSelected;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView region;

  @NonNull
  public final ImageView selected;

  @Bindable
  protected Boolean mIsFavorite;

  @Bindable
  protected PlaceItem mViewModel;

  /**
   * Held as a String, which the getter returns unchanged; it stays null until a subclass setter
   * stores a value.
   */
  @Bindable
  protected String mBindingImage;

  /**
   * The parameters follow the alphabetical order of the view fields, and each must be the view
   * from the matching slot of the mapped layout.
   */
  protected ItemPlaceInRoutesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category, TextView distance, ImageView favorite, ImageView image,
      ConstraintLayout itemView, View line, TextView name, ImageView nonSelected, TextView rating,
      TextView region, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.distance = distance;
    this.favorite = favorite;
    this.image = image;
    this.itemView = itemView;
    this.line = line;
    this.name = name;
    this.nonSelected = nonSelected;
    this.rating = rating;
    this.region = region;
    this.selected = selected;
  }

  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  public abstract void setViewModel(@Nullable PlaceItem viewModel);

  @Nullable
  public PlaceItem getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract so that the subclass can store the value and also mark its dirty bit and schedule a
   * rebind.
   */
  public abstract void setBindingImage(@Nullable String bindingImage);

  @Nullable
  public String getBindingImage() {
    return mBindingImage;
  }

  @NonNull
  public static ItemPlaceInRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceInRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ItemPlaceInRoutesBinding>inflateInternal(inflater, R.layout.item_place_in_routes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceInRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceInRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlaceInRoutesBinding>inflateInternal(inflater, R.layout.item_place_in_routes, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_place_in_routes layout, otherwise the cast to
   * this type does not hold.
   */
  public static ItemPlaceInRoutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceInRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlaceInRoutesBinding)bind(component, view, R.layout.item_place_in_routes);
  }
}
