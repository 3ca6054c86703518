/*
 * Fills item_region from a RegionItem. The text view shows the region name, and the image gets
 * either the checked or the unchecked bitmap through CategoryBindingKt.loadFavorite. Its elevation
 * becomes 0 when checked and 10 otherwise. setViewModel and setVariable set dirty bit 0x1 and
 * request a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags under the lock, reads the model once, and writes all three properties whenever either bit
 * is set.
 */
package ru.calnelor.myhomeland.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.calnelor.myhomeland.model.RegionItem;
import ru.calnelor.myhomeland.ui.category.CategoryBindingKt;

public class ItemRegionBindingImpl extends ItemRegionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No id map is needed. mapBindings fills three slots, which the constructor reads as 0 for the
    // root ConstraintLayout, 1 for the ImageView and 2 for the TextView.
    sViewsWithIds = null;
  }

  public ItemRegionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemRegionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tags on the mapped views once they have been found, leaving getTag free for other
    // code.
    this.category.setTag(null);
    this.item.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. Together with 0x1 for the view model it forms the 0x3
        // mask tested in executeBindings, so either bit triggers a full refresh.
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
    // 11 is the id for the viewModel variable. Any other id returns false and changes nothing.
    if (11 == variableId) {
      setViewModel((RegionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RegionItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers that the viewModel property changed. requestRebind schedules executeBindings
    // rather than running it here.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setViewModel arriving during the pass sets bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelRegion = null;
    boolean viewModelChecked = false;
    Bitmap viewModelBmChecked = null;
    Bitmap viewModelBmUnchecked = null;
    RegionItem viewModel = mViewModel;
    Bitmap viewModelBmCheckedViewModelBmUncheckedViewModelBmUnknownNull = null;

    if ((dirtyFlags & 0x3L) != 0) {


      // With a null model the region stays null and checked stays false. The text is then cleared,
      // elevation becomes 10, and the unchecked branch runs with a null bitmap.
      if (viewModel != null) {
        // read viewModel.region
        viewModelRegion = viewModel.getRegion();
        // read viewModel.checked
        viewModelChecked = viewModel.isChecked();
      }
      if((dirtyFlags & 0x3L) != 0) {
        // The checked value picks extra bits: 0x8 and 0x20 for checked, 0x4 and 0x10 for
        // unchecked. Only 0x8 and 0x4 are tested below, so only the bitmap that will be shown is
        // fetched. Example: checked true gives flags 0x1|0x8|0x20 = 0x29, so getBmChecked runs and
        // getBmUnchecked is skipped.
        if(viewModelChecked) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }
    }
    if (((dirtyFlags & 0x8L) != 0)) {

        if (viewModel != null) {
          // read viewModel.bmChecked
          viewModelBmChecked = viewModel.getBmChecked();
        }
    }
    if (((dirtyFlags & 0x4L) != 0)) {

        if (viewModel != null) {
          // read viewModel.bmUnchecked
          viewModelBmUnchecked = viewModel.getBmUnchecked();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // read (viewModel.checked) ? (viewModel.bmChecked) : (viewModel.bmUnchecked)
        viewModelBmCheckedViewModelBmUncheckedViewModelBmUnknownNull = ((viewModelChecked) ? (viewModelBmChecked) : (viewModelBmUnchecked));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // setElevation exists from API 21, so older devices keep their default. Checked items lie
        // flat at 0, and unchecked ones are raised by 10 pixels.
        if (getBuildSdkInt() >= 21) {
            this.item.setElevation(((viewModelChecked) ? (0.0f) : (10.0f)));
        }
        // The bitmap passed here may be null when the model or its chosen bitmap is null.
        CategoryBindingKt.loadFavorite(this.item, viewModelBmCheckedViewModelBmUncheckedViewModelBmUnknownNull);
        TextViewBindingAdapter.setText(this.text, viewModelRegion);
    }
  }

  /**
   * All ones until the constructor's invalidateAll sets it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
