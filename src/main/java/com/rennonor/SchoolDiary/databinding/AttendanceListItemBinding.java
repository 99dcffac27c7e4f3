/*
 * Wraps the attendance_list_item layout in a holder for a ToggleButton and a details TextView
 * under a RelativeLayout root. inflate builds the tree and passes the root to bind. bind checks
 * btnAttendance first and textChildDetails second, and throws on the first one that is missing.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class AttendanceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here btnAttendance is a ToggleButton, whereas the field of the same name in the attendance
   * grid and list single holders is an ImageView. Each lookup resolves within its own layout, so
   * code shared between these holders cannot treat this field as the same type.
   */
  @NonNull
  public final ToggleButton btnAttendance;

  @NonNull
  public final TextView textChildDetails;

  private AttendanceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton btnAttendance, @NonNull TextView textChildDetails) {
    this.rootView = rootView;
    this.btnAttendance = btnAttendance;
    this.textChildDetails = textChildDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view, so bind gets the new root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.attendance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceListItemBinding bind(@NonNull View rootView) {
    int id;
    // If btnAttendance is missing, the break happens before textChildDetails is looked up, so only
    // btnAttendance is reported.
    missingId: {
      id = R.id.btnAttendance;
      ToggleButton btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      id = R.id.textChildDetails;
      TextView textChildDetails = ViewBindings.findChildViewById(rootView, id);
      if (textChildDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new AttendanceListItemBinding((RelativeLayout) rootView, btnAttendance,
          textChildDetails);
    }
    // Produces the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
