/*
 * Holds the views of an image cell with a progress bar: the relative-layout root, which is exposed
 * a second time as imageLayout, plus an image view and a progress bar found beneath it. bind
 * checks the image first and the progress bar second, and throws with the name of the first one it
 * cannot find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ImageLoaderAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind passes the cast root for both fields.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final ProgressBar progressBar;

  private ImageLoaderAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imgDisplay,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imgDisplay = imgDisplay;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLoaderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLoaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the parent only supplies layout parameters, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.image_loader_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLoaderAdapterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Taken straight from the root instead of searched for, so it cannot be missing; a root that
      // is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout imageLayout = (RelativeLayout) rootView;

      id = R.id.imgDisplay;
      ImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ImageLoaderAdapterBinding((RelativeLayout) rootView, imageLayout, imgDisplay,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
