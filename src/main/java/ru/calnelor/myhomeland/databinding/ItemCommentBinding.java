/*
 * Abstract data-binding class for item_comment, exposing thirteen views of a comment entry: name
 * and date text views, an ExpandableTextView for content with a rollUp label, five star
 * ImageViews, the RecyclerView recyclerPic, a line separator, a LinearLayout and a
 * NestedScrollView named dialog. It also carries a bindable CommentItem view model, set through
 * the subclass's setViewModel and read back by getViewModel. The inflate and bind overloads supply
 * the default component when none is given and forward to ViewDataBinding with
 * R.layout.item_comment.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.custom_view.expandable_text_view.ExpandableTextView;
import ru.calnelor.myhomeland.model.CommentItem;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final NestedScrollView dialog;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerPic;

  @NonNull
  public final TextView rollUp;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @Bindable
  protected CommentItem mViewModel;

  /**
   * Parameters come in alphabetical field order, which a subclass must match when passing views.
   * star1 to star5 are separate fields rather than an array, so code working on the stars has to
   * address each one.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTextView content, TextView date, NestedScrollView dialog, View line,
      LinearLayout linearLayout, TextView name, RecyclerView recyclerPic, TextView rollUp,
      ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date = date;
    this.dialog = dialog;
    this.line = line;
    this.linearLayout = linearLayout;
    this.name = name;
    this.recyclerPic = recyclerPic;
    this.rollUp = rollUp;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  /**
   * A subclass implements how a new CommentItem is stored and whether it triggers a rebind.
   */
  public abstract void setViewModel(@Nullable CommentItem viewModel);

  @Nullable
  public CommentItem getViewModel() {
    // Gives back the last item passed to setViewModel, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_comment and builds the concrete binding; attachToRoot decides whether the new
    // root is added to root.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    // Uses the default component, the same one the component-free inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_comment, since the library picks the binding
    // class by layout id.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
