/*
 * Binds one place row in a route list to three variables: isFavorite, viewModel (a PlaceItem) and
 * bindingImage. Each setter stores its value, sets its own dirty bit under the instance lock,
 * notifies the property and requests a rebind. executeBindings then takes and clears the bits and
 * refreshes only the views whose bit, or the invalidate-all bit 0x8, is set. The favourite icon
 * and image go through loadResourceRoutes and loadImagePlace in PlaceBindingKt, and the name
 * through TextViewBindingAdapter.setText.
 */
package ru.calnelor.myhomeland.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

/**
 * Binds the place name, the favourite mark and the image. Slots 1 to 3 are found by their
 * binding_N tags, the others by id.
 */
public class ItemPlaceInRoutesBindingImpl extends ItemPlaceInRoutesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category, 4);
        sViewsWithIds.put(R.id.region, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.distance, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.non_selected, 9);
        sViewsWithIds.put(R.id.selected, 10);
    }

    public ItemPlaceInRoutesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, three tagged views and the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPlaceInRoutesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 goes to the superclass with the other views; no separate root field
        // is kept here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tags on the views that carry bound expressions, so they hold no binding
        // marker.
        this.favorite.setTag(null);
        this.image.setTag(null);
        this.itemView.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and every mask in executeBindings includes it, so
                // the first rebind sets all three views.
                mDirtyFlags = 0x8L;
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
        // 3 is isFavorite, 11 is viewModel and 1 is bindingImage.
        if (3 == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.model.PlaceItem) variable);
        }
        else if (1 == variableId) {
            setBindingImage((java.lang.String) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        this.mIsFavorite = IsFavorite;
        synchronized(this) {
            // Example: after only this call the flags are 0x1, which matches the masks 0xf and
            // 0x9, so the rebind redraws the favourite icon and leaves image and name alone.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about the change before the rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.calnelor.myhomeland.model.PlaceItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setBindingImage(@Nullable java.lang.String BindingImage) {
        this.mBindingImage = BindingImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets a fresh
        // bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFavorite = mIsFavorite;
        ru.calnelor.myhomeland.model.PlaceItem viewModel = mViewModel;
        java.lang.String bindingImage = mBindingImage;
        boolean isFavoriteUnbox = false;
        java.lang.String viewModelName = null;

        // 0xf is the union of all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    // read isFavorite?.unbox()
                    isFavoriteUnbox = ViewDataBinding.safeUnbox(isFavorite);
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    // read viewModel.name
                    viewModelName = (viewModel != null) ? viewModel.getName() : null;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null isFavorite arrives here as false via safeUnbox.
            ru.calnelor.myhomeland.ui.place.PlaceBindingKt.loadResourceRoutes(this.favorite, isFavoriteUnbox);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc runs only when bindingImage was set or on invalidate-all; a viewModel
            // change alone does not reload the image.
            ru.calnelor.myhomeland.ui.place.PlaceBindingKt.loadImagePlace(this.image, bindingImage);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa pairs the viewModel bit 0x2 with the invalidate-all bit 0x8; a null
            // viewModel writes a null name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
    }
    /**
     * All ones at creation, then overwritten with 0x8 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFavorite
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): bindingImage
        flag 3 (0x8L): null
    flag mapping end*/
}
