/*
 * Binds the profile-suggestion fragment layout to typed view fields. A static table maps the
 * included toolbar layout and three view ids to slots in a five-entry array, and the constructor
 * passes those slots to the parent binding. The included toolbar binding is the only observed
 * field: its whole-object changes set bit 0x1, while invalidateAll sets bit 0x2 and invalidates
 * the toolbar too. executeBindings clears the flags and then runs the toolbar's bindings, so
 * pending work is reported while either object has dirty bits.
 */
package ru.calnelor.myhomeland.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.BR;

public class FragmentProfileSuggestionBindingImpl extends FragmentProfileSuggestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the five-slot array that mapBindings fills in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 0 is the root view; the include named "toolbar_layout" goes into slot 1, which the
        // constructor casts to ToolbarLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {ru.calnelor.myhomeland.R.layout.toolbar_layout});
        // line1, tabs and viewpager land in slots 2, 3 and 4; ids not listed here get no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.line1, 2);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.tabs, 3);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.viewpager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // runtime flag fields
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProfileSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root's view tree and fills an Object[5] using both tables before
        // the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProfileSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the toolbar binding, matching
        // the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding; this needs the toolbar field, which super has
        // just assigned.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last because invalidateAll dereferences toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets bit 0x2 and drops any other pending bit; nothing here
                // reads which bit is set, only that the value is non-zero.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the included toolbar also rebinds on the next pass.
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
        // Checked outside the lock, after this object's own flags were found clean.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 (the toolbar) is handled; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only a BR._all notification marks this binding dirty; a specific property id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps a 0x2 bit that may already be pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs; a change arriving afterwards sets a new
            // bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings synchronously inside this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
