/*
 * Exposes fifteen views of the fragment_add_schedule layout as final fields, set once by the
 * protected constructor: texts, a close image, a RecyclerView named days and a plain View named
 * line3. The static inflate and bind factories resolve to that layout through
 * ViewDataBinding.inflateInternal or the base bind lookup. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take a
 * component.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.calnelor.myhomeland.R;

/**
 * Holds no bindable variable, so callers only read view references from it.
 */
public abstract class FragmentAddScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView breakText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView days;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView endBreak;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView endTextBreak;

  /**
   * Typed as View rather than TextView, so only plain View operations are available on it.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView startBreak;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView startTextBreak;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the order of the field names, which differs from the slot order in the
   * layout. A subclass must pass views in exactly this order, or TextViews of the same type would
   * end up in the wrong fields.
   */
  protected FragmentAddScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView breakText, ImageView close, RecyclerView days, TextView end, TextView endBreak,
      TextView endText, TextView endTextBreak, View line3, TextView saveBtn, TextView scheduleText,
      TextView start, TextView startBreak, TextView startText, TextView startTextBreak,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakText = breakText;
    this.close = close;
    this.days = days;
    this.end = end;
    this.endBreak = endBreak;
    this.endText = endText;
    this.endTextBreak = endTextBreak;
    this.line3 = line3;
    this.saveBtn = saveBtn;
    this.scheduleText = scheduleText;
    this.start = start;
    this.startBreak = startBreak;
    this.startText = startText;
    this.startTextBreak = startTextBreak;
    this.title = title;
  }

  @NonNull
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the deprecated four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentAddScheduleBinding>inflateInternal(inflater, R.layout.fragment_add_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentAddScheduleBinding>inflateInternal(inflater, R.layout.fragment_add_schedule, null, false, component);
  }

  public static FragmentAddScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_add_schedule, and the cast assumes the
    // lookup returns this binding type.
    return (FragmentAddScheduleBinding)bind(component, view, R.layout.fragment_add_schedule);
  }
}
