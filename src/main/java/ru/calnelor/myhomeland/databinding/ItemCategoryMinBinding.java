/*
 * Abstract data-binding class for item_category_min, holding a background view, the
 * ConstraintLayout root named category and a text view, plus a bindable CategoryItem view model.
 * Subclasses implement setViewModel, and getViewModel returns the protected mViewModel field that
 * the setter writes. Static inflate and bind overloads fill in the default component and delegate
 * to ViewDataBinding, which constructs the concrete subclass for the layout.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.CategoryItem;

public abstract class ItemCategoryMinBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout category;

  @NonNull
  public final TextView text;

  @Bindable
  protected CategoryItem mViewModel;

  protected ItemCategoryMinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ConstraintLayout category, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.category = category;
    this.text = text;
  }

  /**
   * Each implementation decides whether assigning the view model flags the binding for a rebind.
   */
  public abstract void setViewModel(@Nullable CategoryItem viewModel);

  @Nullable
  public CategoryItem getViewModel() {
    // Returns whatever was last set, which is null before any call or after setting null.
    return mViewModel;
  }

  @NonNull
  public static ItemCategoryMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_category_min and returns its concrete binding; the root argument is used for
    // attaching or layout params as attachToRoot says.
    return ViewDataBinding.<ItemCategoryMinBinding>inflateInternal(inflater, R.layout.item_category_min, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root is not added to any container.
    return ViewDataBinding.<ItemCategoryMinBinding>inflateInternal(inflater, R.layout.item_category_min, null, false, component);
  }

  public static ItemCategoryMinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryMinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_category_min.
    return (ItemCategoryMinBinding)bind(component, view, R.layout.item_category_min);
  }
}
