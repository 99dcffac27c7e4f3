/*
 * Binds the floating_layout layout, whose root is a FrameLayout, to a holder exposing an ImageView
 * stored as btnClose, a GraphicOverlay, a CameraSourcePreview and an inner RelativeLayout. bind
 * resolves these four in a fixed order and returns the holder only when each one is present. The
 * first absent id is turned into its resource name and thrown in a NullPointerException. The
 * fields are final and set once in the private constructor, so callers reach the views only
 * through inflate or bind.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.face.detection.CameraSourcePreview;
import com.rennonor.SchoolDiary.face.detection.GraphicOverlay;

public final class FloatingLayoutBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;

  @NonNull

  public final ImageView btnClose;

  @NonNull

  public final GraphicOverlay faceOverlay;

  @NonNull

  public final CameraSourcePreview preview;

  /**
   * A RelativeLayout found under the FrameLayout root, separate from the view returned by getRoot.
   */
  @NonNull

  public final RelativeLayout rootContainer;

  private FloatingLayoutBinding(@NonNull final FrameLayout rootView,

      @NonNull final ImageView btnClose, @NonNull final GraphicOverlay faceOverlay,

      @NonNull final CameraSourcePreview preview, @NonNull final RelativeLayout rootContainer) {

    this.rootView = rootView;

    this.btnClose = btnClose;

    this.faceOverlay = faceOverlay;

    this.preview = preview;

    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull

  public FrameLayout getRoot() {

    return rootView;
  }

  @NonNull

  public static FloatingLayoutBinding inflate(@NonNull final LayoutInflater inflater) {

    return inflate(inflater, null, false);
  }

  @NonNull

  public static FloatingLayoutBinding inflate(@NonNull final LayoutInflater inflater,

      @Nullable final ViewGroup parent, final boolean attachToParent) {

    // Only layout params come from parent at this point. Adding the view to parent happens just
    // below, when requested.
    final View root = inflater.inflate(R.layout.floating_layout, parent, false);

    if (attachToParent) {

      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull

  public static FloatingLayoutBinding bind(@NonNull final View rootView) {

    int id;

    missingId:

    {

      id = R.id.btn_close;

      final ImageView btnClose = ViewBindings.findChildViewById(rootView, id);

      if (btnClose == null) {

        break missingId;
      }

      // The GraphicOverlay and CameraSourcePreview lookups return null when absent, just like the
      // stock widgets, and land in the same error path.
      id = R.id.faceOverlay;

      final GraphicOverlay faceOverlay = ViewBindings.findChildViewById(rootView, id);

      if (faceOverlay == null) {

        break missingId;
      }

      id = R.id.preview;

      final CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);

      if (preview == null) {

        break missingId;
      }

      id = R.id.root_container;

      final RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);

      if (rootContainer == null) {

        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FloatingLayoutBinding((FrameLayout) rootView, btnClose, faceOverlay, preview,

          rootContainer);
    }

    final String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
