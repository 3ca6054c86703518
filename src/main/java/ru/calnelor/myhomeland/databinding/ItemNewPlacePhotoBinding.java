/*
 * Exposes the views of the item_new_place_photo layout as final fields and keeps a path string for
 * the concrete subclass to set. Inflating and binding go through ViewDataBinding with
 * R.layout.item_new_place_photo, and each result is returned as this type. Overloads without a
 * component use DataBindingUtil's default one.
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

public abstract class ItemNewPlacePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView countPhoto;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setPath runs. getPath returns it unchanged.
   */
  @Bindable
  protected String mPath;

  /**
   * Views are assigned once. The subclass supplies them from its mapped bindings array, with item
   * as the root in slot 0.
   */
  protected ItemNewPlacePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView countPhoto, @NonNull ImageView delete, @NonNull ImageView image,
      @NonNull ConstraintLayout item, @NonNull ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countPhoto = countPhoto;
    this.delete = delete;
    this.image = image;
    this.item = item;
    this.progressBar = progressBar;
  }

  /**
   * The shown subclass only stores the string and updates no view from it.
   */
  public abstract void setPath(String path);

  public String getPath() {
    return mPath;
  }

  @NonNull
  public static ItemNewPlacePhotoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewPlacePhotoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_new_place_photo with the given component and returns its binding.
    return ViewDataBinding.<ItemNewPlacePhotoBinding>inflateInternal(inflater, R.layout.item_new_place_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewPlacePhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewPlacePhotoBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach leave the inflated views outside any container.
    return ViewDataBinding.<ItemNewPlacePhotoBinding>inflateInternal(inflater, R.layout.item_new_place_photo, null, false, component);
  }

  public static ItemNewPlacePhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewPlacePhotoBinding bind(View view, @Nullable Object component) {
    // Binds the existing view with the item_new_place_photo layout id and casts the result to this
    // type.
    return (ItemNewPlacePhotoBinding)bind(component, view, R.layout.item_new_place_photo);
  }
}
