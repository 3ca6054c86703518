/*
 * Holds typed references to the four views of the welcome screen layout (skip button, indicator
 * strip, transparent card and intro ViewPager2) and offers static factories that create or attach
 * a binding for R.layout.fragment_welcome_screen. The inflate overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which pass
 * the layout id, parent and attach flag to ViewDataBinding.inflateInternal. bind follows the same
 * route for a view that is already inflated. The class is abstract, so callers get the concrete
 * binding back from those library calls, and its view fields are set once in the constructor.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.custom_view.indicator_layout.IndicatorLayout;
import ru.calnelor.myhomeland.custom_view.indicator_layout.TransparentCardView;

public abstract class FragmentWelcomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final IndicatorLayout indicatorLayout;

  @NonNull
  public final TransparentCardView transparentCardView;

  @NonNull
  public final ViewPager2 vpIntroSlider;

  /**
   * Hands component, root and local field count to ViewDataBinding before storing the views, which
   * the concrete subclass supplies already looked up.
   */
  protected FragmentWelcomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSkip, IndicatorLayout indicatorLayout, TransparentCardView transparentCardView,
      ViewPager2 vpIntroSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSkip = buttonSkip;
    this.indicatorLayout = indicatorLayout;
    this.transparentCardView = transparentCardView;
    this.vpIntroSlider = vpIntroSlider;
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching concrete binding; with
    // attachToRoot false the root only supplies layout params.
    return ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentWelcomeScreenBinding>inflateInternal(inflater, R.layout.fragment_welcome_screen, null, false, component);
  }

  public static FragmentWelcomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_welcome_screen.
    return (FragmentWelcomeScreenBinding)bind(component, view, R.layout.fragment_welcome_screen);
  }
}
