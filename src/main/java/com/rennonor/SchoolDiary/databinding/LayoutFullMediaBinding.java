/*
 * Binds the full media layout, a RelativeLayout holding an ImageView btnAudio and a TouchImageView
 * imgDisplay. Inflation and binding follow one path: inflate builds the view tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up btnAudio and then imgDisplay, and throws a
 * NullPointerException carrying the missing id's name if either is absent.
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

public final class LayoutFullMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final TouchImageView imgDisplay;

  private LayoutFullMediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAudio,
      @NonNull TouchImageView imgDisplay) {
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
  public static LayoutFullMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_full_media, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnAudio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      // The found view is assigned as a TouchImageView; if the view with this id is some other
      // kind, this fails with ClassCastException rather than the missing-view error.
      TouchImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      return new LayoutFullMediaBinding((RelativeLayout) rootView, btnAudio, imgDisplay);
    }
    // Example: a layout with btnAudio but no imgDisplay breaks out with id set to R.id.imgDisplay,
    // so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
