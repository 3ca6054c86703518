/*
 * Abstract binding for the item_video layout. It keeps five views in final fields and one
 * VideoItem in mViewModel, which subclasses write through setViewModel and callers read through
 * getViewModel. The static inflate overloads create a fresh view tree, bind attaches to an
 * existing one, and each short overload passes the default binding component on to its deprecated
 * form.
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
import ru.calnelor.myhomeland.model.VideoItem;
import ru.calnelor.myhomeland.utils.ProgressLoad;

/**
 * Base for a video item: the preview image, a ProgressLoad animation view, a progress bar and the
 * someId text view. It carries one bound value, a VideoItem.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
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
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as it is.
   */
  @Bindable
  protected VideoItem mViewModel;

  /**
   * The constructor takes no VideoItem, so a new binding starts without an item.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(VideoItem viewModel);

  public VideoItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets root supply layout params for the item's
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root view gets no layout params from a parent until it
    // is added to one.
    return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
  }

  /**
   * The view must be the root inflated from item_video.
   */
  public static ItemVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoBinding bind(View view, @Nullable Object component) {
    // The other bind overload also ends up here, passing the default component.
    return (ItemVideoBinding)bind(component, view, R.layout.item_video);
  }
}
