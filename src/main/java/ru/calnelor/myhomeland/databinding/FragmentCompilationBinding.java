/*
 * Exposes the empty-state text, progress bar, RecyclerView and Toolbar of fragment_compilation as
 * final fields, and holds one bindable CompilationViewModel. getViewModel reads the view model and
 * the abstract setViewModel writes it. The concrete subclass implements setViewModel, and its
 * setVariable also routes to it. Static inflate and bind factories resolve to
 * fragment_compilation, and the shorter overloads supply DataBindingUtil.getDefaultComponent().
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.ui.compilation.CompilationViewModel;

public abstract class FragmentCompilationBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected CompilationViewModel mViewModel;

  protected FragmentCompilationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, ProgressBar progressBar, RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  /**
   * setVariable with the viewModel id also ends up in this method.
   */
  public abstract void setViewModel(@Nullable CompilationViewModel viewModel);

  @Nullable
  public CompilationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentCompilationBinding>inflateInternal(inflater, R.layout.fragment_compilation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompilationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view itself.
    return ViewDataBinding.<FragmentCompilationBinding>inflateInternal(inflater, R.layout.fragment_compilation, null, false, component);
  }

  public static FragmentCompilationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompilationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_compilation, and the cast assumes the lookup
    // returns this binding type.
    return (FragmentCompilationBinding)bind(component, view, R.layout.fragment_compilation);
  }
}
