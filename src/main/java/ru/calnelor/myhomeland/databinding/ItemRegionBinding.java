/*
 * Exposes the three views of the item_region layout and a bindable RegionItem kept in mViewModel.
 * getViewModel reads that field. setViewModel is abstract: ItemRegionBindingImpl stores the model
 * and schedules a rebind that writes it to the views. The inflate and bind overloads follow the
 * usual pattern: those without a component use DataBindingUtil.getDefaultComponent() and delegate
 * to ViewDataBinding with R.layout.item_region.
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
import ru.calnelor.myhomeland.model.RegionItem;

public abstract class ItemRegionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout category;

  @NonNull
  public final ImageView item;

  @NonNull
  public final TextView text;

  /**
   * Written only through setViewModel, so that a change also marks the binding dirty. Assigning
   * the field directly would not refresh the views.
   */
  @Bindable
  protected RegionItem mViewModel;

  protected ItemRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout category, ImageView item, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.item = item;
    this.text = text;
  }

  /**
   * Subclasses must store the model and request a rebind. A null model is accepted.
   */
  public abstract void setViewModel(@Nullable RegionItem viewModel);

  @Nullable
  public RegionItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemRegionBinding>inflateInternal(inflater, R.layout.item_region, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attachment, so the caller owns adding getRoot() to a parent.
    return ViewDataBinding.<ItemRegionBinding>inflateInternal(inflater, R.layout.item_region, null, false, component);
  }

  public static ItemRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for item_region on this view and casts it.
    return (ItemRegionBinding)bind(component, view, R.layout.item_region);
  }
}
