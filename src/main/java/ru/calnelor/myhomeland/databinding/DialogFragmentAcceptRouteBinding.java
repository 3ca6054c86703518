/*
 * Holds five views of the dialog_fragment_accept_route layout: the close, editRoute, extra and
 * label TextViews and the itemView ConstraintLayout. Every static inflate and bind method leads to
 * the data-binding base class with this layout's id. The overloads without a component first fetch
 * DataBindingUtil's default component. The fields are final and set once in the constructor, so a
 * binding always points at the views of one inflated tree.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class DialogFragmentAcceptRouteBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView editRoute;

  @NonNull
  public final TextView extra;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView label;

  /**
   * Callers must pass the views in this order; four arguments share the type TextView, so a
   * swapped pair still compiles but wires the wrong views.
   */
  protected DialogFragmentAcceptRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView close, TextView editRoute, TextView extra,
      ConstraintLayout itemView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.editRoute = editRoute;
    this.extra = extra;
    this.itemView = itemView;
    this.label = label;
  }

  @NonNull
  public static DialogFragmentAcceptRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component is allowed here; the base class then inflates without a custom binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentAcceptRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with a null root there is
    // nothing to attach to.
    return ViewDataBinding.<DialogFragmentAcceptRouteBinding>inflateInternal(inflater, R.layout.dialog_fragment_accept_route, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentAcceptRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentAcceptRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from one.
    return ViewDataBinding.<DialogFragmentAcceptRouteBinding>inflateInternal(inflater, R.layout.dialog_fragment_accept_route, null, false, component);
  }

  public static DialogFragmentAcceptRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAcceptRouteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout id, so the cast matches this layout's type.
    return (DialogFragmentAcceptRouteBinding)bind(component, view, R.layout.dialog_fragment_accept_route);
  }
}
