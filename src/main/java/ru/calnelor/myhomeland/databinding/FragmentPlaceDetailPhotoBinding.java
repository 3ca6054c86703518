/*
 * Gives fragment_place_detail_photo a typed holder for its progress bar and recycler view. The
 * static inflate and bind methods create or look up the concrete binding for that layout, and the
 * shorter overloads supply DataBindingUtil's default component.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;

/**
 * Binding for R.layout.fragment_place_detail_photo. It has no bindable variables and exposes the
 * photo grid and its loading spinner.
 */
public abstract class FragmentPlaceDetailPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The two views are stored as given, in parameter order; the subclass supplies them from its
   * mapped slots.
   */
  protected FragmentPlaceDetailPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentPlaceDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding with the given component.
    return ViewDataBinding.<FragmentPlaceDetailPhotoBinding>inflateInternal(inflater, R.layout.fragment_place_detail_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaceDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is not attached and gets no container
    // layout params.
    return ViewDataBinding.<FragmentPlaceDetailPhotoBinding>inflateInternal(inflater, R.layout.fragment_place_detail_photo, null, false, component);
  }

  public static FragmentPlaceDetailPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaceDetailPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_place_detail_photo, the
    // layout id passed to bind.
    return (FragmentPlaceDetailPhotoBinding)bind(component, view, R.layout.fragment_place_detail_photo);
  }
}
