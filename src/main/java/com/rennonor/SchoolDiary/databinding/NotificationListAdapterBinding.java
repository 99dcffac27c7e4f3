/*
 * Gives typed references to the views of the `notification_list_adapter` layout, whose root is a
 * `RelativeLayout`. `inflate` inflates that layout, optionally attaches it to a parent, and passes
 * it to `bind`, which resolves six child views in a fixed order. An instance is created only when
 * every view is found; the first missing ID ends the lookups and is named in a thrown
 * `NullPointerException`.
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

/**
 * Fields are final and assigned once in the private constructor, so a binding keeps pointing at
 * the views of the hierarchy it was built from.
 */
public final class NotificationListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final View view6;

  /**
   * Called only from `bind` after all six lookups have succeeded.
   */
  private NotificationListAdapterBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView imageView,
                                         @NonNull LinearLayout linearLayout1,
                                         @NonNull LinearLayout linearLayout2,
                                         @NonNull TextView txtMessage, @NonNull TextView txtTime,
                                         @NonNull View view6) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.txtMessage = txtMessage;
    this.txtTime = txtTime;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the inflated root, not `parent`; `parent` may
    // still supply layout params, and it must be non-null if `attachToParent` is true.
    View root = inflater.inflate(R.layout.notification_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListAdapterBinding bind(@NonNull View rootView) {
    // Outlives the labelled block so the ID of the failed lookup can be reported.
    int id;
    missingId: {
      // Lookups run in this order and the first miss breaks out; if both `txtTime` and `view6`
      // were absent, only `txtTime` would be named.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The cast requires a `RelativeLayout` root; another root type throws `ClassCastException`
      // after the lookups succeed.
      return new NotificationListAdapterBinding((RelativeLayout) rootView, imageView,
          linearLayout1, linearLayout2, txtMessage, txtTime, view6);
    }
    // Only reached after a `break`; the message gives the resource name, such as one ending in
    // `:id/view6`, rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
