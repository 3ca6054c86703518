/*
 * Concrete binding for the routes-on-map layout: it collects the layout's views into an indexed
 * array, passes them to the superclass, and attaches the included toolbar layout as a child
 * binding. The layout has no variables, so each binding pass only forwards pending work to the
 * toolbar. A dirty-flag long, guarded by synchronizing on this, records whether a pass is owed.
 * invalidateAll sets it, executeBindings clears it, and toolbar changes arriving through
 * onFieldChange set it again.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRoutesOnMapBindingImpl extends FragmentRoutesOnMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 12, the same slot count given to mapBindings; the root in
        // slot 0 hosts the "toolbar_layout" include, whose binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {ru.calnelor.myhomeland.R.layout.toolbar_layout});
        // Maps each view id to its slot; slots 2 to 11 hold id'd views, so with the root at 0 and
        // the include at 1 all 12 slots are used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.container, 2);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.text_distance, 3);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.textView6, 4);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.distance, 5);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.time, 6);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.img_distance, 7);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.img_time, 8);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.new_routes, 9);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.progress, 10);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.progressBar2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRoutesOnMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-entry array, which the private
        // constructor casts and hands on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRoutesOnMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched local fields: only the toolbar binding, at local id 0,
        // which onFieldChange dispatches on. Arguments follow the superclass parameter order
        // rather than slot order, so slot 5 becomes the second view argument and slot 3 the
        // eighth.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root so the view carries no binding marker after
        // mapping.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so its changes reach onFieldChange and its
        // rebinds run from this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first frame binds, toolbar included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x2 stands for no expression and exists only to
                // force a full pass.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because executeBindings here does nothing but forward
        // to it.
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
        // With this binding's own flags clear, pending work can still sit in the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout has no variables to set
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's expressions observe with the same lifecycle owner.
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
        // Only fieldId 0, meaning the whole child changed, marks this binding dirty; specific
        // property ids from the toolbar are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during its pass
            // sets them again instead of being lost.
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
