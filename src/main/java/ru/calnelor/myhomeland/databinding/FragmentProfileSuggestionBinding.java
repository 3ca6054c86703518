/*
 * Base binding type for the suggestions screen. It exposes a plain View named line1, a TabLayout,
 * a ViewPager2 and the included toolbar_layout as a nested ToolbarLayoutBinding. The static
 * inflate and bind overloads resolve to fragment_profile_suggestion with the default or a given
 * component.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.calnelor.myhomeland.R;

/**
 * Holds the views of fragment_profile_suggestion: the included toolbar_layout binding, the tabs, the
 * line under them and the pager. It has no variables.
 */
public abstract class FragmentProfileSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final TabLayout tabs;

  /**
   * This holds a nested binding rather than a view. The toolbar's views are reached through its
   * own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The arguments are in alphabetical field order: line1, tabs, toolbar, viewpager.
   */
  protected FragmentProfileSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, TabLayout tabs, ToolbarLayoutBinding toolbar, ViewPager2 viewpager) {
    // The super call must come first, and it receives the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentProfileSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile_suggestion. With attachToRoot false, the parent only lends layout
    // parameters.
    return ViewDataBinding.<FragmentProfileSuggestionBinding>inflateInternal(inflater, R.layout.fragment_profile_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form goes through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false keep the root detached.
    return ViewDataBinding.<FragmentProfileSuggestionBinding>inflateInternal(inflater, R.layout.fragment_profile_suggestion, null, false, component);
  }

  public static FragmentProfileSuggestionBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_profile_suggestion.
    return (FragmentProfileSuggestionBinding)bind(component, view, R.layout.fragment_profile_suggestion);
  }
}
