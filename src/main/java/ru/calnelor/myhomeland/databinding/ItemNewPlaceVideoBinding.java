/*
 * Exposes the views of the item_new_place_video layout, including a play icon and a progress bar,
 * as final fields, and keeps a path string for the subclass to set. The static inflate and bind
 * methods hand R.layout.item_new_place_video to ViewDataBinding and return this type. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class ItemNewPlaceVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setPath runs. getPath returns whatever was last stored.
   */
  @Bindable
  protected String mPath;

  /**
   * Views are stored once. The subclass passes item from slot 0, the root of the mapped tree.
   */
  protected ItemNewPlaceVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView delete, @NonNull ImageView image, @NonNull ConstraintLayout item,
      @NonNull ImageView playIcon, @NonNull ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.image = image;
    this.item = item;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
  }

  /**
   * The shown subclass keeps the value without touching any view.
   */
  public abstract void setPath(String path);

  public String getPath() {
    return mPath;
  }

  @NonNull
  public static ItemNewPlaceVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewPlaceVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_new_place_video with the given component and returns its binding.
    return ViewDataBinding.<ItemNewPlaceVideoBinding>inflateInternal(inflater, R.layout.item_new_place_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewPlaceVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewPlaceVideoBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach return views that are not yet in any container.
    return ViewDataBinding.<ItemNewPlaceVideoBinding>inflateInternal(inflater, R.layout.item_new_place_video, null, false, component);
  }

  public static ItemNewPlaceVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewPlaceVideoBinding bind(View view, @Nullable Object component) {
    // Binds an already inflated view using the item_new_place_video layout id and casts the result
    // to this type.
    return (ItemNewPlaceVideoBinding)bind(component, view, R.layout.item_new_place_video);
  }
}
