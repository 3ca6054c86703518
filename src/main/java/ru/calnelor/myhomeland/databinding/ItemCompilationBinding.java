/*
 * Declares the views of the item_compilation layout, a CompilationItem model slot, and the static
 * ways to get a binding: inflate a new view, optionally under a parent, or bind one that already
 * exists. Every path goes through ViewDataBinding with either the default component from
 * DataBindingUtil or a given one. A subclass supplies setViewModel, which is expected to store the
 * model and refresh the views.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.CompilationItem;
import ru.calnelor.myhomeland.utils.ProgressLoad;

public abstract class ItemCompilationBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLoad animation;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView name;

  /**
   * Holds the last model passed to setViewModel; getViewModel returns it unchanged and gives null
   * until one is set.
   */
  @Bindable
  protected CompilationItem mViewModel;

  /**
   * Subclasses pass views already found in the layout; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ItemCompilationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLoad animation, ImageView image, TextView info, ConstraintLayout itemView,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.image = image;
    this.info = info;
    this.itemView = itemView;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable CompilationItem viewModel);

  @Nullable
  public CompilationItem getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the component DataBindingUtil holds as default; attachToRoot decides whether the new view
   * is added to root.
   */
  @NonNull
  public static ItemCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_compilation and returns its binding typed as this
    // class.
    return ViewDataBinding.<ItemCompilationBinding>inflateInternal(inflater, R.layout.item_compilation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root element's layout params are not resolved against
    // any parent.
    return ViewDataBinding.<ItemCompilationBinding>inflateInternal(inflater, R.layout.item_compilation, null, false, component);
  }

  @NonNull
  public static ItemCompilationBinding bind(@NonNull View view) {
    // For a view already inflated from item_compilation; it uses the default component like the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompilationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so it must come from the item_compilation layout.
    return (ItemCompilationBinding)bind(component, view, R.layout.item_compilation);
  }
}
