/*
 * Declares the four views of the dialog_fragment_auth layout: the itemView ConstraintLayout and
 * the label, login and textReason TextViews. DialogFragmentAuthBindingImpl supplies them through
 * the protected constructor. The static inflate and bind overloads pass this layout's id to the
 * data-binding base class. The overloads without a component fill in DataBindingUtil's default
 * component first.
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

public abstract class DialogFragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView textReason;

  /**
   * DialogFragmentAuthBindingImpl passes itemView, label, login and textReason from slots 0, 1, 3
   * and 2 of its binding array. So this parameter order, not the slot order, decides which view
   * lands in which field.
   */
  protected DialogFragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemView, TextView label, TextView login, TextView textReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.label = label;
    this.login = login;
    this.textReason = textReason;
  }

  @NonNull
  public static DialogFragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means attachToRoot is ignored and the view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout id and returns the binding typed as this class.
    return ViewDataBinding.<DialogFragmentAuthBinding>inflateInternal(inflater, R.layout.dialog_fragment_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogFragmentAuthBinding>inflateInternal(inflater, R.layout.dialog_fragment_auth, null, false, component);
  }

  public static DialogFragmentAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id, so its result is cast back to this type.
    return (DialogFragmentAuthBinding)bind(component, view, R.layout.dialog_fragment_auth);
  }
}
