/*
 * Fills the work-time and break-time text views of one schedule row from a ScheduleItem.
 * setScheduleItem stores the item, marks bit 0 dirty, notifies listeners of property 9 and asks
 * for a rebind; invalidateAll marks bit 1 instead. On the next pass executeBindings copies and
 * clears the flags under the lock, reads the four time strings, and sets both texts when either
 * bit was dirty. The constructor locates the views and then calls invalidateAll, so the first pass
 * always runs.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.R;

/**
 * Binds the working hours and the break of one schedule entry as "start — end". The days and the
 * break row's visibility are set by the adapter.
 */
public class ItemScheduleBindingImpl extends ItemScheduleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root item, slots 1 and 2 are the bound work time and break time, found by
        // their tags. The other views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.week_day_text, 3);
        sViewsWithIds.put(R.id.week_day, 4);
        sViewsWithIds.put(R.id.work_time_text, 5);
        sViewsWithIds.put(R.id.break_time_text, 6);
        sViewsWithIds.put(R.id.edit_btn, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    public ItemScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // These three views were located by tag during mapBindings; the tags are cleared once the
        // views are held in fields.
        this.breakTime.setTag(null);
        this.item.setTag(null);
        this.workTime.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so the texts are written on the first pass even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the whole-binding flag. Assigning it instead of or-ing drops a pending
                // bit 0, which changes nothing, because both bits lead to the same work under the
                // 0x3 mask.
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
        // 9 is the id of the scheduleItem variable
        if (9 == variableId) {
            setScheduleItem((ru.calnelor.myhomeland.ui.place.ScheduleItem) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleItem(@Nullable ru.calnelor.myhomeland.ui.place.ScheduleItem ScheduleItem) {
        this.mScheduleItem = ScheduleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setScheduleItem call made
        // during this pass sets a fresh bit that the next pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scheduleItemStart = null;
        java.lang.String scheduleItemEnd = null;
        java.lang.String scheduleItemBreakStart = null;
        java.lang.String scheduleItemBreakEnd = null;
        java.lang.String scheduleItemStartJavaLangStringScheduleItemEnd = null;
        java.lang.String scheduleItemBreakStartJavaLangStringScheduleItemBreakEnd = null;
        ru.calnelor.myhomeland.ui.place.ScheduleItem scheduleItem = mScheduleItem;

        // Either bit triggers a recompute. With start "09:00" and end "18:00" the work text
        // becomes "09:00 — 18:00". With a null item all four strings stay null, and string
        // concatenation gives "null — null".
        if ((dirtyFlags & 0x3L) != 0) {



                if (scheduleItem != null) {
                    // read scheduleItem.start
                    scheduleItemStart = scheduleItem.getStart();
                    // read scheduleItem.end
                    scheduleItemEnd = scheduleItem.getEnd();
                    // read scheduleItem.breakStart
                    scheduleItemBreakStart = scheduleItem.getBreakStart();
                    // read scheduleItem.breakEnd
                    scheduleItemBreakEnd = scheduleItem.getBreakEnd();
                }


                // read ((scheduleItem.start) + (" — ")) + (scheduleItem.end)
                scheduleItemStartJavaLangStringScheduleItemEnd = ((scheduleItemStart) + (" — ")) + (scheduleItemEnd);
                // read ((scheduleItem.breakStart) + (" — ")) + (scheduleItem.breakEnd)
                scheduleItemBreakStartJavaLangStringScheduleItemBreakEnd = ((scheduleItemBreakStart) + (" — ")) + (scheduleItemBreakEnd);
        }
        // This uses the same mask as above, so the texts are written exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.breakTime, scheduleItemBreakStartJavaLangStringScheduleItemBreakEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workTime, scheduleItemStartJavaLangStringScheduleItemEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleItem
        flag 1 (0x2L): null
    flag mapping end*/
}
