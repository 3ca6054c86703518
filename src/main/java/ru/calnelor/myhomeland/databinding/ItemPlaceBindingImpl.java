/*
 * Binds a place item's state to the item_place views through a five-bit dirty mask. Each of the
 * four setters stores its value, sets its own bit under the lock, notifies listeners of that
 * property and requests a rebind. executeBindings later takes and clears the mask and refreshes
 * only the views whose bits are set: the favorite icon, the addRoutes icon, the star and the name
 * text. invalidateAll sets a fifth bit that every refresh test accepts, so the first pass after
 * construction updates all four views.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public class ItemPlaceBindingImpl extends ItemPlaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 are views found by id, while slots 1 to 4 (name, favorite, star,
        // addRoutes) have no id entry and are found by mapBindings through their tags. Slot 0 is
        // the root.
        sViewsWithIds.put(R.id.animation, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.category, 7);
        sViewsWithIds.put(R.id.region, 8);
        sViewsWithIds.put(R.id.rating, 9);
        sViewsWithIds.put(R.id.added, 10);
        sViewsWithIds.put(R.id.distance, 11);
    }

    public ItemPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is one more than the highest slot used, 11, which holds distance.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (ru.calnelor.myhomeland.utils.ProgressLoad) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags that located the tag-mapped views and the root layout.
        this.addRoutes.setTag(null);
        this.favorite.setTag(null);
        this.itemView.setTag(null);
        this.name.setTag(null);
        this.star.setTag(null);
        setRootTag(root);
        // Runs after the super constructor has filled every view field, so the scheduled first
        // pass can reach all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 belongs to no variable, and each mask in executeBindings includes it,
                // so one call refreshes all four views.
                mDirtyFlags = 0x10L;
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
        if (3 == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setIsFullStar((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setIsAdded((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.model.PlaceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        // The value is stored before bit 0x1 is marked, so a rebind that sees the bit also sees
        // the new value.
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsFullStar(@Nullable java.lang.Boolean IsFullStar) {
        this.mIsFullStar = IsFullStar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsAdded(@Nullable java.lang.Boolean IsAdded) {
        this.mIsAdded = IsAdded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.calnelor.myhomeland.model.PlaceItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared in one locked step, so a setter called during this
            // pass re-marks its bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFavorite = mIsFavorite;
        java.lang.Boolean isFullStar = mIsFullStar;
        java.lang.Boolean isAdded = mIsAdded;
        ru.calnelor.myhomeland.model.PlaceItem viewModel = mViewModel;
        boolean isFavoriteViewModelIsFavorite = false;
        java.lang.String viewModelName = null;
        java.lang.Boolean isFullStar1 = isFullStar;
        java.lang.Boolean isAdded1 = isAdded;
        boolean isFullStarViewModelIsFavoriteViewModelIsFullStar = false;
        boolean isAddedViewModelIsFavoriteViewModelIsFullStarViewModelIsAdded = false;
        java.lang.Boolean isFavorite1 = isFavorite;

        // 0x1f covers all five bits, and below, each view's mask pairs its variable's bit with
        // 0x10. For example, setIsAdded leaves 0x4: 0x4 & 0x14 = 0x4 refreshes addRoutes, while
        // 0x4 & 0x11 = 0 leaves favorite untouched.
        if ((dirtyFlags & 0x1fL) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag binds as false.
                if ((dirtyFlags & 0x11L) != 0) {
                    // read isFavorite?.unbox()
                    isFavoriteViewModelIsFavorite = ViewDataBinding.safeUnbox(isFavorite1);
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    // read isFullStar?.unbox()
                    isFullStarViewModelIsFavoriteViewModelIsFullStar = ViewDataBinding.safeUnbox(isFullStar1);
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    // read isAdded?.unbox()
                    isAddedViewModelIsFavoriteViewModelIsFullStarViewModelIsAdded = ViewDataBinding.safeUnbox(isAdded1);
                }
                // A null view model leaves viewModelName null, and that null is what setText
                // receives.
                if ((dirtyFlags & 0x18L) != 0) {
                    // read viewModel.name
                    viewModelName = (viewModel != null) ? viewModel.getName() : null;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The three icons are set by PlaceBindingKt functions that take the view and the
            // unboxed flag: addRoutes takes isAdded, favorite takes isFavorite and star takes
            // isFullStar.
            ru.calnelor.myhomeland.ui.place.PlaceBindingKt.loadResourceAdded(this.addRoutes, isAddedViewModelIsFavoriteViewModelIsFullStarViewModelIsAdded);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ru.calnelor.myhomeland.ui.place.PlaceBindingKt.loadResource(this.favorite, isFavoriteViewModelIsFavorite);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ru.calnelor.myhomeland.ui.place.PlaceBindingKt.loadResourceRoutes(this.star, isFullStarViewModelIsFavoriteViewModelIsFullStar);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFavorite
        flag 1 (0x2L): isFullStar
        flag 2 (0x4L): isAdded
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
