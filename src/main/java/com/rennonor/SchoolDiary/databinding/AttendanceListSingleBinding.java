/*
 * Wraps the attendance_list_single layout in a holder for sixteen views. These include text views
 * for mode, position, name, numbers and attendance type, an attendance image button, a picture and
 * several layouts. inflate creates the tree and passes its root to bind. bind resolves fifteen of
 * the views by id, in a fixed order. It sets container to the root itself, cast to RelativeLayout,
 * rather than looking it up. The first lookup that returns null ends binding with an exception
 * naming that id. Otherwise every view goes to the private constructor and is stored in a final
 * field.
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

public final class AttendanceListSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentMode;

  @NonNull
  public final TextView attachmentPosition;

  @NonNull
  public final ImageView btnAttendance;

  @NonNull
  public final RelativeLayout container;

  /**
   * container1 is a child RelativeLayout found by id and is distinct from container, which is the
   * root.
   */
  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final LinearLayout layout;

  /**
   * The field is typed as a RelativeLayout, so the layout must declare the llFirst view as a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llFirst;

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

  private AttendanceListSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachmentMode, @NonNull TextView attachmentPosition,
      @NonNull ImageView btnAttendance, @NonNull RelativeLayout container,
      @NonNull RelativeLayout container1, @NonNull LinearLayout layout,
      @NonNull RelativeLayout llFirst, @NonNull ImageView picture,
      @NonNull LinearLayout scholarNumberLayout, @NonNull TextView scholarNumberText,
      @NonNull TextView text, @NonNull TextView textAttendanceType, @NonNull TextView textName,
      @NonNull TextView txtNo, @NonNull TextView txtRollNo, @NonNull TextView txtScholarNumber) {
    this.rootView = rootView;
    this.attachmentMode = attachmentMode;
    this.attachmentPosition = attachmentPosition;
    this.btnAttendance = btnAttendance;
    this.container = container;
    this.container1 = container1;
    this.layout = layout;
    this.llFirst = llFirst;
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
  public static AttendanceListSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceListSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, so bind receives the layout root, which it also
    // stores as container. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.attendance_list_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceListSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id naming that view. The checks run in the order listed,
    // so the first missing view is the one reported.
    missingId: {
      // findChildViewById searches only below the root, so each id looked up must be on a
      // descendant, never on the root.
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

      // The root view itself is the container
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups resume after container, which can fail only through the cast, never through a
      // break.
      id = R.id.container1;
      RelativeLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.llFirst;
      RelativeLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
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

      // The id text_Name differs in form from the field textName; both must stay in step with the
      // layout.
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

      // rootView is passed both as the root and as container, so those two fields refer to the
      // same view.
      return new AttendanceListSingleBinding((RelativeLayout) rootView, attachmentMode,
          attachmentPosition, btnAttendance, container, container1, layout, llFirst, picture,
          scholarNumberLayout, scholarNumberText, text, textAttendanceType, textName, txtNo,
          txtRollNo, txtScholarNumber);
    }
    // Builds the message from the resource name of the missing id. For example, a missing llFirst
    // yields a message ending with "id/llFirst".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
