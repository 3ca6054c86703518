/*
 * Entry points that inflate R.layout.support_dialog, or bind to an existing view from it, and
 * return a SupportDialogBinding. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so each one ends at inflateInternal or bind
 * with the support_dialog id.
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
 * Binding for R.layout.support_dialog. No code inflates this layout, so it declares no views and no
 * variables.
 */
public abstract class SupportDialogBinding extends ViewDataBinding {
  /**
   * The arguments pass unchanged to ViewDataBinding, and only subclasses can call this.
   */
  protected SupportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<SupportDialogBinding>inflateInternal(inflater, R.layout.support_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and its root layout params are not resolved
    // against a container.
    return ViewDataBinding.<SupportDialogBinding>inflateInternal(inflater, R.layout.support_dialog, null, false, component);
  }

  public static SupportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a support_dialog tree.
    return (SupportDialogBinding)bind(component, view, R.layout.support_dialog);
  }
}
