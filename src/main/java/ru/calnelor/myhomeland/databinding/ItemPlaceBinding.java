/*
 * Declares the typed view handles and the four bindable variables of the item_place layout, along
 * with the static inflate and bind entry points that create it. Inflate and bind resolve through
 * ViewDataBinding with R.layout.item_place to an instance of a concrete subclass. That subclass's
 * constructor fills the final view fields, and its setters store the variables and schedule a
 * rebind, while the getters here read the stored values back. The overloads without a component
 * argument pass DataBindingUtil's default component.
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
import ru.calnelor.myhomeland.utils.ProgressLoad;

public abstract class ItemPlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addRoutes;

  @NonNull
  public final ImageView added;

  @NonNull
  public final ProgressLoad animation;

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

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView region;

  @NonNull
  public final ImageView star;

  /**
   * Null until a setter runs; the shown subclass unboxes a null Boolean as false when binding.
   */
  @Bindable
  protected Boolean mIsFavorite;

  @Bindable
  protected Boolean mIsFullStar;

  @Bindable
  protected Boolean mIsAdded;

  @Bindable
  protected PlaceItem mViewModel;

  /**
   * Each view argument must be the matching view from the mapped layout, and _localFieldCount goes
   * straight to ViewDataBinding; the shown subclass passes 0.
   */
  protected ItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addRoutes, ImageView added, ProgressLoad animation, TextView category,
      TextView distance, ImageView favorite, ImageView image, ConstraintLayout itemView,
      TextView name, TextView rating, TextView region, ImageView star) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRoutes = addRoutes;
    this.added = added;
    this.animation = animation;
    this.category = category;
    this.distance = distance;
    this.favorite = favorite;
    this.image = image;
    this.itemView = itemView;
    this.name = name;
    this.rating = rating;
    this.region = region;
    this.star = star;
  }

  /**
   * Abstract so that the subclass can store the value and also mark its own dirty bit and schedule
   * a rebind.
   */
  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  public abstract void setIsFullStar(@Nullable Boolean isFullStar);

  @Nullable
  public Boolean getIsFullStar() {
    return mIsFullStar;
  }

  public abstract void setIsAdded(@Nullable Boolean isAdded);

  @Nullable
  public Boolean getIsAdded() {
    return mIsAdded;
  }

  public abstract void setViewModel(@Nullable PlaceItem viewModel);

  @Nullable
  public PlaceItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaceBinding>inflateInternal(inflater, R.layout.item_place, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlaceBinding>inflateInternal(inflater, R.layout.item_place, null, false, component);
  }

  /**
   * The view must be the root of an already inflated item_place layout, because the cast relies on
   * the layout id resolving to this type.
   */
  public static ItemPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlaceBinding)bind(component, view, R.layout.item_place);
  }
}
