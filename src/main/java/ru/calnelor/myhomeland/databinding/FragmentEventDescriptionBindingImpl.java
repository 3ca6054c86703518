/*
 * Shows one EventDescripItem. setModel, or setVariable with id 7, stores the item and marks bit
 * 0x1, invalidateAll marks 0x2, and each then requests a rebind. executeBindings snapshots and
 * clears mDirtyFlags under the lock and reads every string from the current model outside it. When
 * either bit was set, it writes the values to the ten tagged views in one batch. The only derived
 * values are the region label and one visibility shared by the end-date row.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

/**
 * Binds an EventDescripItem: name, region, start and end date/time and the three text blocks. The
 * end row (its label, date and time) is hidden when the event has no end date. The image is loaded
 * by the fragment, not here.
 */
public class FragmentEventDescriptionBindingImpl extends FragmentEventDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 are the bound views (tags binding_1 to binding_10); these four have ids
        // but no expression.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 14 hold the close and image ImageViews and two TextViews that are only
        // exposed as fields.
        sViewsWithIds.put(R.id.close, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.dateText, 13);
        sViewsWithIds.put(R.id.place, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentEventDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root and the fourteen views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEventDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot: bindings[11] is R.id.close and bindings[12] is
        // R.id.image, both ImageViews, and the other slots hold TextViews.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the ten views that executeBindings writes, now that
        // mapBindings has located them.
        this.dateEnd.setTag(null);
        this.dateStart.setTag(null);
        this.dateText2.setTag(null);
        this.extra.setTag(null);
        this.history.setTag(null);
        this.info.setTag(null);
        this.name.setTag(null);
        this.region.setTag(null);
        this.timeEnd.setTag(null);
        this.timeStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; with 0x1 from setModel it forms the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones start value, so the binding reports pending
            // work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 = model
        if (7 == variableId) {
            setModel((ru.calnelor.myhomeland.model.EventDescripItem) variable);
        }
        else {
            // Other ids return false, so the caller can see that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model may be null; executeBindings then writes null text and treats the end date as
     * missing. The field is written outside the lock, while the dirty bit is set inside it.
     */
    public void setModel(@Nullable ru.calnelor.myhomeland.model.EventDescripItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 7, the same id that setVariable routes here, before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the model is held as a plain field, so no field change is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together, so a setModel that arrives during this pass
            // leaves 0x1 set for the next pass rather than being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelRegion = null;
        java.lang.String modelRegionJavaLangStringRegion = null;
        java.lang.String modelDateStart = null;
        java.lang.String modelTimeStart = null;
        java.lang.String modelDateEnd = null;
        java.lang.String modelTimeEnd = null;
        java.lang.String modelInfo = null;
        java.lang.String modelHistory = null;
        java.lang.String modelExtra = null;
        boolean modelDateEndJavaLangObjectNull = false;
        int modelDateEndJavaLangObjectNullViewGONEViewVISIBLE = 0;
        ru.calnelor.myhomeland.model.EventDescripItem model = mModel;

        // Mask 0x3 matches a new model or a full invalidation. With neither set, the views keep
        // their current values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, every string stays null.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.region
                    modelRegion = model.getRegion();
                    // read model.dateStart
                    modelDateStart = model.getDateStart();
                    // read model.timeStart
                    modelTimeStart = model.getTimeStart();
                    // read model.dateEnd
                    modelDateEnd = model.getDateEnd();
                    // read model.timeEnd
                    modelTimeEnd = model.getTimeEnd();
                    // read model.info
                    modelInfo = model.getInfo();
                    // read model.history
                    modelHistory = model.getHistory();
                    // read model.extra
                    modelExtra = model.getExtra();
                }


                // read model.region + " район"
                modelRegionJavaLangStringRegion = modelRegion + " район";
                // read model.dateEnd == null
                modelDateEndJavaLangObjectNull = (modelDateEnd) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDateEndJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.dateEnd == null ? View.GONE : View.VISIBLE
                modelDateEndJavaLangObjectNullViewGONEViewVISIBLE = ((modelDateEndJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateEnd, modelDateEnd);
            // dateEnd, dateText2 and timeEnd share one visibility. It is GONE when model.dateEnd
            // is null, which includes a null model, and VISIBLE otherwise, so the whole end row
            // appears or disappears together.
            this.dateEnd.setVisibility(modelDateEndJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateStart, modelDateStart);
            this.dateText2.setVisibility(modelDateEndJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extra, modelExtra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.history, modelHistory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, modelInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
            // Example: region "X" becomes "X район". A null model or region gives "null район",
            // since Java string concatenation turns null into "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.region, modelRegionJavaLangStringRegion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeEnd, modelTimeEnd);
            this.timeEnd.setVisibility(modelDateEndJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStart, modelTimeStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.dateEnd == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.dateEnd == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
