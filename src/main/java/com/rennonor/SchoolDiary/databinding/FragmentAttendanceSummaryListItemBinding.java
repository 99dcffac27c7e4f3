/*
 * Wraps fragment_attendance_summary_list_item, a RelativeLayout holding two TextViews and an
 * ImageView, in a binding object. inflate builds the view, and bind resolves its three children in
 * order, throwing with the resource name of the first one it cannot find.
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

public final class FragmentAttendanceSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attendanceStatus;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView periodNumber;

  private FragmentAttendanceSummaryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attendanceStatus, @NonNull ImageView imageStatus,
      @NonNull TextView periodNumber) {
    this.rootView = rootView;
    this.attendanceStatus = attendanceStatus;
    this.imageStatus = imageStatus;
    this.periodNumber = periodNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceSummaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes; for a view added to a container later,
    // the three-argument form with that container and false keeps them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root itself; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_attendance_summary_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceSummaryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // attendanceStatus is checked first, so if it and periodNumber are both absent the message
      // names attendanceStatus.
      id = R.id.attendanceStatus;
      TextView attendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatus == null) {
        break missingId;
      }

      id = R.id.imageStatus;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.periodNumber;
      TextView periodNumber = ViewBindings.findChildViewById(rootView, id);
      if (periodNumber == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; it runs only after all three lookups found
      // their views.
      return new FragmentAttendanceSummaryListItemBinding((RelativeLayout) rootView,
          attendanceStatus, imageStatus, periodNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
