/*
 * Fills the item_place_rejected binding. mapBindings gathers ten views; eight go to
 * ItemPlaceRejectedBinding, and the root and slot 1 stay here. Only slot 1 depends on data.
 * setViewModel stores the PlaceRejectedItem, marks bit 0x1 and requests a rebind, and
 * executeBindings writes the item's location followed by " р-н" into that TextView. Bit 0x2 stands
 * for a full invalidation, which the constructor sets through invalidateAll, so the text is
 * written on the first pass even before any item is set.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.R;

public class ItemPlaceRejectedBindingImpl extends ItemPlaceRejectedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the region text bound to the model; the rest are found by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.animation, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.category, 6);
        sViewsWithIds.put(R.id.distance, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.delete, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPlaceRejectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the region text and the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPlaceRejectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.calnelor.myhomeland.utils.ProgressLoad) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Slot 1 is the only view written by executeBindings, so its tag is cleared here as well
        // as the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 11 is the id this layout uses for viewModel; any other id returns false.
        if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.model.PlaceRejectedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.calnelor.myhomeland.model.PlaceRejectedItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // If called before the constructor's rebind has run, the flags become 0x2 | 0x1 = 0x3;
            // both bits pass the 0x3 mask, so one pass writes the text.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Bits are taken and zeroed together under the lock, so a setViewModel during the pass
            // sets a new bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        ru.calnelor.myhomeland.model.PlaceRejectedItem viewModel = mViewModel;
        java.lang.String viewModelLocationRN = null;

        // Example: a location of Kirovsky produces the text Kirovsky р-н.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.location
                java.lang.String viewModelLocation = (viewModel != null) ? viewModel.getLocation() : null;
                // read viewModel.location + " р-н"
                viewModelLocationRN = viewModelLocation + " р-н";
        }
        // This is the same 0x3 mask as above, so the text is written exactly when it was just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLocationRN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
