/*
 * Exposes the accept and back ImageViews of the dialog_fragment_map layout through the
 * data-binding base class. The static inflate and bind methods pass this layout's id to the base
 * class. The overloads without a component argument first fetch DataBindingUtil's default
 * component and forward it to the deprecated overloads. The two fields are final and set only in
 * the protected constructor.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class DialogFragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accept;

  @NonNull
  public final ImageView back;

  /**
   * Both parameters are ImageView, so swapping accept and back still compiles but attaches the
   * wrong handlers to each button.
   */
  protected DialogFragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accept, ImageView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.back = back;
  }

  @NonNull
  public static DialogFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the result is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout's id and returns the binding typed as this class.
    return ViewDataBinding.<DialogFragmentMapBinding>inflateInternal(inflater, R.layout.dialog_fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogFragmentMapBinding>inflateInternal(inflater, R.layout.dialog_fragment_map, null, false, component);
  }

  public static DialogFragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id, so its result is cast back to this type.
    return (DialogFragmentMapBinding)bind(component, view, R.layout.dialog_fragment_map);
  }
}
