/*
 * Binds the folder_gallery_item layout, rooted in a LinearLayout, to six required child views: two
 * TextViews, two FrameLayouts, a SquareImageView and a plain ImageView. Both inflate overloads end
 * in bind, which looks the ids up in declaration order and builds the holder only when every one
 * is present. When a lookup fails, that view's id is converted to its resource name and thrown in
 * a NullPointerException, and no holder is created.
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

public final class FolderGalleryItemBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  @NonNull

  public final TextView folderDetails;

  @NonNull

  public final FrameLayout frmQueue;

  @NonNull

  public final FrameLayout galleryContainer;

  /**
   * Uses the app's own SquareImageView type, so the view with R.id.imgQueue must be an instance of
   * it, or bind fails with a ClassCastException at the assignment.
   */
  @NonNull

  public final SquareImageView imgQueue;

  @NonNull

  public final ImageView imgQueueMultiSelected;

  @NonNull

  public final TextView title;

  private FolderGalleryItemBinding(@NonNull final LinearLayout rootView,

      @NonNull final TextView folderDetails, @NonNull final FrameLayout frmQueue,

      @NonNull final FrameLayout galleryContainer, @NonNull final SquareImageView imgQueue,

      @NonNull final ImageView imgQueueMultiSelected, @NonNull final TextView title) {

    this.rootView = rootView;

    this.folderDetails = folderDetails;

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

  public static FolderGalleryItemBinding inflate(@NonNull final LayoutInflater inflater) {

    // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static FolderGalleryItemBinding inflate(@NonNull final LayoutInflater inflater,

      @Nullable final ViewGroup parent, final boolean attachToParent) {

    final View root = inflater.inflate(R.layout.folder_gallery_item, parent, false);

    // A true flag with a null parent would fail at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {

      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull

  public static FolderGalleryItemBinding bind(@NonNull final View rootView) {

    // Holds the last id attempted. It is only read on the error path below.
    int id;

    missingId:

    {

      id = R.id.folderDetails;

      final TextView folderDetails = ViewBindings.findChildViewById(rootView, id);

      if (folderDetails == null) {

        break missingId;
      }

      id = R.id.frmQueue;

      final FrameLayout frmQueue = ViewBindings.findChildViewById(rootView, id);

      if (frmQueue == null) {

        break missingId;
      }

      id = R.id.galleryContainer;

      final FrameLayout galleryContainer = ViewBindings.findChildViewById(rootView, id);

      if (galleryContainer == null) {

        break missingId;
      }

      id = R.id.imgQueue;

      final SquareImageView imgQueue = ViewBindings.findChildViewById(rootView, id);

      if (imgQueue == null) {

        break missingId;
      }

      // For example, if the first four views exist but imgQueueMultiSelected does not, id is
      // R.id.imgQueueMultiSelected when the block is left, and title is never searched.
      id = R.id.imgQueueMultiSelected;

      final ImageView imgQueueMultiSelected = ViewBindings.findChildViewById(rootView, id);

      if (imgQueueMultiSelected == null) {

        break missingId;
      }

      id = R.id.title;

      final TextView title = ViewBindings.findChildViewById(rootView, id);

      if (title == null) {

        break missingId;
      }

      // The cast needs the root to be a LinearLayout, the same type getRoot returns.
      return new FolderGalleryItemBinding((LinearLayout) rootView, folderDetails, frmQueue,

          galleryContainer, imgQueue, imgQueueMultiSelected, title);
    }

    final String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
