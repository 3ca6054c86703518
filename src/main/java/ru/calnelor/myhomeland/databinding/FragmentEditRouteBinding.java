/*
 * Holds typed references to the edit-route screen's views, plus the binding of its included
 * toolbar, and declares no model variable. Every static inflate and bind overload ends in a
 * ViewDataBinding call that names R.layout.fragment_edit_route. The short overloads pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.calnelor.myhomeland.R;

public abstract class FragmentEditRouteBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final EditText name;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView notification;

  @NonNull
  public final RecyclerView places;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCheckBox returnBox;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView startText2;

  @NonNull
  public final TextView startText3;

  @NonNull
  public final SwitchCompat switchDistance;

  @NonNull
  public final SwitchCompat switchTime;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textTime;

  /**
   * This is the binding object of the included toolbar layout, not a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView warning;

  /**
   * Only stores the arguments. A subclass must pass the views in exactly this order, and
   * _localFieldCount goes to ViewDataBinding for tracking observed fields.
   */
  protected FragmentEditRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkboxText, ImageView imageView3, ImageView imageView6, EditText name,
      NestedScrollView nestedScrollView3, TextView nextStep, TextView notification,
      RecyclerView places, ProgressBar progressBar, MaterialCheckBox returnBox, TextView startText,
      TextView startText2, TextView startText3, SwitchCompat switchDistance,
      SwitchCompat switchTime, TextView textDistance, TextView textTime,
      ToolbarLayoutBinding toolbar, TextView warning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxText = checkboxText;
    this.imageView3 = imageView3;
    this.imageView6 = imageView6;
    this.name = name;
    this.nestedScrollView3 = nestedScrollView3;
    this.nextStep = nextStep;
    this.notification = notification;
    this.places = places;
    this.progressBar = progressBar;
    this.returnBox = returnBox;
    this.startText = startText;
    this.startText2 = startText2;
    this.startText3 = startText3;
    this.switchDistance = switchDistance;
    this.switchTime = switchTime;
    this.textDistance = textDistance;
    this.textTime = textTime;
    this.toolbar = toolbar;
    this.warning = warning;
  }

  @NonNull
  public static FragmentEditRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout inflates under the given parent, is attached only when attachToRoot is true, and
    // the result is cast to this type.
    return ViewDataBinding.<FragmentEditRouteBinding>inflateInternal(inflater, R.layout.fragment_edit_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this goes through the overload below, which inflates detached with a null
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRouteBinding>inflateInternal(inflater, R.layout.fragment_edit_route, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_edit_route instead of inflating a new
   * one.
   */
  public static FragmentEditRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_edit_route, the layout named in the
    // call.
    return (FragmentEditRouteBinding)bind(component, view, R.layout.fragment_edit_route);
  }
}
