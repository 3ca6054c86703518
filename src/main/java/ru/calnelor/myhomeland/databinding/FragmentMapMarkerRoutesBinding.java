/*
 * Defines the binding for the fragment_map_marker_routes layout. It holds final references to the
 * route marker card's views: the root layout, name, category, distance and route texts, image,
 * close button, five star images and the star group. It also holds two bindable variables, a
 * MarkerItem and a favourite flag. Callers get an instance from the static inflate or bind
 * factories, which pass the layout id to ViewDataBinding so it can build the binding. The setters
 * are abstract and implemented by the subclass, which writes the protected fields that the getters
 * here return.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.MarkerItem;

public abstract class FragmentMapMarkerRoutesBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView route;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final Group stars;

  /**
   * Written by the subclass setter and read by getIsFavorite; stays null until a value is set.
   */
  @Bindable
  protected Boolean mIsFavorite;

  /**
   * The item that supplies the card's image, name, location, star count and type; null until
   * setViewModel is called.
   */
  @Bindable
  protected MarkerItem mViewModel;

  /**
   * Receives views the subclass has already located, in the order it passes them; there is no
   * progress view in this layout.
   */
  protected FragmentMapMarkerRoutesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView category, ImageView close, TextView distance,
      ShapeableImageView image, ConstraintLayout itemView, TextView name, TextView route,
      ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5,
      Group stars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.close = close;
    this.distance = distance;
    this.image = image;
    this.itemView = itemView;
    this.name = name;
    this.route = route;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.stars = stars;
  }

  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  public abstract void setViewModel(@Nullable MarkerItem viewModel);

  @Nullable
  public MarkerItem getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false the root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentMapMarkerRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMapMarkerRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapMarkerRoutesBinding>inflateInternal(inflater, R.layout.fragment_map_marker_routes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentMapMarkerRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMapMarkerRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapMarkerRoutesBinding>inflateInternal(inflater, R.layout.fragment_map_marker_routes, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_map_marker_routes instead of inflating a new one.
   */
  public static FragmentMapMarkerRoutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMapMarkerRoutesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding builds the binding that matches the layout id, and the result is cast to
    // this type.
    return (FragmentMapMarkerRoutesBinding)bind(component, view, R.layout.fragment_map_marker_routes);
  }
}
