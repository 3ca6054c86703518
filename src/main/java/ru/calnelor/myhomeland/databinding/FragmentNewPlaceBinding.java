/*
 * Holds the views of the fragment_new_place layout as typed fields, along with the
 * NewPlaceViewModel that the layout binds to. Every field is final and non-null, and each is
 * filled once from the views that a subclass finds in the inflated tree. All static inflate and
 * bind overloads end in ViewDataBinding's inflateInternal or bind, called with
 * R.layout.fragment_new_place, and they return a concrete subclass such as
 * FragmentNewPlaceBindingImpl. Callers inflate or bind first and then call setViewModel. Until a
 * model is set, a rebind finds no model and writes null text into the bound views.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.custom_view.custom_spinner.CustomSpinner;
import ru.calnelor.myhomeland.custom_view.custom_spinner.NothingSelectedSpinner;
import ru.calnelor.myhomeland.ui.newplace.NewPlaceViewModel;

public abstract class FragmentNewPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView addPhoto;

  @NonNull
  public final TextView addPlace;

  @NonNull
  public final TextView addSchedule;

  @NonNull
  public final MaterialCheckBox aroundTheClock;

  @NonNull
  public final TextView aroundTheClockText;

  @NonNull
  public final NothingSelectedSpinner category;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView coordButton;

  @NonNull
  public final TextView coords;

  @NonNull
  public final CustomSpinner extraCategory;

  @NonNull
  public final EditText info;

  @NonNull
  public final TextView infoPhoto;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line6;

  @NonNull
  public final EditText name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialCheckBox noSchedule;

  @NonNull
  public final TextView noScheduleText;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView recyclerPic;

  @NonNull
  public final TextView region;

  @NonNull
  public final RecyclerView schedule;

  @NonNull
  public final MaterialCheckBox setSchedule;

  @NonNull
  public final TextView setScheduleText;

  @NonNull
  public final EditText startHours;

  @NonNull
  public final TextView startHoursText;

  @NonNull
  public final EditText startMinutes;

  @NonNull
  public final TextView startMinutesText;

  @NonNull
  public final TextView textCoords;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPhoto;

  @NonNull
  public final TextView textRecommendTime;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textView2;

  /**
   * The current model, read on every rebind and by the text listeners in the subclass. While it is
   * null, rebinds write null text and edits made in the bound fields are not stored anywhere.
   */
  @Bindable
  protected NewPlaceViewModel mViewModel;

  /**
   * Receives views already located in the inflated tree, in the same order as the fields.
   * _localFieldCount is the number of observable slots the subclass tracks;
   * FragmentNewPlaceBindingImpl passes 5, one for each LiveData it registers.
   */
  protected FragmentNewPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView addPhoto, TextView addPlace, TextView addSchedule,
      MaterialCheckBox aroundTheClock, TextView aroundTheClockText, NothingSelectedSpinner category,
      ChipGroup chipGroup, ImageView close, ConstraintLayout constraintLayout, ImageView coordButton,
      TextView coords, CustomSpinner extraCategory, EditText info, TextView infoPhoto, View line1,
      View line2, View line6, EditText name, NestedScrollView nestedScrollView,
      MaterialCheckBox noSchedule, TextView noScheduleText, ConstraintLayout parent,
      ConstraintLayout progressBar, RecyclerView recyclerPic, TextView region, RecyclerView schedule,
      MaterialCheckBox setSchedule, TextView setScheduleText, EditText startHours,
      TextView startHoursText, EditText startMinutes, TextView startMinutesText, TextView textCoords,
      TextView textInfo, TextView textPhoto, TextView textRecommendTime, TextView textTime,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addPhoto = addPhoto;
    this.addPlace = addPlace;
    this.addSchedule = addSchedule;
    this.aroundTheClock = aroundTheClock;
    this.aroundTheClockText = aroundTheClockText;
    this.category = category;
    this.chipGroup = chipGroup;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.coordButton = coordButton;
    this.coords = coords;
    this.extraCategory = extraCategory;
    this.info = info;
    this.infoPhoto = infoPhoto;
    this.line1 = line1;
    this.line2 = line2;
    this.line6 = line6;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.noSchedule = noSchedule;
    this.noScheduleText = noScheduleText;
    this.parent = parent;
    this.progressBar = progressBar;
    this.recyclerPic = recyclerPic;
    this.region = region;
    this.schedule = schedule;
    this.setSchedule = setSchedule;
    this.setScheduleText = setScheduleText;
    this.startHours = startHours;
    this.startHoursText = startHoursText;
    this.startMinutes = startMinutes;
    this.startMinutesText = startMinutesText;
    this.textCoords = textCoords;
    this.textInfo = textInfo;
    this.textPhoto = textPhoto;
    this.textRecommendTime = textRecommendTime;
    this.textTime = textTime;
    this.textView2 = textView2;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted, and the
   * next pass then shows empty values.
   */
  public abstract void setViewModel(@Nullable NewPlaceViewModel viewModel);

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the new tree is added to
   * root; otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentNewPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same inflation, but with a binding component chosen by the caller, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentNewPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the base class build the binding that belongs to
    // fragment_new_place, so the generic call returns this type.
    return ViewDataBinding.<FragmentNewPlaceBinding>inflateInternal(inflater, R.layout.fragment_new_place, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentNewPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPlaceBinding>inflateInternal(inflater, R.layout.fragment_new_place, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one. The view must be the root
   * of a fragment_new_place layout.
   */
  public static FragmentNewPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is given this layout's id and builds the binding for
    // that layout.
    return (FragmentNewPlaceBinding)bind(component, view, R.layout.fragment_new_place);
  }
}
