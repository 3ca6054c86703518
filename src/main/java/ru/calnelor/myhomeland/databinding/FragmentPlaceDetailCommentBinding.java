/*
 * Holds typed references to the views of the place-detail comment layout and a nullable star count
 * exposed as a bindable property. The inflate overloads build a new view tree from
 * R.layout.fragment_place_detail_comment through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a root that was already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setStars, and getStars reads back the
 * shared mStars field that the subclass writes.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.custom_view.rating_bar.SvgRatingBar;

public abstract class FragmentPlaceDetailCommentBinding extends ViewDataBinding {
  public final TextView empty;

  public final ProgressBar progressBar;

  public final SvgRatingBar ratingBar;

  public final RecyclerView recyclerComment;

  public final View shadow;

  public final TextView submit;

  public final TextView textView;

  public final TextView textView2;

  /**
   * Null until a subclass's setStars stores a value; getStars returns it unchanged.
   */
  @Bindable
  protected Integer mStars;

  /**
   * Each view argument is stored as given in the matching public final field, so a field holds
   * exactly what the caller passed in that position.
   */
  protected FragmentPlaceDetailCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView empty, ProgressBar progressBar, SvgRatingBar ratingBar,
      RecyclerView recyclerComment, View shadow, TextView submit, TextView textView,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.recyclerComment = recyclerComment;
    this.shadow = shadow;
    this.submit = submit;
    this.textView = textView;
    this.textView2 = textView2;
  }

  public abstract void setStars(@Nullable Integer stars);

  @Nullable
  public Integer getStars() {
    return mStars;
  }

  @NonNull
  public static FragmentPlaceDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params for the new view's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaceDetailCommentBinding>inflateInternal(inflater, R.layout.fragment_place_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaceDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and its root has no
    // parent-derived layout params.
    return ViewDataBinding.<FragmentPlaceDetailCommentBinding>inflateInternal(inflater, R.layout.fragment_place_detail_comment, null, false, component);
  }

  public static FragmentPlaceDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaceDetailCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast assumes the
    // view is the root of fragment_place_detail_comment.
    return (FragmentPlaceDetailCommentBinding)bind(component, view, R.layout.fragment_place_detail_comment);
  }
}
