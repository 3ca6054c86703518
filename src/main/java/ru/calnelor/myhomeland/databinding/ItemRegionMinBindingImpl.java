/*
 * Binds only the region name of a RegionItem into the text view. The root ConstraintLayout is kept
 * privately as mboundView0, while the inner region layout and the text view are exposed through
 * the base class. setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and
 * clears both under the lock and rewrites the text when either is set.
 */
package ru.calnelor.myhomeland.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.RegionItem;

public class ItemRegionMinBindingImpl extends ItemRegionMinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only region is found by id, in slot 2. The root fills slot 0 and text fills slot 1, giving
    // the 3 slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.region, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemRegionMinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemRegionMinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[1]
        );
    // The root is held here because the base class exposes only region and text.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means refresh everything. Combined with 0x1 for the item it makes the 0x3 mask
        // tested in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the id for the item variable. Other ids return false and leave the binding untouched.
    if (6 == variableId) {
      setItem((RegionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable RegionItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers, then schedules executeBindings instead of running it immediately.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked step keeps a concurrent setItem from being lost; its bit
    // lands in the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemRegion = null;
    RegionItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves itemRegion null, so setText receives null and the text view is
        // emptied.
        if (item != null) {
            // read item.region
            itemRegion = item.getRegion();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.text, itemRegion);
    }
  }

  /**
   * All ones until invalidateAll in the constructor sets 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
