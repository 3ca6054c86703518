/*
 * Declares the binding type for the item_category layout: five public view references filled once
 * by the constructor, plus a bindable CategoryItem viewModel. The static inflate and bind methods
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_category.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent() as the component. Setting the
 * viewModel is left to a concrete subclass.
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
import ru.calnelor.myhomeland.model.CategoryItem;

/**
 * Binding for R.layout.item_category, the large category chip, with a CategoryItem variable. In
 * the subclass, category is the root view.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout category;

  @NonNull
  public final ImageView item;

  @NonNull
  public final View mainBackground;

  @NonNull
  public final TextView text;

  @Bindable
  protected CategoryItem mViewModel;

  /**
   * Views are passed as background, category, item, mainBackground, text. Subclasses must keep
   * this order.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ConstraintLayout category, ImageView item, View mainBackground,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.category = category;
    this.item = item;
    this.mainBackground = mainBackground;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable CategoryItem viewModel);

  @Nullable
  public CategoryItem getViewModel() {
    // Returns whatever the subclass setter last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root supplies layout parameters but the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_category, returning the binding for it rather
    // than inflating a new one.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
