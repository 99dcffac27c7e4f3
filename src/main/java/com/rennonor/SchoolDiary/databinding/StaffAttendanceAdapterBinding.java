/*
 * Binds the staff_attendance_adapter row layout, giving typed access to its profile image,
 * initials text, attendance button and status texts. The inflate overloads create the row and pass
 * its root to bind. bind looks up the children by ID in order and builds the holder only when all
 * are found. The root is exposed twice, once through getRoot and once as relativeLayout. A missing
 * child produces a NullPointerException naming its ID.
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

public final class StaffAttendanceAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAttendance;

  @NonNull
  public final ImageView imgProfile;

  /**
   * This field is not a separate child: bind fills it with the root view, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvImgProfile;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTagName;

  @NonNull
  public final TextView txtUserDetails;

  /**
   * relativeLayout and rootView receive the same object from bind.
   */
  private StaffAttendanceAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAttendance, @NonNull ImageView imgProfile,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvImgProfile,
      @NonNull TextView txtStatus, @NonNull TextView txtTagName,
      @NonNull TextView txtUserDetails) {
    this.rootView = rootView;
    this.btnAttendance = btnAttendance;
    this.imgProfile = imgProfile;
    this.relativeLayout = relativeLayout;
    this.tvImgProfile = tvImgProfile;
    this.txtStatus = txtStatus;
    this.txtTagName = txtTagName;
    this.txtUserDetails = txtUserDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAttendanceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut builds a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row root rather than parent because attachToRoot is false. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.staff_attendance_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first absent child. If
    // btnAttendance is missing, nothing after it, including the root cast, is reached.
    missingId: {
      id = R.id.btnAttendance;
      ImageView btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The root view itself is also exposed as relativeLayout
      RelativeLayout relativelayout = (RelativeLayout) rootView;

      // The root cast above runs before this lookup, so a non-RelativeLayout root throws
      // ClassCastException even if later children are missing.
      id = R.id.tvImgProfile;
      TextView tvImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvImgProfile == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTagName;
      TextView txtTagName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagName == null) {
        break missingId;
      }

      id = R.id.txtUserDetails;
      TextView txtUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtUserDetails == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; it is the same object already stored in
      // relativelayout.
      return new StaffAttendanceAdapterBinding((RelativeLayout) rootView, btnAttendance, imgProfile,
          relativelayout, tvImgProfile, txtStatus, txtTagName, txtUserDetails);
    }
    // This is reached only by a break, so id holds a child ID, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
