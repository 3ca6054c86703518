/*
 * Declares the five views of the dialog_top_message layout: the extra and message TextViews, a
 * ShapeableImageView, the layout ConstraintLayout and a LinearProgressIndicator. Every static
 * inflate and bind method passes this layout's id to the data-binding base class. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward it to the
 * deprecated overloads. The fields are final and are set only in the protected constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.calnelor.myhomeland.R;

public abstract class DialogTopMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView extra;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Callers must keep this order; extra and message are both TextView, so swapping them compiles
   * but shows each text in the other's view.
   */
  protected DialogTopMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extra, ShapeableImageView image, ConstraintLayout layout, TextView message,
      LinearProgressIndicator progressIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extra = extra;
    this.image = image;
    this.layout = layout;
    this.message = message;
    this.progressIndicator = progressIndicator;
  }

  @NonNull
  public static DialogTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root means attachToRoot has no effect and the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's id to choose the XML and returns the binding typed as this class.
    return ViewDataBinding.<DialogTopMessageBinding>inflateInternal(inflater, R.layout.dialog_top_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogTopMessageBinding>inflateInternal(inflater, R.layout.dialog_top_message, null, false, component);
  }

  public static DialogTopMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id, so its result is cast back to this type.
    return (DialogTopMessageBinding)bind(component, view, R.layout.dialog_top_message);
  }
}
