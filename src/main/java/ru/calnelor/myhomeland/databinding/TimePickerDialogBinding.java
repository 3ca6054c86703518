/*
 * Typed access to a time_picker_dialog view tree, with the picker and the two text views as final
 * fields set once in the constructor. The inflate overloads without a component delegate to the
 * deprecated ones, using DataBindingUtil.getDefaultComponent(). bind casts the binding found for a
 * view that was already inflated from this layout.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

/**
 * Typed handle to the views of R.layout.time_picker_dialog: the picker and its two buttons.
 */
public abstract class TimePickerDialogBinding extends ViewDataBinding {
  /**
   * The three fields are final and hold whatever views the subclass constructor passes in, so they
   * stay fixed for the binding's life.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TimePicker timePicker;

  /**
   * The order is close, ok, timePicker. close and ok are both TextView, so passing them swapped
   * still compiles but points each field at the other button.
   */
  protected TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView ok, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ok = ok;
    this.timePicker = timePicker;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<TimePickerDialogBinding>inflateInternal(inflater, R.layout.time_picker_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned detached.
    return ViewDataBinding.<TimePickerDialogBinding>inflateInternal(inflater, R.layout.time_picker_dialog, null, false, component);
  }

  public static TimePickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to time_picker_dialog.
    return (TimePickerDialogBinding)bind(component, view, R.layout.time_picker_dialog);
  }
}
