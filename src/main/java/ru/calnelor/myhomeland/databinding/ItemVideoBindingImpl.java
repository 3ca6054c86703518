/*
 * Resolves the views of a video list item and accepts a VideoItem as its viewModel variable,
 * keeping the usual dirty-flag cycle. The public constructor lets mapBindings fill a five-slot
 * array. Slot 0 is the root, passed to the base class as itemView, and slots 1 to 4 hold the
 * image, progress bar, text and animation views. setVariable routes id 11 to setViewModel, which
 * only stores the item. executeBindings clears the flags without touching any view, so the stored
 * item does not reach the layout through this binding.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.R;

/**
 * Binding for a video item: it holds the views of the layout, but no view value is set from the
 * variable.
 */
public class ItemVideoBindingImpl extends ItemVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the four ids use slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.some_id, 3);
        sViewsWithIds.put(R.id.animation, 4);
    }

    public ItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order (animation, image, root, progress
        // bar, text), so the slots are not passed in sequence.
        super(bindingComponent, root, 0
            , (ru.calnelor.myhomeland.utils.ProgressLoad) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the flag not tied to the variable, and the viewModel flag 0x1
                // stays clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Every bit is set by the field initializer, and the constructor's invalidateAll
            // leaves 0x2, so this returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id for viewModel. Any other id returns false.
        if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.model.VideoItem) variable);
        }
        else {
            // An unknown id leaves the stored item unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.calnelor.myhomeland.model.VideoItem ViewModel) {
        // Only the field changes here: no dirty bit is set and no rebind is requested, and a null
        // item is stored as it is.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
