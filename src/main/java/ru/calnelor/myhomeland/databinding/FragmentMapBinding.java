/*
 * Gives fragment_map a typed holder: the protected constructor stores each view the subclass
 * passes, and the static inflate and bind methods create or look up that subclass for
 * R.layout.fragment_map. The shorter inflate and bind overloads take DataBindingUtil's default
 * component and pass it to the longer forms, which call ViewDataBinding.inflateInternal or bind.
 * Fields are public, final and marked non-null, so callers read views straight from the binding.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;

/**
 * Holds the views of fragment_map: the toolbar, the search and category panel, the distance seek
 * bar with its marks and labels, the drag handle and the progress indicator. It has no variables.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cleaButton;

  @NonNull
  public final TextView clearCategory;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final View hideBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text20;

  @NonNull
  public final TextView text30;

  @NonNull
  public final TextView text40;

  @NonNull
  public final TextView text50;

  @NonNull
  public final TextView text60;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view10;

  @NonNull
  public final View view20;

  @NonNull
  public final View view30;

  @NonNull
  public final View view40;

  @NonNull
  public final View view50;

  @NonNull
  public final View view60;

  @NonNull
  public final View viewMore;

  /**
   * Arguments are stored in declaration order with no checks. A subclass must pass the views in
   * this order, since a swapped argument of the same type would still compile and land in the
   * wrong field.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cleaButton, TextView clearCategory, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout6, View hideBar, ProgressBar progress, RecyclerView recycler,
      EditText search, SeekBar seekBar, TextView text10, TextView text20, TextView text30,
      TextView text40, TextView text50, TextView text60, TextView textMore, TextView textView3,
      TextView textView4, Toolbar toolbar, View view10, View view20, View view30, View view40,
      View view50, View view60, View viewMore) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cleaButton = cleaButton;
    this.clearCategory = clearCategory;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout6 = constraintLayout6;
    this.hideBar = hideBar;
    this.progress = progress;
    this.recycler = recycler;
    this.search = search;
    this.seekBar = seekBar;
    this.text10 = text10;
    this.text20 = text20;
    this.text30 = text30;
    this.text40 = text40;
    this.text50 = text50;
    this.text60 = text60;
    this.textMore = textMore;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.view10 = view10;
    this.view20 = view20;
    this.view30 = view30;
    this.view40 = view40;
    this.view50 = view50;
    this.view60 = view60;
    this.viewMore = viewMore;
  }

  /**
   * When root is given it supplies layout params, and the inflated view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for fragment_map from the inflated view, using the given component.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the one-argument inflate.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from fragment_map, using the default
   * component.
   */
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_map; the layout id tells the library which
    // binding to build.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
