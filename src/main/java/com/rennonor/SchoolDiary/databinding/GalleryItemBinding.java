/*
 * Gives typed, non-null access to the views of one gallery_item layout: a LinearLayout root
 * containing two FrameLayout views, a SquareImageView, an ImageView and a TextView. inflate builds
 * the layout and passes its root to bind, and bind also works on an already inflated root. bind
 * resolves the five ids in a fixed order and builds the binding only when all are present.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.view.SquareImageView;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmQueue;

  @NonNull
  public final FrameLayout galleryContainer;

  @NonNull
  public final SquareImageView imgQueue;

  @NonNull
  public final ImageView imgQueueMultiSelected;

  @NonNull
  public final TextView title;

  private GalleryItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frmQueue,
      @NonNull FrameLayout galleryContainer, @NonNull SquareImageView imgQueue,
      @NonNull ImageView imgQueueMultiSelected, @NonNull TextView title) {
    this.rootView = rootView;
    this.frmQueue = frmQueue;
    this.galleryContainer = galleryContainer;
    this.imgQueue = imgQueue;
    this.imgQueueMultiSelected = imgQueueMultiSelected;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass the container as parent with attachToParent false to take layout parameters from it
   * without adding the view; true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.frmQueue;
      FrameLayout frmQueue = ViewBindings.findChildViewById(rootView, id);
      if (frmQueue == null) {
        break missingId;
      }

      id = R.id.galleryContainer;
      FrameLayout galleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryContainer == null) {
        break missingId;
      }

      id = R.id.imgQueue;
      // The view with this id must be a SquareImageView; any other view type makes the assignment
      // throw ClassCastException.
      SquareImageView imgQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgQueue == null) {
        break missingId;
      }

      id = R.id.imgQueueMultiSelected;
      ImageView imgQueueMultiSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgQueueMultiSelected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, after all five lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new GalleryItemBinding((LinearLayout) rootView, frmQueue, galleryContainer, imgQueue,
          imgQueueMultiSelected, title);
    }
    // For example, with title absent, the first four lookups pass, id is R.id.title at the break,
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
