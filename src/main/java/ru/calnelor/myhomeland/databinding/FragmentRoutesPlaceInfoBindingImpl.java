/*
 * Concrete binding for the place-info layout. It maps 36 view slots, copies strings from a
 * PlaceDetailItem into seven text views, and hides the extra and history views when those strings
 * are empty. setViewModel stores the item, sets its dirty bit and schedules a rebind.
 * executeBindings later snapshots and clears the flags under the lock, reads each string from the
 * item once, then writes text and visibility. No observable fields are registered, so edits made
 * inside the item appear only after setViewModel or invalidateAll runs again.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.model.PlaceDetailItem;

public class FragmentRoutesPlaceInfoBindingImpl extends FragmentRoutesPlaceInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 8 to 35 are views reached only by id. Slots 1 to 7 are the seven text views whose
        // tags the constructor clears, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.nestedScrollView2, 8);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.bodyLayout, 9);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.scheduleLayout, 10);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.arrow, 11);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.line3, 12);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.circle, 13);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.schedule, 14);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.breakTime, 15);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.full, 16);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.line4, 17);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.ResidenceTime, 18);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.constraintLayout1, 19);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.constraintLayout2, 20);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.imageView, 21);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.distance, 22);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.line1, 23);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.line2, 24);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.constraintLayout4, 25);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.imageView4, 26);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.imageView5, 27);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.remove_from_route, 28);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.headLayout, 29);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.imageConstrain, 30);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.image, 31);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.progressIndicator, 32);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.close_button, 33);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.copy, 34);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.coords, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRoutesPlaceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: the root, seven expression targets and 28 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentRoutesPlaceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange never has work. Arguments
        // follow the base constructor's alphabetical order, so bindings[18] (ResidenceTime) comes
        // first and bindings[1] (time) comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (org.imaginativeworld.whynotimagecarousel.ImageCarousel) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding markers the layout placed on the seven views that receive values.
        this.countFavor.setTag(null);
        this.countViews.setTag(null);
        this.extra.setTag(null);
        this.history.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Forces the first frame to bind even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no expression behind it, but executeBindings tests 0x6, so it forces the
                // text and visibility writes; with no item set, all seven texts are cleared.
                mDirtyFlags = 0x4L;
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
        // Any id other than the two handled leaves state untouched and returns false.
        boolean variableSet = true;
        // 3: isFavorite, 11: viewModel
        if (3 == variableId) {
            // The cast throws ClassCastException for a non-Boolean value; null passes through.
            setIsFavorite((Boolean) variable);
        }
        else if (11 == variableId) {
            setViewModel((PlaceDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFavorite(@Nullable Boolean IsFavorite) {
        // Only stores the value for getIsFavorite; no flag is set and no rebind is requested.
        this.mIsFavorite = IsFavorite;
    }

    public void setViewModel(@Nullable PlaceDetailItem ViewModel) {
        // Order: store the item, set 0x2 under the lock, notify listeners of property 11, then
        // schedule a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under one lock, so a setViewModel racing with this pass
        // sets 0x2 again and triggers another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfo = null;
        java.lang.String viewModelHistory = null;
        java.lang.String viewModelViews = null;
        java.lang.String viewModelRecTime = null;
        java.lang.String viewModelFavor = null;
        java.lang.String viewModelName = null;
        int viewModelHistoryEmptyVisibilityAndroidViewVisibilityGone = 0;
        java.lang.String viewModelExtra = null;
        int viewModelExtraEmptyVisibilityAndroidViewVisibilityGone = 0;
        boolean viewModelHistoryEmpty = false;
        boolean viewModelExtraEmpty = false;
        // Read once into a local so every read in this pass sees the same item.
        ru.calnelor.myhomeland.model.PlaceDetailItem viewModel = mViewModel;

        // 0x6 covers the viewModel bit 0x2 and the force-all bit 0x4; isFavorite's 0x1 alone
        // causes no work here.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item all strings stay null and both empty checks give false, so all
                // seven texts are cleared and extra and history stay VISIBLE.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                    // read viewModel.history
                    viewModelHistory = viewModel.getHistory();
                    // read viewModel.views()
                    viewModelViews = viewModel.views();
                    // read viewModel.recTime()
                    viewModelRecTime = viewModel.recTime();
                    // read viewModel.favor()
                    viewModelFavor = viewModel.favor();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.extra
                    viewModelExtra = viewModel.getExtra();
                }


                // read viewModel.extra.empty
                viewModelExtraEmpty = (viewModelExtra) != null ? viewModelExtra.isEmpty() : false;
                // read viewModel.history.empty
                viewModelHistoryEmpty = (viewModelHistory) != null ? viewModelHistory.isEmpty() : false;
            // These bits are set only in the local copy and record which visibility branch was
            // taken: 0x10 or 0x8 for extra, 0x40 or 0x20 for history.
            if((dirtyFlags & 0x6L) != 0) {
                // Example: extra "" gives isEmpty true, sets 0x10 and leads to GONE; extra
                // "Parking" sets 0x8 and stays VISIBLE; a null extra counts as not empty and is
                // VISIBLE.
                if(viewModelExtraEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHistoryEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.extra.empty ? View.GONE : View.VISIBLE
                viewModelExtraEmptyVisibilityAndroidViewVisibilityGone = ((viewModelExtraEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.history.empty ? View.GONE : View.VISIBLE
                viewModelHistoryEmptyVisibilityAndroidViewVisibilityGone = ((viewModelHistoryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Uses the same condition as the read block, so any item change rewrites all seven texts
        // and both visibilities together.
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text has the same contents
            // as the current text, which avoids a needless text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countFavor, viewModelFavor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countViews, viewModelViews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extra, viewModelExtra);
            // Text is set before visibility, so a view that becomes GONE still holds its text,
            // empty in that case.
            this.extra.setVisibility(viewModelExtraEmptyVisibilityAndroidViewVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.history, viewModelHistory);
            this.history.setVisibility(viewModelHistoryEmptyVisibilityAndroidViewVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, viewModelInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelRecTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every field change is ignored.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFavorite
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.extra.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.extra.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.history.empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.history.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
