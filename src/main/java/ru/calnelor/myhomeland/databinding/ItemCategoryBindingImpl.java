/*
 * Concrete binding for the category item layout that shows a CategoryItem's name in its text view.
 * setViewModel stores the item, sets dirty bit 0x1, notifies property 11 and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock and, when bit 0x1 or the
 * full-rebind bit 0x2 is set, reads getName() from the item and writes it to text. The dirty flags
 * are shared by the setter, hasPendingBindings and executeBindings, and each of them accesses the
 * flags only while holding this object's lock.
 */
package ru.calnelor.myhomeland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 to 4 are listed here; slots 0 and 1, which the constructor reads as the
        // root layout and the text view, are not in this table.
        sViewsWithIds.put(R.id.mainBackground, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.item, 4);
    }

    public ItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the two bound views are cleared before setRootTag stores this binding on the
        // root.
        this.category.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; on its own it still passes the 0x3 test in
                // executeBindings, so text is written even if no view model was ever set.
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
        // Only id 11 is accepted and routed to setViewModel; every other id returns false, so the
        // caller knows it was not applied.
        if (11 == variableId) {
            // The cast throws ClassCastException if an object of another type arrives with id 11.
            setViewModel((ru.calnelor.myhomeland.model.CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.calnelor.myhomeland.model.CategoryItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 11 are told before the rebind is scheduled.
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
            mDirtyFlags = 0;
        }
        // The field is read after the flags are taken, so a view model set meanwhile either shows
        // up in this pass or leaves its flag for the next one.
        ru.calnelor.myhomeland.model.CategoryItem viewModel = mViewModel;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves viewModelName null, and null is what gets passed to
                // setText.
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
        }
        // Example: setViewModel before the first pass makes the flags 0x2 | 0x1 = 0x3; 0x3 & 0x3
        // is non-zero, so text receives the item's name.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
