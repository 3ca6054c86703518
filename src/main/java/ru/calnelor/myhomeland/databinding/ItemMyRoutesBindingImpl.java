/*
 * Fills ItemMyRoutesBinding's view fields from the inflated tree and keeps the name text in step
 * with the RouteItem view model. setViewModel stores the model, ORs in dirty bit 0x1 and requests
 * a rebind. invalidateAll sets bit 0x2 instead. When the rebind runs, executeBindings takes and
 * clears the flags under the lock. If either bit was set, it writes the model's name into the name
 * view, or null when there is no model.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.R;

public class ItemMyRoutesBindingImpl extends ItemMyRoutesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 10. Slot 0 (the SwipeLayout root) and slot 1 (the name view)
        // are not listed here.
        sViewsWithIds.put(R.id.item, 2);
        sViewsWithIds.put(R.id.category, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.distance, 5);
        sViewsWithIds.put(R.id.count_places, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.deleteLayout, 8);
        sViewsWithIds.put(R.id.delete_image, 9);
        sViewsWithIds.put(R.id.delete, 10);
    }

    public ItemMyRoutesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, name, and the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyRoutesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not argument order. For example, category comes from slot
        // 3, name from slot 1 and time from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (ru.rambler.libs.swipe_layout.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // The two views that sViewsWithIds does not list get their tags cleared once they are
        // mapped.
        this.name.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so a full
                // invalidation also rewrites the name.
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
        // Only this id is accepted. Any other id returns false and leaves the view model
        // unchanged.
        if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.ui.route.RouteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.calnelor.myhomeland.ui.route.RouteItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. Either bit alone leads to the same write in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 11 before the rebind request is made.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setViewModel that arrives during this
        // pass sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        // Reads the field once, so the null check and getName use the same reference.
        ru.calnelor.myhomeland.ui.route.RouteItem viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, viewModelName stays null and null reaches setText.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewModel with a model named "Park", flags are 0x1, 0x1 & 0x3 is
            // nonzero, and name shows "Park". A later setViewModel(null) blanks it on the next
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
