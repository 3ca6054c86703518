/*
 * Exposes the views of fragment_compilation_description as final fields, and holds one bindable
 * CompilationItem model. The views are a ProgressLoad animation, several texts, an image, a
 * progress bar, a RecyclerView, a NestedScrollView and a nested ToolbarLayoutBinding. getModel
 * reads the model, and setModel is abstract and left to a subclass. Static inflate and bind
 * factories all resolve to fragment_compilation_description, with the shorter overloads filling in
 * DataBindingUtil.getDefaultComponent().
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.CompilationItem;
import ru.calnelor.myhomeland.utils.ProgressLoad;

public abstract class FragmentCompilationDescriptionBinding extends ViewDataBinding {
  /**
   * Typed to the app's ProgressLoad class, so the view with this id in the layout must be of that
   * type.
   */
  @NonNull
  public final ProgressLoad animation;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createNewRoute;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding object rather than a View, so the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Null until a subclass assigns it; getModel returns it unchanged.
   */
  @Bindable
  protected CompilationItem mModel;

  /**
   * Parameters follow the order of the field names. A subclass must pass views in exactly this
   * order, or the many TextViews, which share a type, would end up in the wrong fields.
   */
  protected FragmentCompilationDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressLoad animation, TextView content, TextView createNewRoute,
      TextView empty, TextView history, ImageView image, TextView info, TextView more, TextView name,
      ProgressBar progressBar, RecyclerView recycler, NestedScrollView scrollView,
      ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.content = content;
    this.createNewRoute = createNewRoute;
    this.empty = empty;
    this.history = history;
    this.image = image;
    this.info = info;
    this.more = more;
    this.name = name;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by a subclass, which decides how the stored model reaches the views.
   */
  public abstract void setModel(@Nullable CompilationItem model);

  @Nullable
  public CompilationItem getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCompilationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompilationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentCompilationDescriptionBinding>inflateInternal(inflater, R.layout.fragment_compilation_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompilationDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompilationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root view itself.
    return ViewDataBinding.<FragmentCompilationDescriptionBinding>inflateInternal(inflater, R.layout.fragment_compilation_description, null, false, component);
  }

  public static FragmentCompilationDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompilationDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of fragment_compilation_description, and the cast
    // assumes the lookup returns this binding type.
    return (FragmentCompilationDescriptionBinding)bind(component, view, R.layout.fragment_compilation_description);
  }
}
