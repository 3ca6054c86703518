/*
 * Exposes the nine views of the item_schedule layout, plus a bindable ScheduleItem kept in
 * mScheduleItem. The views are grouped under the names weekDay, workTime and breakTime, each with
 * a companion …Text view, alongside editBtn, line and the item container. getScheduleItem reads
 * the field, and setScheduleItem is left abstract for a subclass. The inflate and bind overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to ViewDataBinding
 * with R.layout.item_schedule.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.ui.place.ScheduleItem;

public abstract class ItemScheduleBinding extends ViewDataBinding {
  @NonNull
  public final TextView breakTime;

  @NonNull
  public final TextView breakTimeText;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final View line;

  @NonNull
  public final TextView weekDay;

  @NonNull
  public final TextView weekDayText;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final TextView workTimeText;

  /**
   * Read through getScheduleItem; it is meant to be set through setScheduleItem rather than
   * assigned directly.
   */
  @Bindable
  protected ScheduleItem mScheduleItem;

  /**
   * Parameters come in alphabetical name order, not layout order, so a subclass must pass each
   * view in the matching position or the fields get swapped.
   */
  protected ItemScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView breakTime, TextView breakTimeText, TextView editBtn, ConstraintLayout item,
      View line, TextView weekDay, TextView weekDayText, TextView workTime, TextView workTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakTime = breakTime;
    this.breakTimeText = breakTimeText;
    this.editBtn = editBtn;
    this.item = item;
    this.line = line;
    this.weekDay = weekDay;
    this.weekDayText = weekDayText;
    this.workTime = workTime;
    this.workTimeText = workTimeText;
  }

  /**
   * Implementations receive a possibly null item.
   */
  public abstract void setScheduleItem(@Nullable ScheduleItem scheduleItem);

  @Nullable
  public ScheduleItem getScheduleItem() {
    return mScheduleItem;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. false only uses root for layout
    // parameters.
    return ViewDataBinding.<ItemScheduleBinding>inflateInternal(inflater, R.layout.item_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attachment: the caller must place getRoot() in a parent.
    return ViewDataBinding.<ItemScheduleBinding>inflateInternal(inflater, R.layout.item_schedule, null, false, component);
  }

  public static ItemScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_schedule on this view and casts it to this type.
    return (ItemScheduleBinding)bind(component, view, R.layout.item_schedule);
  }
}
