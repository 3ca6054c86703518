/*
 * Exposes the four views of the fragment_profile_suggestion_rejected layout as final fields, along
 * with static inflate and bind factories for that layout. Each factory hands the layout id to
 * ViewDataBinding.inflateInternal or bind, which returns the binding whose constructor fills these
 * fields. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts.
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

public abstract class FragmentProfileSuggestionRejectedBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyRejected;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ProgressBar progressBarRejected;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerRejected;
    /**
     * Called by a subclass after it has located the views; the fields are final and assigned only
     * here.
     */
    protected FragmentProfileSuggestionRejectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyRejected
        , android.view.View line
        , android.widget.ProgressBar progressBarRejected
        , androidx.recyclerview.widget.RecyclerView recyclerRejected
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyRejected = emptyRejected;
        this.line = line;
        this.progressBarRejected = progressBarRejected;
        this.recyclerRejected = recyclerRejected;
    }

    //methods
    @NonNull
    public static FragmentProfileSuggestionRejectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileSuggestionRejectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // its layout parameters.
        return ViewDataBinding.<FragmentProfileSuggestionRejectedBinding>inflateInternal(inflater, R.layout.fragment_profile_suggestion_rejected, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileSuggestionRejectedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent container is given; see the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileSuggestionRejectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is not attached to any
        // container.
        return ViewDataBinding.<FragmentProfileSuggestionRejectedBinding>inflateInternal(inflater, R.layout.fragment_profile_suggestion_rejected, null, false, component);
    }
    @NonNull
    public static FragmentProfileSuggestionRejectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileSuggestionRejectedBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_profile_suggestion_rejected layout for the cast to
        // hold.
        return (FragmentProfileSuggestionRejectedBinding)bind(component, view, R.layout.fragment_profile_suggestion_rejected);
    }
}
