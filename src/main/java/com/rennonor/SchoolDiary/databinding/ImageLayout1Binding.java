/*
 * Holds the single image view of a layout rooted at a relative layout, built either by inflating
 * that layout or by binding a view that is already inflated. bind requires the image to exist
 * under the root and otherwise throws with its resource name.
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

public final class ImageLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDisplay1;

  private ImageLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDisplay1) {
    this.rootView = rootView;
    this.imgDisplay1 = imgDisplay1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here; attaching happens on the
    // next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayout1Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgDisplay1;
      ImageView imgDisplay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay1 == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ImageLayout1Binding((RelativeLayout) rootView, imgDisplay1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
