/*
 * Wraps the activity_grade_and_group_selection layout in a holder whose six public final fields
 * give typed access to its required child views. Both inflate methods end in bind, which looks up
 * each view under the root and calls the private constructor only when every one is found, so a
 * built instance holds no null view. The root must be a RelativeLayout, because bind casts it and
 * getRoot hands it back unchanged.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ActivityGradeAndGroupSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final ProgressBar circularProgressBarGroupAttendance;

  @NonNull
  public final ListView listChildAttendance;

  @NonNull
  public final RelativeLayout lyHeader;

  /**
   * Filled from the id tv_month, whose spelling differs from this field name.
   */
  @NonNull
  public final TextView tvMonth;

  private ActivityGradeAndGroupSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull ProgressBar circularProgressBarGroupAttendance,
      @NonNull ListView listChildAttendance, @NonNull RelativeLayout lyHeader,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.circularProgressBarGroupAttendance = circularProgressBarGroupAttendance;
    this.listChildAttendance = listChildAttendance;
    this.lyHeader = lyHeader;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeAndGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is built without a parent to derive its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeAndGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes how the root's layout params are built, since attaching is always
    // false here. Attaching is done below with addView instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_grade_and_group_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeAndGroupSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if btnNext is
    // found but btnPrevious is not, the break leaves id at R.id.btnPrevious, and only that id is
    // reported.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.circularProgressBarGroupAttendance;
      ProgressBar circularProgressBarGroupAttendance = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarGroupAttendance == null) {
        break missingId;
      }

      id = R.id.listChildAttendance;
      ListView listChildAttendance = ViewBindings.findChildViewById(rootView, id);
      if (listChildAttendance == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with a ClassCastException
      // instead of the missing-view exception.
      return new ActivityGradeAndGroupSelectionBinding((RelativeLayout) rootView, btnNext,
          btnPrevious, circularProgressBarGroupAttendance, listChildAttendance, lyHeader, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
