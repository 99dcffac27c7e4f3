/*
 * Gives typed, non-null access to the gallery layout: a RelativeLayout root with a GridView and an
 * ImageView. inflate builds the layout and passes its root to bind. bind looks up gridGallery and
 * then imgNoMedia, and constructs the binding only when both exist.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class GalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridGallery;

  @NonNull
  public final ImageView imgNoMedia;

  private GalleryBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridGallery,
      @NonNull ImageView imgNoMedia) {
    this.rootView = rootView;
    this.gridGallery = gridGallery;
    this.imgNoMedia = imgNoMedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back for bind; parent, if any, only
    // supplies layout parameters. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.gridGallery;
      GridView gridGallery = ViewBindings.findChildViewById(rootView, id);
      if (gridGallery == null) {
        break missingId;
      }

      id = R.id.imgNoMedia;
      ImageView imgNoMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMedia == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new GalleryBinding((RelativeLayout) rootView, gridGallery, imgNoMedia);
    }
    // Reached only by a break. If gridGallery is missing, imgNoMedia is never looked up, and
    // gridGallery's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
