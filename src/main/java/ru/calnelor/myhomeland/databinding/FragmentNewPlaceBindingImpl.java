/*
 * Connects five string LiveData values of NewPlaceViewModel to views of fragment_new_place. From
 * model to view: a LiveData change arrives through onFieldChange, sets one bit in mDirtyFlags and
 * requests a rebind; executeBindings then takes and clears the bits, re-reads only the values
 * whose bits are set and writes them into the matching views. From view to model: four
 * InverseBindingListener fields, attached as text watchers on the first pass, copy edited text
 * from info, name, startHours and startMinutes back into their LiveData. region is shown but never
 * written back. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package ru.calnelor.myhomeland.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calnelor.myhomeland.R;

public class FragmentNewPlaceBindingImpl extends FragmentNewPlaceBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 6 to 38 are listed here, and slots 0 to
     * 5 hold the root and the five bound views, which mapBindings finds by their binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.constraintLayout, 11);
        sViewsWithIds.put(R.id.add_place, 12);
        sViewsWithIds.put(R.id.category, 13);
        sViewsWithIds.put(R.id.extra_category, 14);
        sViewsWithIds.put(R.id.chipGroup, 15);
        sViewsWithIds.put(R.id.text_coords, 16);
        sViewsWithIds.put(R.id.coords, 17);
        sViewsWithIds.put(R.id.coordButton, 18);
        sViewsWithIds.put(R.id.text_photo, 19);
        sViewsWithIds.put(R.id.info_photo, 20);
        sViewsWithIds.put(R.id.recyclerPic, 21);
        sViewsWithIds.put(R.id.add_photo, 22);
        sViewsWithIds.put(R.id.text_time, 23);
        sViewsWithIds.put(R.id.no_schedule, 24);
        sViewsWithIds.put(R.id.no_schedule_text, 25);
        sViewsWithIds.put(R.id.around_the_clock, 26);
        sViewsWithIds.put(R.id.around_the_clock_text, 27);
        sViewsWithIds.put(R.id.set_schedule, 28);
        sViewsWithIds.put(R.id.set_schedule_text, 29);
        sViewsWithIds.put(R.id.text_recommend_time, 30);
        sViewsWithIds.put(R.id.start_hours_text, 31);
        sViewsWithIds.put(R.id.start_minutes_text, 32);
        sViewsWithIds.put(R.id.schedule, 33);
        sViewsWithIds.put(R.id.addSchedule, 34);
        sViewsWithIds.put(R.id.line6, 35);
        sViewsWithIds.put(R.id.text_info, 36);
        sViewsWithIds.put(R.id.add, 37);
        sViewsWithIds.put(R.id.progress_bar, 38);
    }
    // listeners
    private androidx.databinding.InverseBindingListener infoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in info. It reads the current text and stores it in
        // viewModel.info, so model and field stay equal while the user types.
        @Override
        public void onChange() {
            // Inverse of viewModel.info.getValue()
            //         is viewModel.info.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(info);
            // localize variables for thread safety
            // viewModel
            ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.info
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfo = null;
            // viewModel.info != null
            boolean viewModelInfoJavaLangObjectNull = false;



            // Checks run on the local copy, so the null test and the write both use the same model
            // even if setViewModel replaces mViewModel meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model, or with info returning null, the edit is dropped and the text stays
            // only in the view.
            if (viewModelJavaLangObjectNull) {


                viewModelInfo = viewModel.getInfo();

                viewModelInfoJavaLangObjectNull = (viewModelInfo) != (null);
                if (viewModelInfoJavaLangObjectNull) {




                    // Setting the value fires the LiveData observer, which reaches
                    // onChangeViewModelInfo and sets flag 0x8; the following pass writes this same
                    // string back into info.
                    viewModelInfo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the text of name into viewModel.name on each change. The path is the same as for
        // info, and the echoed update sets flag 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null model or a null name LiveData means the typed name is not stored.
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener startHoursandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies startHours into viewModel.hour as a raw string. For example, typing "12" stores
        // "12", then flag 0x2 makes the next pass write "12" back into startHours. No check on
        // number or range is made here.
        @Override
        public void onChange() {
            // Inverse of viewModel.hour.getValue()
            //         is viewModel.hour.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(startHours);
            // localize variables for thread safety
            // viewModel
            ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.hour
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHour = null;
            // viewModel.hour != null
            boolean viewModelHourJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHour = viewModel.getHour();

                viewModelHourJavaLangObjectNull = (viewModelHour) != (null);
                if (viewModelHourJavaLangObjectNull) {




                    // An empty field stores an empty string, not null, because getTextString
                    // returns the field's current text as a string.
                    viewModelHour.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener startMinutesandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies startMinutes into viewModel.minutes unchanged. The echo arrives through
        // onChangeViewModelMinutes and flag 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.minutes.getValue()
            //         is viewModel.minutes.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(startMinutes);
            // localize variables for thread safety
            // viewModel
            ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.minutes != null
            boolean viewModelMinutesJavaLangObjectNull = false;
            // viewModel.minutes
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMinutes = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMinutes = viewModel.getMinutes();

                viewModelMinutesJavaLangObjectNull = (viewModelMinutes) != (null);
                if (viewModelMinutesJavaLangObjectNull) {




                    viewModelMinutes.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root once and returns an array of 39 slots, filled by tag for the
     * bound views and through sViewsWithIds for the others.
     */
    public FragmentNewPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentNewPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots, 0 to 4, used by updateLiveDataRegistration and
        // onFieldChange. The array indices pick each view in field order; for example,
        // bindings[0], the root, becomes parent, and bindings[1] becomes name.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (ru.calnelor.myhomeland.custom_view.custom_spinner.NothingSelectedSpinner) bindings[13]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (ru.calnelor.myhomeland.custom_view.custom_spinner.CustomSpinner) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[35]
            , (android.widget.EditText) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            );
        // These six are the views that mapBindings found by tag; clearing the tags leaves no
        // binding marker on them.
        this.info.setTag(null);
        this.name.setTag(null);
        this.parent.setTag(null);
        this.region.setTag(null);
        this.startHours.setTag(null);
        this.startMinutes.setTag(null);
        // Stores this binding on the root view, so later lookups through DataBindingUtil for this
        // root return this object.
        setRootTag(root);
        // Forces the first full pass. It is also the only pass that attaches the four text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 6 alone. This still rereads everything, because
                // every mask in executeBindings includes 0x40: 0x61, 0x62, 0x64, 0x68, 0x70 and
                // 0x7f.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a change is waiting for executeBindings.
     */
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
        // Returns false for any id other than 11, so generic variable setters learn that this
        // layout has no such variable. A value of the wrong type passed with id 11 fails the cast.
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 is in every value mask, so the next pass rereads all five LiveData from the
            // new model and moves the observers to them.
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners on this binding that the viewModel variable changed, using the
        // same id that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is region, 1 hour, 2
        // minutes, 3 info and 4 name. Returning true makes the base class request a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHour((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMinutes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegion, int fieldId) {
        // LiveData changes are reported with fieldId 0. Only then is flag 0x1 set, and the next
        // pass redoes region alone, since 0x1 meets 0x61 but misses 0x62, 0x64, 0x68 and 0x70.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHour(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHour, int fieldId) {
        // Flag 0x2 limits the next pass to reading hour and setting startHours.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinutes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMinutes, int fieldId) {
        // Flag 0x4 limits the next pass to minutes and startMinutes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfo, int fieldId) {
        // Flag 0x8 limits the next pass to info, for both the read and the setText call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Flag 0x10 limits the next pass to name and the name field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRegionGetValue = null;
        java.lang.String viewModelInfoGetValue = null;
        java.lang.String viewModelHourGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHour = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRegion = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMinutes = null;
        java.lang.String viewModelMinutesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel viewModel = mViewModel;

        // 0x7f covers flags 0 to 6, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Entered when region changed (0x1), the model was replaced (0x20) or everything was
            // invalidated (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.region
                        viewModelRegion = viewModel.getRegion();
                    }
                    // Registration also runs with null. That drops the observer from the previous
                    // region LiveData, so an old model stops causing rebinds.
                    updateLiveDataRegistration(0, viewModelRegion);


                    // A null model or a null LiveData leaves the value null, and setText below
                    // then shows empty text.
                    if (viewModelRegion != null) {
                        // read viewModel.region.getValue()
                        viewModelRegionGetValue = viewModelRegion.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hour
                        viewModelHour = viewModel.getHour();
                    }
                    // Slot 1 matches case 1 in onFieldChange, so hour changes set flag 0x2.
                    updateLiveDataRegistration(1, viewModelHour);


                    if (viewModelHour != null) {
                        // read viewModel.hour.getValue()
                        viewModelHourGetValue = viewModelHour.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minutes
                        viewModelMinutes = viewModel.getMinutes();
                    }
                    // Slot 2 matches case 2, so minutes changes set flag 0x4.
                    updateLiveDataRegistration(2, viewModelMinutes);


                    if (viewModelMinutes != null) {
                        // read viewModel.minutes.getValue()
                        viewModelMinutesGetValue = viewModelMinutes.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
                    // Slot 3 matches case 3, so info changes set flag 0x8.
                    updateLiveDataRegistration(3, viewModelInfo);


                    if (viewModelInfo != null) {
                        // read viewModel.info.getValue()
                        viewModelInfoGetValue = viewModelInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Slot 4 matches case 4, so name changes set flag 0x10.
                    updateLiveDataRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // Each view write uses the same mask as its read, so a view is only updated when its value
        // was actually read in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, viewModelInfoGetValue);
        }
        // Watchers are attached only when flag 6 is set, that is after invalidateAll. A value
        // change or a new model never attaches them again.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.info, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, infoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startHours, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startHoursandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startMinutes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startMinutesandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGetValue);
        }
        // region receives only this one-way write, since no text listener is attached to it.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.region, viewModelRegionGetValue);
        }
        // Writing the echoed value back goes through TextViewBindingAdapter.setText, which
        // compares it with the current text before changing the view.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startHours, viewModelHourGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startMinutes, viewModelMinutesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.region
        flag 1 (0x2L): viewModel.hour
        flag 2 (0x4L): viewModel.minutes
        flag 3 (0x8L): viewModel.info
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
