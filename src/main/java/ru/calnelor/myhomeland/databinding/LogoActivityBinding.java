/*
 * Holds the nine views of the logo_activity layout in final fields that the protected constructor
 * sets once. Callers get an instance either from inflate, which builds the view tree from
 * R.layout.logo_activity, or from bind, which wraps a tree that is already inflated. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that
 * take a component.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

/**
 * Fields for logo_activity, the splash screen: background, the animated houses and coasts, the
 * logo group (views) with its texts, and the version line. Each is set once in the constructor.
 */
public abstract class LogoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstBackground;

  @NonNull
  public final ImageView houses;

  @NonNull
  public final ImageView leftCoast;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mycry;

  @NonNull
  public final TextView region;

  @NonNull
  public final ImageView rightCoast;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout views;

  /**
   * Parameters are matched by position, not by name; LogoActivityBindingImpl's constructor passes
   * its array slots in this exact order.
   */
  protected LogoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstBackground, ImageView houses, ImageView leftCoast, ImageView logo,
      TextView mycry, TextView region, ImageView rightCoast, TextView version, LinearLayout views) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstBackground = firstBackground;
    this.houses = houses;
    this.leftCoast = leftCoast;
    this.logo = logo;
    this.mycry = mycry;
    this.region = region;
    this.rightCoast = rightCoast;
    this.version = version;
    this.views = views;
  }

  @NonNull
  public static LogoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.logo_activity fixes which layout is inflated; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<LogoActivityBinding>inflateInternal(inflater, R.layout.logo_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LogoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the detached form, with no parent and no attach, so the caller must add the root
    // view to a window or parent itself.
    return ViewDataBinding.<LogoActivityBinding>inflateInternal(inflater, R.layout.logo_activity, null, false, component);
  }

  public static LogoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a logo_activity tree for the cast to LogoActivityBinding to hold.
    return (LogoActivityBinding)bind(component, view, R.layout.logo_activity);
  }
}
