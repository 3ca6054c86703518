/*
 * Exposes the views of the item_photo layout as final fields, among them a ShapeableImageView, a
 * ProgressBar and a ProgressLoad. It also keeps two bindable values, a path string and a PhotoItem
 * view model, for a concrete subclass to set. Each inflate and bind overload hands
 * R.layout.item_photo to ViewDataBinding and returns the result as this type. The overloads
 * without a component use DataBindingUtil's default one.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.PhotoItem;
import ru.calnelor.myhomeland.utils.ProgressLoad;

public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLoad animation;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView someId;

  /**
   * Null until setPath runs. getPath returns the stored reference unchanged.
   */
  @Bindable
  protected String mPath;

  /**
   * Null until setViewModel runs, independent of mPath. getViewModel returns it unchanged.
   */
  @Bindable
  protected PhotoItem mViewModel;

  /**
   * Each of the five views is assigned exactly once. _localFieldCount goes straight to the base
   * class.
   */
  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ProgressLoad animation, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout itemView, @NonNull ProgressBar progressBar,
      @NonNull TextView someId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.image = image;
    this.itemView = itemView;
    this.progressBar = progressBar;
    this.someId = someId;
  }

  /**
   * Left to the subclass, which decides whether setting the path also schedules a rebind.
   */
  public abstract void setPath(String path);

  public String getPath() {
    return mPath;
  }

  /**
   * Left to the subclass. This class only stores the field it writes to.
   */
  public abstract void setViewModel(PhotoItem viewModel);

  public PhotoItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_photo with the given component and returns its binding.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach leave the views detached.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
  }

  public static ItemPhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoBinding bind(View view, @Nullable Object component) {
    // Binds an existing view with the item_photo layout id and casts the result to this type.
    return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
  }
}
