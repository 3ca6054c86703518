/*
 * Binds a CompilationItem model to five text views and forwards binding work to an included
 * toolbar binding. The static tables give each view with an id, and the included toolbar, a slot
 * in the array that mapBindings fills; the constructor casts those slots into the superclass
 * fields. setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads the model's getters and writes the
 * strings into the views, then runs the toolbar's own bindings.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.BR;

public class FragmentCompilationDescriptionBindingImpl extends FragmentCompilationDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 14 matches the slot count passed to mapBindings, covering slots 0 through 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view in slot 0, the root, and its binding lands in slot 6,
        // which the constructor casts to ToolbarLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {ru.calnelor.myhomeland.R.layout.toolbar_layout});
        // Only views without expressions get id slots here, in 7 to 13; the bound text views use
        // slots 1 to 5 and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.scrollView, 7);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.image, 8);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.animation, 9);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.recycler, 10);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.progressBar, 11);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.empty, 12);
        sViewsWithIds.put(ru.calnelor.myhomeland.R.id.create_new_route, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCompilationDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCompilationDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the toolbar as field id 0.
        // The casts follow the superclass parameter order, so content comes from slot 3 and name
        // from slot 1.
        super(bindingComponent, root, 1
            , (ru.calnelor.myhomeland.utils.ProgressLoad) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) bindings[6]
            );
        this.content.setTag(null);
        this.history.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.name.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, so the first executeBindings fills every bound view once all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only bit 0x4, and that bit falls inside the
                // 0x6 mask, so the next pass rereads the whole model.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the model variable, the same id that setModel reports through
        // notifyPropertyChanged; any other id is refused with false.
        if (7 == variableId) {
            setModel((ru.calnelor.myhomeland.model.CompilationItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ru.calnelor.myhomeland.model.CompilationItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: with no other bits set, the flags become 0x2, and 0x2 & 0x6 is nonzero, so
            // the next pass rewrites all five texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ru.calnelor.myhomeland.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1. That bit lies outside the 0x6 mask, so toolbar changes
            // never rewrite this layout's texts.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setModel that runs during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelExtra = null;
        java.lang.String modelInfo = null;
        java.lang.String modelHistory = null;
        java.lang.String modelContent = null;
        ru.calnelor.myhomeland.model.CompilationItem model = mModel;
        java.lang.String modelName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every string stays null, and the views are given null text.
                if (model != null) {
                    // read model.extra
                    modelExtra = model.getExtra();
                    // read model.info
                    modelInfo = model.getInfo();
                    // read model.history
                    modelHistory = model.getHistory();
                    // read model.content
                    modelContent = model.getContent();
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The view fields and getters pair as follows: content gets getInfo, info gets
            // getContent, and more gets getExtra.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, modelInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.history, modelHistory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.more, modelExtra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
        }
        // Runs on every pass whatever the flags are, so the toolbar settles its own pending work.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
