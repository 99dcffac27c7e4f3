/*
 * Gives typed, non-null access to the two children of the fullscreen_image_layout layout, a Button
 * and a TouchImageView, under a RelativeLayout root. inflate builds the layout and hands its root
 * to bind. bind looks up both ids in order and either returns a complete binding or throws an
 * exception naming the first missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.view.TouchImageView;

public final class FullscreenImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TouchImageView imgDisplay;

  private FullscreenImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull TouchImageView imgDisplay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgDisplay = imgDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root, not parent, is returned for bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fullscreen_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      // The view with this id must be a TouchImageView, or the assignment throws
      // ClassCastException.
      TouchImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new FullscreenImageLayoutBinding((RelativeLayout) rootView, btnClose, imgDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
