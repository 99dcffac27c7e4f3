/*
 * Binds the daycare_add_activity_adapter layout to typed fields for its image, an inner
 * RelativeLayout and a header TextView. inflate builds the layout and hands its root to bind,
 * which finds the three child ids in order and throws a NullPointerException naming the first one
 * that is missing.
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

public final class DaycareAddActivityAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * A RelativeLayout found beneath the root by R.id.relativeLayout, so it is a different view from
   * rootView even though both share the type.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtHeaderName;

  private DaycareAddActivityAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView txtHeaderName) {
    this.rootView = rootView;
    this.img = img;
    this.relativeLayout = relativeLayout;
    this.txtHeaderName = txtHeaderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareAddActivityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareAddActivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's LayoutParams; attaching happens only through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.daycare_add_activity_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareAddActivityAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtHeaderName;
      TextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups succeed; any other
      // root type throws ClassCastException.
      return new DaycareAddActivityAdapterBinding((RelativeLayout) rootView, img, relativeLayout,
          txtHeaderName);
    }
    // id still holds whichever of img, relativeLayout or txtHeaderName was not found, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
