/*
 * Wraps the attendance_grid_single layout in a holder for sixteen views: text views for mode,
 * position, name, numbers and attendance type, an attendance image button, a card, a picture and
 * several layouts. inflate creates the tree and hands its root to bind. bind looks up fifteen
 * children by id in a fixed order. The sixteenth view, container, is not looked up: it is the root
 * itself, cast to RelativeLayout. If any lookup returns null, bind stops and throws an exception
 * naming that id. Otherwise it passes all the views to the private constructor, which stores them
 * in final fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class AttendanceGridSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentMode;

  @NonNull
  public final TextView attachmentPosition;

  @NonNull
  public final ImageView btnAttendance;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final LinearLayout scholarNumberLayout;

  @NonNull
  public final TextView scholarNumberText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textAttendanceType;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtRollNo;

  @NonNull
  public final TextView txtScholarNumber;

  private AttendanceGridSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachmentMode, @NonNull TextView attachmentPosition,
      @NonNull ImageView btnAttendance, @NonNull CardView cardView,
      @NonNull RelativeLayout container, @NonNull LinearLayout layout,
      @NonNull LinearLayout llLayout, @NonNull ImageView picture,
      @NonNull LinearLayout scholarNumberLayout, @NonNull TextView scholarNumberText,
      @NonNull TextView text, @NonNull TextView textAttendanceType, @NonNull TextView textName,
      @NonNull TextView txtNo, @NonNull TextView txtRollNo, @NonNull TextView txtScholarNumber) {
    this.rootView = rootView;
    this.attachmentMode = attachmentMode;
    this.attachmentPosition = attachmentPosition;
    this.btnAttendance = btnAttendance;
    this.cardView = cardView;
    this.container = container;
    this.layout = layout;
    this.llLayout = llLayout;
    this.picture = picture;
    this.scholarNumberLayout = scholarNumberLayout;
    this.scholarNumberText = scholarNumberText;
    this.text = text;
    this.textAttendanceType = textAttendanceType;
    this.textName = textName;
    this.txtNo = txtNo;
    this.txtRollNo = txtRollNo;
    this.txtScholarNumber = txtScholarNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceGridSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceGridSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the new root, which it also uses as container.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.attendance_grid_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceGridSingleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id pointing at whichever lookup failed, so the single throw after
    // the block can report it.
    missingId: {
      // findChildViewById searches the root's children and never matches the root itself, so every
      // id looked up here must belong to a descendant.
      id = R.id.attachmentMode;
      TextView attachmentMode = ViewBindings.findChildViewById(rootView, id);
      if (attachmentMode == null) {
        break missingId;
      }

      id = R.id.attachmentPosition;
      TextView attachmentPosition = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPosition == null) {
        break missingId;
      }

      id = R.id.btnAttendance;
      ImageView btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      // The id is card_view while the field is cardView; renaming either in isolation breaks this
      // lookup.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root view itself is the container
      RelativeLayout container = (RelativeLayout) rootView;

      // By this point container has been taken from the root, which fails only through the cast
      // and never through a break.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.scholarNumberLayout;
      LinearLayout scholarNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (scholarNumberLayout == null) {
        break missingId;
      }

      id = R.id.scholarNumberText;
      TextView scholarNumberText = ViewBindings.findChildViewById(rootView, id);
      if (scholarNumberText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textAttendanceType;
      TextView textAttendanceType = ViewBindings.findChildViewById(rootView, id);
      if (textAttendanceType == null) {
        break missingId;
      }

      // The id here is text_Name, which differs in form from the field textName.
      id = R.id.text_Name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.txtNo;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txtRollNo;
      TextView txtRollNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRollNo == null) {
        break missingId;
      }

      id = R.id.txtScholarNumber;
      TextView txtScholarNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtScholarNumber == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, so both fields refer to
      // one view.
      return new AttendanceGridSingleBinding((RelativeLayout) rootView, attachmentMode,
          attachmentPosition, btnAttendance, cardView, container, layout, llLayout, picture,
          scholarNumberLayout, scholarNumberText, text, textAttendanceType, textName, txtNo,
          txtRollNo, txtScholarNumber);
    }
    // Turns the failing id into its resource name. For example, a missing txtRollNo produces a
    // message ending with "id/txtRollNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
