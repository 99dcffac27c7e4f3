/*
 * Binds the media_grid_type_layout layout, whose root is a LinearLayout. It exposes a CardView, an
 * ImageView, three text views and nested LinearLayouts. inflate builds the tree and always
 * finishes in bind, which can also take a root created elsewhere. bind resolves the children in
 * order and throws with the first missing id. The layout field and getRoot return the same root
 * object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class MediaGridTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView gridTitle;

  @NonNull
  public final TextView imageId;

  @NonNull
  public final ImageView imageView;

  /**
   * The root view itself, not a child; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView txtFileName;

  private MediaGridTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull TextView gridTitle, @NonNull TextView imageId, @NonNull ImageView imageView,
      @NonNull LinearLayout layout, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull TextView txtFileName) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.gridTitle = gridTitle;
    this.imageId = imageId;
    this.imageView = imageView;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.txtFileName = txtFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaGridTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root; a given parent is used only for the
    // root's layout params.
    View root = inflater.inflate(R.layout.media_grid_type_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGridTypeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.gridTitle;
      TextView gridTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridTitle == null) {
        break missingId;
      }

      id = R.id.imageId;
      TextView imageId = ViewBindings.findChildViewById(rootView, id);
      if (imageId == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup for layout: findChildViewById searches only descendants of rootView, so the root
      // itself is cast and used. A root that is not a LinearLayout throws ClassCastException here,
      // before layout1 is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // Example: if layout1 is absent, the four earlier views were found and id is R.id.layout1
      // when the block breaks, so the message names layout1.
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      // rootView and layout are the same object, so getRoot() and the layout field return one
      // LinearLayout.
      return new MediaGridTypeLayoutBinding((LinearLayout) rootView, cardview, gridTitle, imageId,
          imageView, layout, layout1, layout2, txtFileName);
    }
    // Uses the id set by the last assignment before the break, which is the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
