/*
 * Holds typed references to the views of the parent_connect_thumbnail layout, whose root is a
 * ConstraintLayout. bind looks up three children by id and throws a NullPointerException naming
 * the first one it cannot find. The parentCommentThumbnailLayout field is filled from the root
 * itself, so it and the private rootView returned by getRoot are the same object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ParentConnectThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelImgButton;

  @NonNull
  public final ConstraintLayout parentCommentThumbnailLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView thumbnailImgView;

  private ParentConnectThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelImgButton,
      @NonNull ConstraintLayout parentCommentThumbnailLayout, @NonNull TextView textView5,
      @NonNull ImageView thumbnailImgView) {
    this.rootView = rootView;
    this.cancelImgButton = cancelImgButton;
    this.parentCommentThumbnailLayout = parentCommentThumbnailLayout;
    this.textView5 = textView5;
    this.thumbnailImgView = thumbnailImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentConnectThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentConnectThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.parent_connect_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentConnectThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that was not found.
      id = R.id.cancel_img_button;
      ImageButton cancelImgButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelImgButton == null) {
        break missingId;
      }

      // No lookup or null check: the root itself fills this field, and a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout parentCommentThumbnailLayout = (ConstraintLayout) rootView;

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.thumbnail_img_view;
      ImageView thumbnailImgView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImgView == null) {
        break missingId;
      }

      // The first two constructor arguments are the same view, which makes rootView and
      // parentCommentThumbnailLayout identical.
      return new ParentConnectThumbnailBinding((ConstraintLayout) rootView, cancelImgButton,
          parentCommentThumbnailLayout, textView5, thumbnailImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
