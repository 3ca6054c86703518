/*
 * Writes a CompilationItem's name, content and image into the item_compilation views. Five slots
 * are mapped: the four tagged views in slots 0 to 3 receive values, and the ProgressLoad in slot 4
 * is found by id and never set here. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings then clears the flags under the lock and writes model
 * values, or nulls when no model is set.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public class ItemCompilationBindingImpl extends ItemCompilationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the animation view is mapped by id, to slot 4, because no expression writes to it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animation, 4);
    }

    public ItemCompilationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCompilationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass: animation from 4, image 3, info 2, the root itemView
        // 0, name 1.
        super(bindingComponent, root, 0
            , (ru.calnelor.myhomeland.utils.ProgressLoad) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The animation view in slot 4 is left out because executeBindings never writes to it.
        this.image.setTag(null);
        this.info.setTag(null);
        this.itemView.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass sees finished views; it replaces
        // the all-ones flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x2 alone forces a full rewrite in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, cast to CompilationItem; any other id returns false and changes
        // nothing.
        if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.model.CompilationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.calnelor.myhomeland.model.CompilationItem ViewModel) {
        this.mViewModel = ViewModel;
        // The lock pairs with the read-and-clear in executeBindings so this bit is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed inside the model, so only setViewModel or invalidateAll can mark
        // this dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together means a change made during binding schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelImage = null;
        ru.calnelor.myhomeland.model.CompilationItem viewModel = mViewModel;

        // A null model leaves all three strings null, and those nulls are still written to the
        // views below.
        if ((dirtyFlags & 0x3L) != 0) {



                // read viewModel != null ? viewModel.getContent() : null
                viewModelContent = ((viewModel) != null) ? viewModel.getContent() : null;
                // read viewModel != null ? viewModel.getName() : null
                viewModelName = ((viewModel) != null) ? viewModel.getName() : null;
                // read viewModel != null ? viewModel.getImage() : null
                viewModelImage = ((viewModel) != null) ? viewModel.getImage() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image string goes to CompilationBindingKt.loadImageCompil, which decides how the
            // picture is loaded and what null does; info shows content, and name shows the name.
            ru.calnelor.myhomeland.ui.compilation.CompilationBindingKt.loadImageCompil(this.image, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, viewModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
