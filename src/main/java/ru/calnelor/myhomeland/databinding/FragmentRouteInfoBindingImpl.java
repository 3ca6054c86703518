/*
 * Concrete route-info binding: it locates all eighteen slots of the layout once, hands them to the
 * parent constructor, and tracks pending work in a bit mask. Construction maps the view tree into
 * an array, tags the root, links the toolbar as a contained binding and calls invalidateAll, which
 * sets the refresh bit and schedules a rebind. When the toolbar binding reports a change in field
 * 0, onFieldChange sets bit 0x1. executeBindings later clears the mask and runs the toolbar's pass
 * as well. hasPendingBindings checks both this mask and the toolbar, so work queued in either one
 * counts.
 */
package ru.calnelor.myhomeland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.calnelor.myhomeland.R;

public class FragmentRouteInfoBindingImpl extends FragmentRouteInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include: layout toolbar_layout lands in slot 1, which is
        // why the toolbar binding is read from bindings[1]. The size 18 matches the slot count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Maps each view id to its slot in the bindings array. For example, R.id.recycler goes to
        // slot 7, so bindings[7] becomes the recycler field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.route_name, 3);
        sViewsWithIds.put(R.id.creation_date, 4);
        sViewsWithIds.put(R.id.text_places, 5);
        sViewsWithIds.put(R.id.closed_place, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.text_map, 8);
        sViewsWithIds.put(R.id.text_distance, 9);
        sViewsWithIds.put(R.id.img_distance, 10);
        sViewsWithIds.put(R.id.distance, 11);
        sViewsWithIds.put(R.id.img_time, 12);
        sViewsWithIds.put(R.id.time, 13);
        sViewsWithIds.put(R.id.edit, 14);
        sViewsWithIds.put(R.id.start_route, 15);
        sViewsWithIds.put(R.id.google_logo, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and returns an 18-element array indexed by the slots
     * declared above.
     */
    public FragmentRouteInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRouteInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding is observed as local field 0. Each
        // cast follows the slot table, so if a view's type in the layout no longer matches, the
        // mismatch surfaces here as a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container, matching the toolbar refresh and
        // rebind calls made below.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. Assigning it, rather than OR-ing it in, discards
                // any narrower bits that were already set.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is refreshed as well, because executeBindings runs the toolbar's pass as
        // part of this one.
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
        boolean variableSet = true;
        // 6 is the generated id of the "item" variable
        if (6 == variableId) {
            setItem((ru.calnelor.myhomeland.ui.route.RouteItem) variable);
        }
        else {
            // For any other id, false tells the caller that this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.calnelor.myhomeland.ui.route.RouteItem Item) {
        // Stores the value that getItem later returns.
        this.mItem = Item;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar receives the same owner, so anything it observes follows the same
        // lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Local field 0 is the toolbar binding, the single observed field declared to the parent
        // constructor.
        case 0 :
            return onChangeToolbar((ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only field id 0 of the toolbar dirties this binding. For any other id, returning false
        // reports that nothing changed here.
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
            // The mask is cleared under the lock before the toolbar pass runs, so a change
            // arriving during the pass sets fresh bits and leaves a rebind pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
