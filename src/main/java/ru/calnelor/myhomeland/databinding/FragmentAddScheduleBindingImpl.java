/*
 * Concrete binding for the schedule layout. Fifteen view ids map to slots 1–15 of the mapBindings
 * array. The private constructor casts each slot into the base field for that view and keeps the
 * root ConstraintLayout from slot 0 in a private field. There are no variables and no observed
 * fields, so binding work comes down to a dirty flag: invalidateAll sets it to 0x1,
 * hasPendingBindings tests it and executeBindings resets it to 0.
 */
package ru.calnelor.myhomeland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public class FragmentAddScheduleBindingImpl extends FragmentAddScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout, not the field order. For example, break_text maps to 14,
        // and bindings[14] is the first view argument to the base constructor, so it becomes
        // breakText.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.days, 3);
        sViewsWithIds.put(R.id.line3, 4);
        sViewsWithIds.put(R.id.end, 5);
        sViewsWithIds.put(R.id.end_text, 6);
        sViewsWithIds.put(R.id.start, 7);
        sViewsWithIds.put(R.id.start_text, 8);
        sViewsWithIds.put(R.id.endBreak, 9);
        sViewsWithIds.put(R.id.end_text_break, 10);
        sViewsWithIds.put(R.id.startBreak, 11);
        sViewsWithIds.put(R.id.start_text_break, 12);
        sViewsWithIds.put(R.id.schedule_text, 13);
        sViewsWithIds.put(R.id.break_text, 14);
        sViewsWithIds.put(R.id.saveBtn, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slot 0 for the root plus slots 1–15 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value of the field initializer with 0x1 and requests the first
        // rebind.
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
        // Synchronized on this, like the writes in invalidateAll and executeBindings, so the flag
        // is read consistently across threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is all executeBindings does.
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
