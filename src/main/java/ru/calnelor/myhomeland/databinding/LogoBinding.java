/*
 * Wraps the logo layout, whose only bound part is an included toolbar held as its own binding.
 * inflate builds the layout and bind wraps an existing tree, with the short overloads filling in
 * the default component.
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
 * Typed handle to R.layout.logo, the sign-in screen. Its only field is the included toolbar; the
 * sign-in button calls AuthActivity.signIn through android:onClick.
 */
public abstract class LogoBinding extends ViewDataBinding {
  /**
   * toolbar is a nested ToolbarLayoutBinding, not a view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Receives the nested toolbar binding already built during view mapping, so its views are
   * reached through toolbar and not through fields here.
   */
  protected LogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static LogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is always R.layout.logo; root and attachToRoot only change how the tree is
    // attached.
    return ViewDataBinding.<LogoBinding>inflateInternal(inflater, R.layout.logo, root, attachToRoot, component);
  }

  @NonNull
  public static LogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LogoBinding>inflateInternal(inflater, R.layout.logo, null, false, component);
  }

  public static LogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a logo tree for the cast to LogoBinding to hold.
    return (LogoBinding)bind(component, view, R.layout.logo);
  }
}
