/*
 * Base binding type for the profile screen, exposing sixteen views as public final fields: a
 * toolbar, two ConstraintLayout panels, a sign-in button, an avatar and text views. The
 * constructor takes the views in alphabetical order of field name, not layout order, and the
 * concrete class supplies them from its mapped slots. The static inflate and bind overloads
 * resolve to fragment_profile through inflateInternal or the base bind lookup, using either the
 * default component or a given one.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

/**
 * Holds the views of fragment_profile: the toolbar, the guest panel with its sign-in button, and the
 * signed-in panel with avatar, name, e-mail, counters and rows. It has no variables.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, and final keeps it from being replaced
   * afterwards.
   */
  @NonNull
  public final Button authorization;

  @NonNull
  public final ConstraintLayout authorizedContent;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final TextView favoriteCount;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView notificationsCount;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView offerCount;

  @NonNull
  public final TextView support;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, so any code that sets it
   * up must use the appcompat type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout unauthorizedContent;

  @NonNull
  public final TextView version;

  /**
   * The parameters follow alphabetical field order. For example, email is the fourth argument,
   * while the concrete class takes it from slot 7.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button authorization, ConstraintLayout authorizedContent, ImageView avatar, TextView email,
      TextView favorite, TextView favoriteCount, TextView logout, TextView name,
      TextView notifications, TextView notificationsCount, TextView offer, TextView offerCount,
      TextView support, Toolbar toolbar, ConstraintLayout unauthorizedContent, TextView version) {
    // Java requires the super call to come before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorization = authorization;
    this.authorizedContent = authorizedContent;
    this.avatar = avatar;
    this.email = email;
    this.favorite = favorite;
    this.favoriteCount = favoriteCount;
    this.logout = logout;
    this.name = name;
    this.notifications = notifications;
    this.notificationsCount = notificationsCount;
    this.offer = offer;
    this.offerCount = offerCount;
    this.support = support;
    this.toolbar = toolbar;
    this.unauthorizedContent = unauthorizedContent;
    this.version = version;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds the default component and reaches the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_profile and returns the binding attached to its root. If
    // attachToRoot is true, that root is added to the given parent.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
