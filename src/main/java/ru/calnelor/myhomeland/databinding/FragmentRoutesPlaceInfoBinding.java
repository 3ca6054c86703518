/*
 * Abstract binding for the place-info layout shown along a route. It exposes one final field per
 * id'd view, two bindable variables (an isFavorite flag and a PlaceDetailItem), and static
 * factories that either inflate R.layout.fragment_routes_place_info or bind a view already
 * inflated from it. The subclass supplies the setters that store the variables and schedule
 * rebinds. Callers read views through the public fields once inflate or bind has returned. The
 * deprecated overloads take an explicit binding component, and the others pass DataBindingUtil's
 * default.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.model.PlaceDetailItem;

public abstract class FragmentRoutesPlaceInfoBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once by the constructor and is non-null afterwards; field names
     * match the layout's view ids as written, capitals included.
     */
    @NonNull
    public final TextView ResidenceTime;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final TextView breakTime;
    @NonNull
    public final ImageView circle;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final TextView coords;
    @NonNull
    public final ImageView copy;
    @NonNull
    public final TextView countFavor;
    @NonNull
    public final TextView countViews;
    @NonNull
    public final TextView distance;
    @NonNull
    public final TextView extra;
    @NonNull
    public final TextView full;
    @NonNull
    public final ConstraintLayout headLayout;
    @NonNull
    public final TextView history;
    /**
     * A third-party carousel widget rather than a plain ImageView, so image loading goes through
     * its own API.
     */
    @NonNull
    public final ImageCarousel image;
    @NonNull
    public final ConstraintLayout imageConstrain;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final TextView info;
    /**
     * The line fields are typed as plain View because only their position and visibility matter to
     * this class.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final TextView name;
    @NonNull
    public final NestedScrollView nestedScrollView2;
    /**
     * Material progress indicator for the place screen; nothing in this class drives it.
     */
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final TextView removeFromRoute;
    @NonNull
    public final TextView schedule;
    @NonNull
    public final ConstraintLayout scheduleLayout;
    @NonNull
    public final TextView time;
    @Bindable
    protected Boolean mIsFavorite;
    /**
     * Place details that the subclass copies into the text views on each binding pass; null leaves
     * those views without text.
     */
    @Bindable
    protected PlaceDetailItem mViewModel;

    /**
     * Parameters come in alphabetical field order and are stored unchanged, so the subclass must
     * cast its slot array into exactly this order.
     */
    protected FragmentRoutesPlaceInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView ResidenceTime, ImageView arrow,
        ConstraintLayout bodyLayout, TextView breakTime, ImageView circle,
        ImageView closeButton, ConstraintLayout constraintLayout1,
        ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout4,
        TextView coords, ImageView copy, TextView countFavor, TextView countViews,
        TextView distance, TextView extra, TextView full, ConstraintLayout headLayout,
        TextView history, ImageCarousel image, ConstraintLayout imageConstrain,
        ImageView imageView, ImageView imageView4, ImageView imageView5, TextView info,
        View line1, View line2, View line3, View line4, TextView name,
        NestedScrollView nestedScrollView2, LinearProgressIndicator progressIndicator,
        TextView removeFromRoute, TextView schedule, ConstraintLayout scheduleLayout,
        TextView time) {
        // _localFieldCount is the number of observable fields the subclass watches; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ResidenceTime = ResidenceTime;
        this.arrow = arrow;
        this.bodyLayout = bodyLayout;
        this.breakTime = breakTime;
        this.circle = circle;
        this.closeButton = closeButton;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout4 = constraintLayout4;
        this.coords = coords;
        this.copy = copy;
        this.countFavor = countFavor;
        this.countViews = countViews;
        this.distance = distance;
        this.extra = extra;
        this.full = full;
        this.headLayout = headLayout;
        this.history = history;
        this.image = image;
        this.imageConstrain = imageConstrain;
        this.imageView = imageView;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.info = info;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.name = name;
        this.nestedScrollView2 = nestedScrollView2;
        this.progressIndicator = progressIndicator;
        this.removeFromRoute = removeFromRoute;
        this.schedule = schedule;
        this.scheduleLayout = scheduleLayout;
        this.time = time;
    }

    /**
     * Abstract so the subclass decides whether storing the value also marks bindings dirty.
     */
    public abstract void setIsFavorite(@Nullable Boolean isFavorite);

    @Nullable
    public Boolean getIsFavorite() {
        return mIsFavorite;
    }

    /**
     * The concrete implementation stores the item and schedules a rebind that refreshes the text
     * views.
     */
    public abstract void setViewModel(@Nullable PlaceDetailItem viewModel);

    @Nullable
    public PlaceDetailItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRoutesPlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRoutesPlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for its root; root
        // and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<FragmentRoutesPlaceInfoBinding>inflateInternal(inflater, R.layout.fragment_routes_place_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRoutesPlaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout params are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRoutesPlaceInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the parent-less overload, but with the caller's component.
        return ViewDataBinding.<FragmentRoutesPlaceInfoBinding>inflateInternal(inflater, R.layout.fragment_routes_place_info, null, false, component);
    }

    public static FragmentRoutesPlaceInfoBinding bind(@NonNull View view) {
        // For a view tree that is already inflated; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRoutesPlaceInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout; a view from another layout yields a
        // different binding type.
        return (FragmentRoutesPlaceInfoBinding)bind(component, view, R.layout.fragment_routes_place_info);
    }
}
