/*
 * Holds typed references to the many views of the place-detail info layout, plus two bindable
 * inputs: a nullable Boolean favourite flag and a PlaceDetailItem with the place's data. A
 * subclass stores the inputs through setIsFavorite and setViewModel and copies them into the
 * views. The getters here read back the same protected fields. Instances come either from the
 * inflate overloads, which inflate R.layout.fragment_place_detail_info, or from bind on an
 * existing root view. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.PlaceDetailItem;

public abstract class FragmentPlaceDetailInfoBinding extends ViewDataBinding {
  /**
   * ResidenceTime keeps the capitalised spelling of its layout id R.id.ResidenceTime, unlike the
   * other fields.
   */
  public final TextView ResidenceTime;

  public final ImageView arrow;

  public final ConstraintLayout bodyLayout;

  public final TextView breakTime;

  public final ImageView circle;

  public final TextView comment;

  public final TextView commentHint;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout4;

  public final TextView coords;

  public final ImageView copy;

  public final TextView countFavor;

  public final TextView countViews;

  public final TextView distance;

  public final TextView edit;

  public final TextView extra;

  public final TextView full;

  public final ConstraintLayout headLayout;

  public final TextView history;

  /**
   * image holds an ImageCarousel, not an ImageView.
   */
  public final ImageCarousel image;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final TextView info;

  public final View line1;

  public final View line2;

  public final View line3;

  public final View line4;

  public final TextView name;

  public final NestedScrollView nestedScrollView2;

  /**
   * Camel-case form of the layout id new_routes.
   */
  public final TextView newRoutes;

  public final LinearProgressIndicator progressIndicator;

  public final TextView save;

  public final TextView schedule;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout.
   */
  public final Group scheduleGroup;

  public final ConstraintLayout scheduleLayout;

  public final View shadow;

  public final TextView time;

  /**
   * Boxed, so it may be null; FragmentPlaceDetailInfoBindingImpl unboxes it with safeUnbox, so
   * null counts as false there.
   */
  @Bindable
  protected Boolean mIsFavorite;

  /**
   * FragmentPlaceDetailInfoBindingImpl reads the name, info, history, extra, time, favour and view
   * texts from this item; while it is null those texts are set to null.
   */
  @Bindable
  protected PlaceDetailItem mViewModel;

  /**
   * Parameters follow the field names in ASCII order, so the capitalised ResidenceTime comes
   * first. Many parameters share a type, so a subclass that passes views in the wrong order still
   * compiles but wires the wrong views.
   */
  protected FragmentPlaceDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ResidenceTime, ImageView arrow, ConstraintLayout bodyLayout,
      TextView breakTime, ImageView circle, TextView comment, TextView commentHint,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout4, TextView coords, ImageView copy, TextView countFavor,
      TextView countViews, TextView distance, TextView edit, TextView extra, TextView full,
      ConstraintLayout headLayout, TextView history, ImageCarousel image, ImageView imageView,
      ImageView imageView2, ImageView imageView4, ImageView imageView5, TextView info, View line1,
      View line2, View line3, View line4, TextView name, NestedScrollView nestedScrollView2,
      TextView newRoutes, LinearProgressIndicator progressIndicator, TextView save,
      TextView schedule, Group scheduleGroup, ConstraintLayout scheduleLayout, View shadow,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ResidenceTime = ResidenceTime;
    this.arrow = arrow;
    this.bodyLayout = bodyLayout;
    this.breakTime = breakTime;
    this.circle = circle;
    this.comment = comment;
    this.commentHint = commentHint;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.coords = coords;
    this.copy = copy;
    this.countFavor = countFavor;
    this.countViews = countViews;
    this.distance = distance;
    this.edit = edit;
    this.extra = extra;
    this.full = full;
    this.headLayout = headLayout;
    this.history = history;
    this.image = image;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.info = info;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.name = name;
    this.nestedScrollView2 = nestedScrollView2;
    this.newRoutes = newRoutes;
    this.progressIndicator = progressIndicator;
    this.save = save;
    this.schedule = schedule;
    this.scheduleGroup = scheduleGroup;
    this.scheduleLayout = scheduleLayout;
    this.shadow = shadow;
    this.time = time;
  }

  /**
   * Left abstract so the implementation can set a dirty bit and schedule a rebind as part of
   * storing the value.
   */
  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  /**
   * Returns the last stored value, possibly null, not anything read from the views.
   */
  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  /**
   * Same pattern as setIsFavorite; the implementation uses its own dirty bit for this input.
   */
  public abstract void setViewModel(@Nullable PlaceDetailItem viewModel);

  @Nullable
  public PlaceDetailItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlaceDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated root, and it receives the root as a child only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentPlaceDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_place_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaceDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentPlaceDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_place_detail_info, null, false, component);
  }

  public static FragmentPlaceDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaceDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_place_detail_info.
    return (FragmentPlaceDetailInfoBinding)bind(component, view, R.layout.fragment_place_detail_info);
  }
}
