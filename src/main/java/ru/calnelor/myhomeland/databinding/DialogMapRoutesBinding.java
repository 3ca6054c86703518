/*
 * Exposes the back ImageView and the body ConstraintLayout of the dialog_map_routes layout through
 * the data-binding base class. Every static inflate and bind method ends in the base class with
 * this layout's id. The overloads without a component argument first fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. The fields are final and are set once
 * in the protected constructor.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class DialogMapRoutesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout body;

  /**
   * The views come in already resolved; this constructor stores them and passes _localFieldCount
   * to the base class.
   */
  protected DialogMapRoutesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.body = body;
  }

  @NonNull
  public static DialogMapRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot is ignored and the result is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMapRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root before the
    // binding is returned.
    return ViewDataBinding.<DialogMapRoutesBinding>inflateInternal(inflater, R.layout.dialog_map_routes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMapRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMapRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from one.
    return ViewDataBinding.<DialogMapRoutesBinding>inflateInternal(inflater, R.layout.dialog_map_routes, null, false, component);
  }

  public static DialogMapRoutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMapRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id, so its result is cast to this type.
    return (DialogMapRoutesBinding)bind(component, view, R.layout.dialog_map_routes);
  }
}
