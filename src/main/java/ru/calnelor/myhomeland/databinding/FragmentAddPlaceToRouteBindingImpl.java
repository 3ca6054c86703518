/*
 * Concrete binding for the add-place-to-route layout. A static table maps six view ids to slots
 * 1–6 of the array built by mapBindings, with the root in slot 0. The private constructor casts
 * each slot into the matching base field. The layout declares no variables and observes nothing,
 * so the only state is a dirty flag: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package ru.calnelor.myhomeland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public class FragmentAddPlaceToRouteBindingImpl extends FragmentAddPlaceToRouteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is an index into the Object[] that mapBindings returns. For example,
        // R.id.search maps to 2, so bindings[2] is cast to EditText and becomes the search field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_text, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.cleaButton, 3);
        sViewsWithIds.put(R.id.recyclerRoutes, 4);
        sViewsWithIds.put(R.id.add_to_route, 5);
        sViewsWithIds.put(R.id.create_new_route, 6);
    }

    public FragmentAddPlaceToRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus the six slots from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddPlaceToRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // The root's tag is cleared before setRootTag marks the root as belonging to this binding.
        this.itemView.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every flag bit, and invalidateAll narrows
        // that to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, and resetting the flag to 0 is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
