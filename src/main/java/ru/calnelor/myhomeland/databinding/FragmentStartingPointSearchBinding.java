/*
 * Binding for the starting-point search layout: it holds four view fields (the cleaButton and
 * hideBar image views, a RecyclerView and an EditText named search) that the subclass constructor
 * fills. Static factories either inflate R.layout.fragment_starting_point_search or bind a view
 * already inflated from it. No variables are declared, so the class only gives typed access to the
 * views.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;

public abstract class FragmentStartingPointSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cleaButton;
    @NonNull
    public final ImageView hideBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText search;

    /**
     * Parameters are stored unchanged; the subclass must pass views cast in this exact order.
     */
    protected FragmentStartingPointSearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView cleaButton, ImageView hideBar,
        RecyclerView recyclerView, EditText search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleaButton = cleaButton;
        this.hideBar = hideBar;
        this.recyclerView = recyclerView;
        this.search = search;
    }

    @NonNull
    public static FragmentStartingPointSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStartingPointSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for its root, with
        // root and attachToRoot behaving as in LayoutInflater.inflate.
        return ViewDataBinding.<FragmentStartingPointSearchBinding>inflateInternal(inflater, R.layout.fragment_starting_point_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStartingPointSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout params are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStartingPointSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the parent-less overload, but with the caller's component.
        return ViewDataBinding.<FragmentStartingPointSearchBinding>inflateInternal(inflater, R.layout.fragment_starting_point_search, null, false, component);
    }

    public static FragmentStartingPointSearchBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStartingPointSearchBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (FragmentStartingPointSearchBinding)bind(component, view, R.layout.fragment_starting_point_search);
    }
}
