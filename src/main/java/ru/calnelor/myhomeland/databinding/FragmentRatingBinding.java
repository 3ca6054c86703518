/*
 * Exposes the ten views of the fragment_rating layout as final fields and offers static factories
 * that inflate that layout or bind an existing view to it. The inflate and bind variants all pass
 * R.layout.fragment_rating to ViewDataBinding, which returns the binding; that binding assigns
 * these fields through the protected constructor. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calnelor.myhomeland.R;

public abstract class FragmentRatingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView addPhoto;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.EditText editComment;
    @NonNull
    public final android.widget.TextView photo;
    /**
     * Typed as a ConstraintLayout container rather than a ProgressBar widget.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressBar;
    /**
     * SvgRatingBar is this app's own view class from its custom_view.rating_bar package.
     */
    @NonNull
    public final ru.calnelor.myhomeland.custom_view.rating_bar.SvgRatingBar ratingBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerPic;
    @NonNull
    public final android.widget.TextView submit;
    @NonNull
    public final android.widget.TextView textPhoto;
    @NonNull
    public final android.widget.TextView textView5;
    /**
     * Arguments arrive in alphabetical field order, not in layout order; a subclass must cast each
     * view slot to the matching type.
     */
    protected FragmentRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addPhoto
        , android.widget.ImageView close
        , android.widget.EditText editComment
        , android.widget.TextView photo
        , androidx.constraintlayout.widget.ConstraintLayout progressBar
        , ru.calnelor.myhomeland.custom_view.rating_bar.SvgRatingBar ratingBar
        , androidx.recyclerview.widget.RecyclerView recyclerPic
        , android.widget.TextView submit
        , android.widget.TextView textPhoto
        , android.widget.TextView textView5
    ) {
        // Must run before the assignments, because the parent constructor records the root view
        // and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhoto = addPhoto;
        this.close = close;
        this.editComment = editComment;
        this.photo = photo;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.recyclerPic = recyclerPic;
        this.submit = submit;
        this.textPhoto = textPhoto;
        this.textView5 = textView5;
    }

    //methods
    @NonNull
    public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component, then the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; with false, root only provides layout
        // parameters.
        return ViewDataBinding.<FragmentRatingBinding>inflateInternal(inflater, R.layout.fragment_rating, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent container; forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached root view.
        return ViewDataBinding.<FragmentRatingBinding>inflateInternal(inflater, R.layout.fragment_rating, null, false, component);
    }
    @NonNull
    public static FragmentRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRatingBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a fragment_rating layout, so the cast to this type
        // succeeds.
        return (FragmentRatingBinding)bind(component, view, R.layout.fragment_rating);
    }
}
