/*
 * Turns the activity_create_event layout into typed references: the description field, the from
 * and to date buttons, the holiday check box, the attachment card with its image and texts, an
 * icon and a progress container. inflate builds the view tree and passes its root to bind. bind
 * checks all ten ids in order and throws a NullPointerException naming the first one it cannot
 * find. Callers read and update these views through the public final fields, and getRoot returns
 * the RelativeLayout that holds them all.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.rennonor.SchoolDiary.R;

public final class ActivityCreateEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachMediaText;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final CardView attachmentLayout;

  @NonNull
  public final EditText edtEventDescription;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final Button fromdate;

  @NonNull
  public final ImageView icon;

  /**
   * CheckBox here is the com.rey.material widget, as the import shows, not
   * android.widget.CheckBox.
   */
  @NonNull
  public final CheckBox isHoliday;

  /**
   * A LinearLayout here, while the same R.id.progressView is bound as a ProgressView in the
   * country config binding. Ids are shared across the app's layouts, but each binding class fixes
   * its own type.
   */
  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final Button todate;

  private ActivityCreateEventBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachMediaText, @NonNull ImageView attachmentImage,
      @NonNull CardView attachmentLayout, @NonNull EditText edtEventDescription,
      @NonNull TextView fileName, @NonNull Button fromdate, @NonNull ImageView icon,
      @NonNull CheckBox isHoliday, @NonNull LinearLayout progressView, @NonNull Button todate) {
    this.rootView = rootView;
    this.attachMediaText = attachMediaText;
    this.attachmentImage = attachmentImage;
    this.attachmentLayout = attachmentLayout;
    this.edtEventDescription = edtEventDescription;
    this.fileName = fileName;
    this.fromdate = fromdate;
    this.icon = icon;
    this.isHoliday = isHoliday;
    this.progressView = progressView;
    this.todate = todate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent LayoutParams; the caller adds getRoot() to a container or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the RelativeLayout root
    // instead of the parent; attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEventBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the id that was not found.
    int id;
    // Each failed check breaks out of this block to the throw below; only a full set of ten views
    // reaches the constructor.
    missingId: {
      id = R.id.attachMediaText;
      // The lookup searches beneath rootView. A view with this id but of another type fails the
      // typed assignment with ClassCastException, not a null.
      TextView attachMediaText = ViewBindings.findChildViewById(rootView, id);
      if (attachMediaText == null) {
        break missingId;
      }

      id = R.id.attachmentImage;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      CardView attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.edtEventDescription;
      EditText edtEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtEventDescription == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fromdate;
      Button fromdate = ViewBindings.findChildViewById(rootView, id);
      if (fromdate == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.isHoliday;
      CheckBox isHoliday = ViewBindings.findChildViewById(rootView, id);
      if (isHoliday == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.todate;
      Button todate = ViewBindings.findChildViewById(rootView, id);
      if (todate == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new ActivityCreateEventBinding((RelativeLayout) rootView, attachMediaText,
          attachmentImage, attachmentLayout, edtEventDescription, fileName, fromdate, icon,
          isHoliday, progressView, todate);
    }
    // Example: with no edtEventDescription, the first three lookups pass, id is left at that
    // view's id, and the message carries its full resource name; fileName and the later views are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
