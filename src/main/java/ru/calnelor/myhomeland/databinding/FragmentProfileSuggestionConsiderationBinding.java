/*
 * Holds typed references to the four views of the fragment_profile_suggestion_consideration layout
 * and provides static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which returns the binding for the
 * layout and fills these final fields through the protected constructor. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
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

public abstract class FragmentProfileSuggestionConsiderationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyConsideration;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ProgressBar progressBarConsideration;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerConsideration;
    /**
     * Subclasses pass the views they have already located; _localFieldCount is the number of
     * observed fields that the subclass tracks.
     */
    protected FragmentProfileSuggestionConsiderationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyConsideration
        , android.view.View line
        , android.widget.ProgressBar progressBarConsideration
        , androidx.recyclerview.widget.RecyclerView recyclerConsideration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyConsideration = emptyConsideration;
        this.line = line;
        this.progressBarConsideration = progressBarConsideration;
        this.recyclerConsideration = recyclerConsideration;
    }

    //methods
    @NonNull
    public static FragmentProfileSuggestionConsiderationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileSuggestionConsiderationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentProfileSuggestionConsiderationBinding>inflateInternal(inflater, R.layout.fragment_profile_suggestion_consideration, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileSuggestionConsiderationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileSuggestionConsiderationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is detached and has no
        // parent layout params.
        return ViewDataBinding.<FragmentProfileSuggestionConsiderationBinding>inflateInternal(inflater, R.layout.fragment_profile_suggestion_consideration, null, false, component);
    }
    @NonNull
    public static FragmentProfileSuggestionConsiderationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileSuggestionConsiderationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a fragment_profile_suggestion_consideration
        // layout, so that bind returns this type.
        return (FragmentProfileSuggestionConsiderationBinding)bind(component, view, R.layout.fragment_profile_suggestion_consideration);
    }
}
