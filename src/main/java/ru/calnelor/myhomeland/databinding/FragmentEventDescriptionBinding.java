/*
 * Holds the event-description screen's views and a bindable EventDescripItem model. setModel is
 * left abstract, while getModel returns whatever is stored in mModel. The static inflate and bind
 * overloads all target R.layout.fragment_event_description, and the short forms supply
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.EventDescripItem;

public abstract class FragmentEventDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateText2;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  /**
   * This field is protected so a subclass's setModel can store into it. It stays null until
   * something assigns it, because the constructor never sets it.
   */
  @Bindable
  protected EventDescripItem mModel;

  /**
   * Stores the fourteen views in the order given, including two ImageViews, close and image; a
   * subclass must pass them in exactly this order.
   */
  protected FragmentEventDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, TextView dateEnd, TextView dateStart, TextView dateText,
      TextView dateText2, TextView extra, TextView history, ImageView image, TextView info,
      TextView name, TextView place, TextView region, TextView timeEnd, TextView timeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.dateText = dateText;
    this.dateText2 = dateText2;
    this.extra = extra;
    this.history = history;
    this.image = image;
    this.info = info;
    this.name = name;
    this.place = place;
    this.region = region;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
  }

  /**
   * The base class only declares this method, so storing the value and refreshing the views depend
   * on the subclass implementation.
   */
  public abstract void setModel(@Nullable EventDescripItem model);

  @Nullable
  public EventDescripItem getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentEventDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and casts the result to this
    // type.
    return ViewDataBinding.<FragmentEventDescriptionBinding>inflateInternal(inflater, R.layout.fragment_event_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the view is created detached.
    return ViewDataBinding.<FragmentEventDescriptionBinding>inflateInternal(inflater, R.layout.fragment_event_description, null, false, component);
  }

  public static FragmentEventDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast relies on that view coming from fragment_event_description.
    return (FragmentEventDescriptionBinding)bind(component, view, R.layout.fragment_event_description);
  }
}
