/*
 * Exposes the region ConstraintLayout and text TextView of item_region_min, plus a bindable
 * RegionItem stored in mItem. setItem is abstract; ItemRegionMinBindingImpl stores the item and
 * schedules a rebind that shows the region name. The inflate and bind overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to ViewDataBinding with
 * R.layout.item_region_min.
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
import ru.calnelor.myhomeland.model.RegionItem;

public abstract class ItemRegionMinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout region;

  @NonNull
  public final TextView text;

  /**
   * Changed only through setItem so the dirty flag is set. A direct assignment leaves the views
   * stale.
   */
  @Bindable
  protected RegionItem mItem;

  protected ItemRegionMinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout region, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.region = region;
    this.text = text;
  }

  /**
   * Null is allowed and clears the displayed text on the next pass.
   */
  public abstract void setItem(@Nullable RegionItem item);

  @Nullable
  public RegionItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRegionMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only borrows its layout
    // parameters.
    return ViewDataBinding.<ItemRegionMinBinding>inflateInternal(inflater, R.layout.item_region_min, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRegionMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRegionMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller adds getRoot() to a parent.
    return ViewDataBinding.<ItemRegionMinBinding>inflateInternal(inflater, R.layout.item_region_min, null, false, component);
  }

  public static ItemRegionMinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRegionMinBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding registered for item_region_min on this view, cast to this type.
    return (ItemRegionMinBinding)bind(component, view, R.layout.item_region_min);
  }
}
