/*
 * Fills the region text of an item_place_considered row from the view model's location plus a "
 * р-н" suffix. setViewModel stores the item, sets bit 0x2 under the lock, notifies listeners and
 * requests a rebind, while invalidateAll, run at the end of the constructor, sets bit 0x4.
 * executeBindings takes and clears the mask and rewrites the region text when either bit is set,
 * while setIsFavorite only stores its value.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.R;

public class ItemPlaceConsideredBindingImpl extends ItemPlaceConsideredBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are found by id. Slot 1 (region) has no id entry and is found through its
        // tag, which the constructor then clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.animation, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.category, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.distance, 7);
    }

    public ItemPlaceConsideredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPlaceConsideredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.calnelor.myhomeland.utils.ProgressLoad) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.itemView.setTag(null);
        this.region.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 test, so one invalidateAll call rewrites the region
                // text.
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.model.PlaceConsideredItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        // No dirty bit is set, no rebind is requested, and executeBindings never reads this value.
        this.mIsFavorite = IsFavorite;
    }
    @Override
    public void setViewModel(@Nullable ru.calnelor.myhomeland.model.PlaceConsideredItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        synchronized(this) {
            // The mask is taken and cleared under one lock, so a setViewModel call during the pass
            // re-marks bit 0x2 and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.calnelor.myhomeland.model.PlaceConsideredItem viewModel = mViewModel;
        java.lang.String viewModelLocationRN = null;

        // Java string concatenation renders a null location, or a null view model, as "null",
        // giving "null р-н", while a location "X" gives "X р-н".
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.location
                java.lang.String viewModelLocation = (viewModel != null) ? viewModel.getLocation() : null;
                // read viewModel.location + " р-н"
                viewModelLocationRN = viewModelLocation + " р-н";
        }
        // Uses the same mask as the block above, so the text is written exactly when it was
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.region, viewModelLocationRN);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
