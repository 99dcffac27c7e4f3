/*
 * Binds the fullscreen image layout, a RelativeLayout root with an ImageView btnAudio and a
 * TouchImageView imgDisplay. It has the same shape as the full media binding but inflates
 * R.layout.layout_fullscreen_image. Both inflate overloads inflate that layout and delegate to
 * bind. bind checks the two children in order and returns a binding holding both, or throws a
 * NullPointerException naming whichever id it failed on first.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.view.TouchImageView;

public final class LayoutFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final TouchImageView imgDisplay;

  /**
   * Private; bind calls it only after both children were found non-null.
   */
  private LayoutFullscreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAudio, @NonNull TouchImageView imgDisplay) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.imgDisplay = imgDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent, if any, only supplies layout
    // params until addView below.
    View root = inflater.inflate(R.layout.layout_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // btnAudio is checked first, so when both children are missing the error names btnAudio.
      id = R.id.btnAudio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      TouchImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException here,
      // after both lookups succeeded.
      return new LayoutFullscreenImageBinding((RelativeLayout) rootView, btnAudio, imgDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
