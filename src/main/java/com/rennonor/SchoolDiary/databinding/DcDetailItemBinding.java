/*
 * Binds one dc_detail_item layout whose root is a RelativeLayout, exposing an ImageView, a
 * TextView and two nested layouts. bind finds four children by id and uses the root itself as
 * parentLayout, then builds the binding. If a child is missing, bind throws a NullPointerException
 * naming its resource.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DcDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout lyInfo1;

  @NonNull
  public final RelativeLayout lyUser;

  /**
   * The same object as rootView, reachable as a public field, while rootView itself is read
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView textName;

  private DcDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProfile,
      @NonNull LinearLayout lyInfo1, @NonNull RelativeLayout lyUser,
      @NonNull RelativeLayout parentLayout, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.lyInfo1 = lyInfo1;
    this.lyUser = lyUser;
    this.parentLayout = parentLayout;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent with attachToParent false gives the row its layout parameters without adding it, for
   * containers that add the view themselves. true calls addView and needs a non-null parent.
   */
  @NonNull
  public static DcDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found in a fixed order. The first one missing ends the block with id still naming
   * it. Example: without lyUser, imgProfile and lyInfo1 are found, and the message names
   * R.id.lyUser.
   */
  @NonNull
  public static DcDetailItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.lyInfo1;
      LinearLayout lyInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo1 == null) {
        break missingId;
      }

      id = R.id.lyUser;
      RelativeLayout lyUser = ViewBindings.findChildViewById(rootView, id);
      if (lyUser == null) {
        break missingId;
      }

      // Taken from the root without a lookup, because findChildViewById searches only descendants
      // and would never match the root. The cast fails if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView and parentLayout refer to the same
      // object.
      return new DcDetailItemBinding((RelativeLayout) rootView, imgProfile, lyInfo1, lyUser,
          parentLayout, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
