/*
 * Binds the fragment_rating layout: a static id table puts ten views into slots 1 to 10 of an
 * eleven-slot array, with the root ScrollView in slot 0. The constructor casts each slot to the
 * parent's field type and clears the root's tag. No variables or observed fields are declared, so
 * invalidateAll only sets a dirty bit and schedules a pass, and executeBindings just clears the
 * flags.
 */
package ru.calnelor.myhomeland.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRatingBindingImpl extends FragmentRatingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null because this layout has no include tags.
        sIncludes = null;
        // Slot numbers follow the order of the views in the layout rather than the alphabetical
        // order of the fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.rating_bar, 1);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.editComment, 2);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.textView5, 3);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.submit, 4);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.recyclerPic, 5);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.add_photo, 6);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.photo, 7);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.text_photo, 8);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.close, 9);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.progress_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // runtime flag fields
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 is the root plus the ten ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false. For example, addPhoto is the first argument but comes from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (ru.calnelor.myhomeland.custom_view.rating_bar.SvgRatingBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the layout root, held here because the parent has no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Called after every field is assigned; it only marks this binding dirty and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; there are no variables for any other bit to track.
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

    /**
     * With zero local fields, no change notification marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
