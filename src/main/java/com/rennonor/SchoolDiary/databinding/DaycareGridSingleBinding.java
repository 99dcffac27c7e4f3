/*
 * Binds the two child views of the daycare_grid_single layout, an ImageView and a TextView, to
 * typed fields on a RelativeLayout root. Both inflate overloads end in bind, which finds both
 * views by id or throws a NullPointerException naming the first one that is missing.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DaycareGridSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private DaycareGridSingleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView picture,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.picture = picture;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareGridSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareGridSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the separate step below decides attachment,
    // so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.daycare_grid_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareGridSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // picture is looked up before text, so when both are absent the error names picture.
      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root element must be a RelativeLayout.
      return new DaycareGridSingleBinding((RelativeLayout) rootView, picture, text);
    }
    // Resolves the id left by the break into a resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
