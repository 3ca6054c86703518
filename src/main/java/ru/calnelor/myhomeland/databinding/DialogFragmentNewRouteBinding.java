/*
 * Declares the five views of the dialog_fragment_new_route layout: the extra, label and save
 * TextViews, the name EditText and the itemView ConstraintLayout.
 * DialogFragmentNewRouteBindingImpl fills them through the protected constructor. The static
 * inflate and bind overloads hand this layout's id to the data-binding base class. The overloads
 * without a component argument fetch DataBindingUtil's default component first.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class DialogFragmentNewRouteBinding extends ViewDataBinding {
  @NonNull
  public final TextView extra;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView save;

  /**
   * DialogFragmentNewRouteBindingImpl passes slots 2, 0, 1, 3 and 4 in this order. So extra, which
   * comes first here, is the view mapped to slot 2, and itemView is the root in slot 0.
   */
  protected DialogFragmentNewRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView extra, ConstraintLayout itemView, TextView label, EditText name,
      TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extra = extra;
    this.itemView = itemView;
    this.label = label;
    this.name = name;
    this.save = save;
  }

  @NonNull
  public static DialogFragmentNewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves attachToRoot without effect, and the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentNewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the XML, and the result is typed as this class.
    return ViewDataBinding.<DialogFragmentNewRouteBinding>inflateInternal(inflater, R.layout.dialog_fragment_new_route, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentNewRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentNewRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<DialogFragmentNewRouteBinding>inflateInternal(inflater, R.layout.dialog_fragment_new_route, null, false, component);
  }

  public static DialogFragmentNewRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentNewRouteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id, so its result is cast back to this type.
    return (DialogFragmentNewRouteBinding)bind(component, view, R.layout.dialog_fragment_new_route);
  }
}
