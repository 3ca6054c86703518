/*
 * Wraps the custom_item_carousel layout: a ConstraintLayout root with a ProgressLoad view and an
 * ImageView, both required. inflate creates the view tree and passes its root to bind. bind looks
 * up each child in turn and builds the binding only when both are found. Nothing is cached, so
 * each call to bind runs the lookups again.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.utils.ProgressLoad;

public final class CustomItemCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressLoad animation;

  @NonNull
  public final ImageView image;

  private CustomItemCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressLoad animation, @NonNull ImageView image) {
    this.rootView = rootView;
    this.animation = animation;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, animation then image, and id is reassigned before each one.
    // The error therefore names the first missing view; if both are absent, only animation is
    // reported.
    missingId: {
      id = R.id.animation;
      ProgressLoad animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new CustomItemCarouselBinding((ConstraintLayout) rootView, animation, image);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
