/*
 * Writes an EventItem's name, region, start date, start time and image into the item_event views.
 * Seven slots are mapped: the tagged views in slots 0 to 5 receive values, and the inner item
 * layout in slot 6 is found by id only. setViewModel sets bit 0x1 and invalidateAll sets 0x2, and
 * both request a rebind. executeBindings clears the flags under the lock, reads every field once,
 * and writes all five views on either bit.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public class ItemEventBindingImpl extends ItemEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps only the inner item layout, to slot 6, because no expression targets it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item, 6);
    }

    public ItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array length, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass: date 4, image 1, item 6, the root itemView 0, name 2,
        // region 3, time 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 6, the item layout, is not listed because nothing is bound to it.
        this.date.setTag(null);
        this.image.setTag(null);
        this.itemView.setTag(null);
        this.name.setTag(null);
        this.region.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Placed after all fields are set so the first rebind sees finished views; it resets the
        // all-ones flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because 0x2 by itself makes executeBindings rewrite every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted and cast to EventItem; any other id returns false with no effect.
        if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.model.EventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.calnelor.myhomeland.model.EventItem ViewModel) {
        this.mViewModel = ViewModel;
        // The lock keeps this bit from being lost during a concurrent read-and-clear in
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed field by field, so only a new setViewModel or invalidateAll
        // marks this dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and zeroed together so a change during binding triggers a later pass instead of
        // being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelRegionJavaLangStringRegion = null;
        java.lang.String viewModelRegion = null;
        java.lang.String viewModelTimeStart = null;
        java.lang.String viewModelDateStart = null;
        java.lang.String viewModelImage = null;
        ru.calnelor.myhomeland.model.EventItem viewModel = mViewModel;

        // With a null model every getter is skipped and the fields stay null. The region text is
        // built by concatenation, for example region "North" gives "North район".
        if ((dirtyFlags & 0x3L) != 0) {



                // read viewModel != null ? viewModel.getName() : null
                viewModelName = ((viewModel) != null) ? viewModel.getName() : null;
                // read viewModel != null ? viewModel.getRegion() : null
                viewModelRegion = ((viewModel) != null) ? viewModel.getRegion() : null;
                // read viewModel != null ? viewModel.getTimeStart() : null
                viewModelTimeStart = ((viewModel) != null) ? viewModel.getTimeStart() : null;
                // read viewModel != null ? viewModel.getDateStart() : null
                viewModelDateStart = ((viewModel) != null) ? viewModel.getDateStart() : null;
                // read viewModel != null ? viewModel.getImage() : null
                viewModelImage = ((viewModel) != null) ? viewModel.getImage() : null;


                // read viewModel.region + " район"
                viewModelRegionJavaLangStringRegion = viewModelRegion + " район";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDateStart);
            // The image string goes to PlaceBindingKt.loadImagePlace, the same loader used
            // elsewhere for place images, which decides how it is shown.
            ru.calnelor.myhomeland.ui.place.PlaceBindingKt.loadImagePlace(this.image, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.region, viewModelRegionJavaLangStringRegion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
