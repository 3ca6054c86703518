/*
 * Binds the fragment_region layout: a static table assigns fourteen view ids to slots 1 to 14, and
 * the root MotionLayout in slot 0 becomes the body field. The constructor casts each slot to its
 * field type and clears the root's tag. No variables or observed fields are declared, so
 * invalidateAll only sets bit 0x1 and schedules a pass, and executeBindings clears the flags
 * without updating any view.
 */
package ru.calnelor.myhomeland.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRegionBindingImpl extends FragmentRegionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so there are no child bindings.
        sIncludes = null;
        // Slot order follows the layout: toolbar is slot 1 and progressBar is slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.toolbar, 1);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.search, 2);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.cleaButton, 3);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.clear_category, 4);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.text_cat, 5);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.recyclerCategoryFilter, 6);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.clear_region, 7);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.text_reg, 8);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.selected_regions, 9);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.places_text, 10);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.recyclerRegion, 11);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.scrollUp, 12);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.empty, 13);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.progressBar, 14);
    }
    // runtime flag fields
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 15 slots: the root at index 0 plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 0. The root in slot 0 is passed as body, so no separate root field is
        // kept.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // body is the root view, so this clears the root's tag before setRootTag stores this
        // binding on it.
        this.body.setTag(null);
        setRootTag(root);
        // Runs after every field is set; it only marks this binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; nothing else is tracked.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id returns true and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, because no view is bound to an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
