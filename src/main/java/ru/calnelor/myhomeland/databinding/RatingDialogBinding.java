/*
 * Typed entry points that inflate R.layout.rating_dialog, or attach to a view already inflated
 * from it, and return a RatingDialogBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Every path therefore ends in
 * ViewDataBinding.inflateInternal or bind, with this layout id.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

/**
 * Binding for R.layout.rating_dialog. No code inflates this layout, so it declares no views and no
 * variables.
 */
public abstract class RatingDialogBinding extends ViewDataBinding {
  /**
   * Only subclasses can call this, and all three arguments go unchanged to ViewDataBinding.
   */
  protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the view comes back unattached and its root layout
    // params are not resolved against any container.
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, null, false, component);
  }

  public static RatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a rating_dialog tree, because bind looks up the
    // binding for that layout id.
    return (RatingDialogBinding)bind(component, view, R.layout.rating_dialog);
  }
}
