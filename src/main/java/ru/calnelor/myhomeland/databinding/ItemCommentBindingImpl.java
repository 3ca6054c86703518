/*
 * Binds a CommentItem model to a comment row: the constructor gathers thirteen view slots with
 * mapBindings, passes them to the superclass, clears the tags of the bound views and schedules a
 * first bind. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads name, content and
 * star count from the model, and writes them to the views. Bit 0x1 marks a new model and 0x2 a
 * full refresh, and either one rewrites every bound view.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views reached only by id to fixed slots 8 to 12 of the bindings array; slots 0
     * to 7 hold the views whose tags the private constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.roll_up, 11);
        sViewsWithIds.put(R.id.recyclerPic, 12);
    }

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, covering slots 0 through 12 as read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, and each index says which slot
        // holds that view; for example bindings[0] is the NestedScrollView root passed as dialog.
        // The 0 local field count matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (ru.calnelor.myhomeland.custom_view.expandable_text_view.ExpandableTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Only slots 0 to 7 are listed here, the views that receive values in executeBindings;
        // setRootTag then ties this binding to the root view.
        this.content.setTag(null);
        this.dialog.setTag(null);
        this.name.setTag(null);
        this.star1.setTag(null);
        this.star2.setTag(null);
        this.star3.setTag(null);
        this.star4.setTag(null);
        this.star5.setTag(null);
        setRootTag(root);
        // Called last so every field is assigned before the first rebind is requested; it also
        // replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, but 0x2 alone still passes the 0x3
                // test in executeBindings, so all views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setViewModel or invalidateAll call until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; the value is cast to CommentItem, so another type throws
        // ClassCastException, and null clears the model. Any other id returns false and changes
        // nothing.
        if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.model.CommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.calnelor.myhomeland.model.CommentItem ViewModel) {
        this.mViewModel = ViewModel;
        // The lock keeps this bit from being lost while executeBindings reads and clears the
        // flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 11 that setVariable accepts before asking for a rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing inside the model marks this binding dirty;
        // only a new setViewModel call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so a change made during binding sets fresh bits and
        // triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelContent = null;
        int viewModelCountStars = 0;
        boolean viewModelContentLengthInt0 = false;
        int viewModelContentLengthInt0Viewvi = 0;
        ru.calnelor.myhomeland.model.CommentItem viewModel = mViewModel;

        // With a null model the texts become null and the star count 0 rather than throwing.
        // Content with length above 0 gives VISIBLE, for example "ok" with length 2; null or ""
        // gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read viewModel != null ? viewModel.getContent() : null
                viewModelContent = ((viewModel) != null) ? viewModel.getContent() : null;
                // read viewModel != null ? viewModel.getName() : null
                viewModelName = ((viewModel) != null) ? viewModel.getName() : null;
                // read viewModel != null ? viewModel.getCountStars() : 0
                viewModelCountStars = ((viewModel) != null) ? viewModel.getCountStars() : 0;



                // read (viewModel.getContent().length()) > (0)
                viewModelContentLengthInt0 = (((viewModelContent != null) ? viewModelContent.length() : 0)) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelContentLengthInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (viewModel.getContent().length()) > (0) ? View.VISIBLE : View.GONE
                viewModelContentLengthInt0Viewvi = (viewModelContentLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Every view is written on either dirty bit, because no per-field flags exist for this
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only visibility is set on content; its text is not assigned here.
            this.content.setVisibility(viewModelContentLengthInt0Viewvi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
            // Each star view gets the same count with its own index, 0 to 4;
            // PlaceDetailItemKt.loadStars decides what each view shows for that pair.
            ru.calnelor.myhomeland.model.PlaceDetailItemKt.loadStars(this.star1, viewModelCountStars, 0);
            ru.calnelor.myhomeland.model.PlaceDetailItemKt.loadStars(this.star2, viewModelCountStars, 1);
            ru.calnelor.myhomeland.model.PlaceDetailItemKt.loadStars(this.star3, viewModelCountStars, 2);
            ru.calnelor.myhomeland.model.PlaceDetailItemKt.loadStars(this.star4, viewModelCountStars, 3);
            ru.calnelor.myhomeland.model.PlaceDetailItemKt.loadStars(this.star5, viewModelCountStars, 4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
