/*
 * Concrete edit-route binding with no variables: it only resolves the screen's views and keeps the
 * included toolbar binding in step. Its dirty bits track just toolbar changes and a full refresh.
 * executeBindings clears them and runs the toolbar's bindings, and writes nothing to this layout's
 * own views.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.BR;

public class FragmentEditRouteBindingImpl extends FragmentEditRouteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 slots: 0 for the root, 1 for the toolbar, and 2 to 19 for the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The toolbar include sits inside the root, in slot 0, and its binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {ru.calnelor.myhomeland.R.layout.toolbar_layout});
        // Every remaining view is found by id, so no bound view carries a tag; only the root's tag
        // is cleared after the casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.progressBar, 2);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.nestedScrollView3, 3);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.start_text, 4);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.name, 5);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.start_text3, 6);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.places, 7);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.return_box, 8);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.checkbox_text, 9);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.switch_time, 10);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.switch_distance, 11);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.start_text2, 12);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.notification, 13);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.imageView3, 14);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.text_distance, 15);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.imageView6, 16);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.text_time, 17);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.warning, 18);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.next_step, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentEditRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order; for example,
        // switchDistance comes from slot 11 and switchTime from slot 10.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first pass also runs the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag and bit 0x1 tracks the toolbar, as the flag
                // mapping below shows.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // BR._all from the toolbar sets bit 0x1 so hasPendingBindings reports work; any other
            // field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this layout has no expressions of
            // its own to evaluate.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
