/*
 * Binds the favorites layout and links it to an included toolbar binding that is observed as local
 * field 0. mapBindings fills five slots, and setContainedBinding makes the toolbar part of this
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each cover the
 * toolbar as well as this object. Two dirty bits are kept: 0x1L for a change of the toolbar as a
 * whole and 0x2L for the general rebind. Both are cleared together before the toolbar's own
 * bindings run.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.BR;
import ru.calnelor.myhomeland.R;

/**
 * Binds fragment_profile_favorite, whose root includes toolbar_layout as a nested binding. There are
 * no expressions of its own, so only the toolbar is executed on a rebind.
 */
public class FragmentProfileFavoriteBindingImpl extends FragmentProfileFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits directly under the root (slot 0) and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the root, which holds the include. The include's tag, its slot 1 and the
        // layout it expands are given as parallel arrays, whose lengths must match.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // The views with ids take slots 2 to 4, after the include's slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.empty, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root, the toolbar include and three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProfileFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves local field 0 for the nested toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar binding is registered as contained in this one, so that its rebinds run as
        // part of this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2L general flag is set. The 0x1L bit is raised only when the toolbar
                // reports a whole-object change.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so its views refresh on the same pass.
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
        // This binding counts as pending when the toolbar is, even if its own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down, so the nested binding follows the same lifecycle as its
        // parent.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only BR._all, a change of the whole object, sets the 0x1L bit and returns true. Any
        // other field id leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the nested bindings run, so a change
            // raised during that run sets them again.
            mDirtyFlags = 0;
        }
        // The included toolbar's bindings are the only work done in a rebind.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
