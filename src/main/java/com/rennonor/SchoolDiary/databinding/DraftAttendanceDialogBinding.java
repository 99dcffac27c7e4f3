/*
 * Binds the draft_attendance_dialog layout, whose root is a ConstraintLayout, and exposes its two
 * buttons isDraftText and isFinalAttendance. Instances come from inflate or bind, and bind throws
 * if either button is absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DraftAttendanceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button isDraftText;

  @NonNull
  public final Button isFinalAttendance;

  private DraftAttendanceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button isDraftText, @NonNull Button isFinalAttendance) {
    this.rootView = rootView;
    this.isDraftText = isDraftText;
    this.isFinalAttendance = isFinalAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftAttendanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* values go unresolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftAttendanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching is a separate step, so the returned binding
    // always wraps the inflated root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.draft_attendance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftAttendanceDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.isDraftText;
      Button isDraftText = ViewBindings.findChildViewById(rootView, id);
      if (isDraftText == null) {
        break missingId;
      }

      id = R.id.isFinalAttendance;
      Button isFinalAttendance = ViewBindings.findChildViewById(rootView, id);
      if (isFinalAttendance == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. getRoot returns it with that type, so callers
      // need no cast of their own.
      return new DraftAttendanceDialogBinding((ConstraintLayout) rootView, isDraftText,
          isFinalAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
