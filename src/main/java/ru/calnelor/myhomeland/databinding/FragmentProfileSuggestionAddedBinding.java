/*
 * Base binding type for the list of added suggestions. It exposes an empty-state text, a progress
 * bar and a recycler as final fields. The static inflate and bind overloads resolve to
 * fragment_profile_suggestion_added with the default or a given component.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;

/**
 * Holds the views of fragment_profile_suggestion_added. It has no variables.
 */
public abstract class FragmentProfileSuggestionAddedBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyAdded;

  @NonNull
  public final ProgressBar progressBarAdded;

  @NonNull
  public final RecyclerView recyclerAdded;

  /**
   * The views come in alphabetical field order: emptyAdded, progressBarAdded, recyclerAdded. The
   * concrete class supplies them from slots 3, 2 and 1.
   */
  protected FragmentProfileSuggestionAddedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyAdded, ProgressBar progressBarAdded, RecyclerView recyclerAdded) {
    // The field count is handed to ViewDataBinding before any field is set, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyAdded = emptyAdded;
    this.progressBarAdded = progressBarAdded;
    this.recyclerAdded = recyclerAdded;
  }

  @NonNull
  public static FragmentProfileSuggestionAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSuggestionAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile_suggestion_added. With attachToRoot false, root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentProfileSuggestionAddedBinding>inflateInternal(inflater, R.layout.fragment_profile_suggestion_added, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSuggestionAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form goes through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSuggestionAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the new root detached.
    return ViewDataBinding.<FragmentProfileSuggestionAddedBinding>inflateInternal(inflater, R.layout.fragment_profile_suggestion_added, null, false, component);
  }

  public static FragmentProfileSuggestionAddedBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileSuggestionAddedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of fragment_profile_suggestion_added.
    return (FragmentProfileSuggestionAddedBinding)bind(component, view, R.layout.fragment_profile_suggestion_added);
  }
}
