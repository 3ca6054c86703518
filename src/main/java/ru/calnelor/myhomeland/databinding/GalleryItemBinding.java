/*
 * Binds the gallery_item layout, a ConstraintLayout root holding a zoomable TouchImageView and a
 * ProgressBar, through plain view binding rather than data binding. Both inflate overloads end in
 * bind, which looks up each child by id and either returns a binding holding the root and both
 * views or throws, naming the first id it could not find.
 */
package ru.calnelor.myhomeland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calnelor.myhomeland.R;
import ru.calnelor.myhomeland.custom_view.image_view.TouchImageView;

public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView imageViewMain;

  @NonNull
  public final ProgressBar progressBar;

  private GalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView imageViewMain, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageViewMain = imageViewMain;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand; with
    // attachToParent true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.imageViewMain;
      TouchImageView imageViewMain = rootView.findViewById(R.id.imageViewMain);
      if (imageViewMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's ConstraintLayout; a root of any other type
      // throws ClassCastException.
      return new GalleryItemBinding((ConstraintLayout) rootView, imageViewMain, progressBar);
    }
    // Example: if progressBar is absent, id still holds R.id.progressBar, so the message names
    // that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
