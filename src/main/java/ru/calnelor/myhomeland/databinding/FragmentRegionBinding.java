/*
 * Holds typed references to the fifteen views of the fragment_region layout and provides static
 * factories that inflate that layout or bind an existing view to it. Every factory passes
 * R.layout.fragment_region to ViewDataBinding.inflateInternal or bind, which returns the binding;
 * that binding assigns these final fields through the protected constructor. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class FragmentRegionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * body is a MotionLayout; the binding for this layout passes the layout root, slot 0, into it.
     */
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout body;
    @NonNull
    public final android.widget.ImageView cleaButton;
    @NonNull
    public final android.widget.TextView clearCategory;
    @NonNull
    public final android.widget.TextView clearRegion;
    @NonNull
    public final android.widget.TextView empty;
    @NonNull
    public final android.widget.TextView placesText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerCategoryFilter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerRegion;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton scrollUp;
    @NonNull
    public final android.widget.EditText search;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectedRegions;
    @NonNull
    public final android.widget.TextView textCat;
    @NonNull
    public final android.widget.TextView textReg;
    /**
     * An androidx.appcompat Toolbar view, not an included layout binding, so it has no child
     * bindings to invalidate or execute.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Parameters follow alphabetical field order; the caller supplies each view already cast to
     * its declared type.
     */
    protected FragmentRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.motion.widget.MotionLayout body
        , android.widget.ImageView cleaButton
        , android.widget.TextView clearCategory
        , android.widget.TextView clearRegion
        , android.widget.TextView empty
        , android.widget.TextView placesText
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerCategoryFilter
        , androidx.recyclerview.widget.RecyclerView recyclerRegion
        , com.google.android.material.floatingactionbutton.FloatingActionButton scrollUp
        , android.widget.EditText search
        , androidx.recyclerview.widget.RecyclerView selectedRegions
        , android.widget.TextView textCat
        , android.widget.TextView textReg
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The parent is initialised first with the root and the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.cleaButton = cleaButton;
        this.clearCategory = clearCategory;
        this.clearRegion = clearRegion;
        this.empty = empty;
        this.placesText = placesText;
        this.progressBar = progressBar;
        this.recyclerCategoryFilter = recyclerCategoryFilter;
        this.recyclerRegion = recyclerRegion;
        this.scrollUp = scrollUp;
        this.search = search;
        this.selectedRegions = selectedRegions;
        this.textCat = textCat;
        this.textReg = textReg;
        this.toolbar = toolbar;
    }

    //methods
    @NonNull
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // contributes layout parameters.
        return ViewDataBinding.<FragmentRegionBinding>inflateInternal(inflater, R.layout.fragment_region, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent container to the two-argument form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root view detached.
        return ViewDataBinding.<FragmentRegionBinding>inflateInternal(inflater, R.layout.fragment_region, null, false, component);
    }
    @NonNull
    public static FragmentRegionBinding bind(@NonNull View view) {
        // Uses the default component for the deprecated two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_region layout.
        return (FragmentRegionBinding)bind(component, view, R.layout.fragment_region);
    }
}
