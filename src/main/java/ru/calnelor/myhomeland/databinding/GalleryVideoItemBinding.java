/*
 * Provides view binding for gallery_video_item: a ConstraintLayout root containing a ProgressBar
 * and an ExoPlayer PlayerView. inflate loads the layout detached, optionally appends it to the
 * given parent, and then bind resolves both children by id. The result exposes them as final
 * fields, and getRoot returns the root.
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

import com.google.android.exoplayer2.ui.PlayerView;

import ru.calnelor.myhomeland.R;

public final class GalleryVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView videoViewMain;

  private GalleryVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull PlayerView videoViewMain) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.videoViewMain = videoViewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached-then-add pattern as the image item: a true attachToParent with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.gallery_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryVideoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Lookups run in the order progressBar, then videoViewMain, and id is reassigned before each
    // one, so the error reports the first missing view; when both are absent only progressBar is
    // named.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoViewMain;
      PlayerView videoViewMain = rootView.findViewById(R.id.videoViewMain);
      if (videoViewMain == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a root of
      // another type.
      return new GalleryVideoItemBinding((ConstraintLayout) rootView, progressBar, videoViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, rather
    // than as a null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
