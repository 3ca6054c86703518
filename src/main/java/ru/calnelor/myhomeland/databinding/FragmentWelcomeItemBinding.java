/*
 * Binding for one page item of the welcome screen: it holds a content text view, an image view and
 * a page text view, which the subclass constructor fills. Static factories either inflate
 * R.layout.fragment_welcome_item or bind a view already inflated from it. No variables are
 * declared, so callers set text and images on the fields directly.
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

import ru.calnelor.myhomeland.R;

public abstract class FragmentWelcomeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView page;

    /**
     * Views are stored in parameter order; the subclass must cast its slots to match.
     */
    protected FragmentWelcomeItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView content, ImageView image, TextView page) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
        this.page = page;
    }

    @NonNull
    public static FragmentWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for its root; attachToRoot
        // decides whether the root is added to the parent.
        return ViewDataBinding.<FragmentWelcomeItemBinding>inflateInternal(inflater, R.layout.fragment_welcome_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less inflation, suited to a pager that attaches the view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the parent-less overload, but with the caller's component.
        return ViewDataBinding.<FragmentWelcomeItemBinding>inflateInternal(inflater, R.layout.fragment_welcome_item, null, false, component);
    }

    public static FragmentWelcomeItemBinding bind(@NonNull View view) {
        // Wraps an existing view tree without inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWelcomeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (FragmentWelcomeItemBinding)bind(component, view, R.layout.fragment_welcome_item);
    }
}
