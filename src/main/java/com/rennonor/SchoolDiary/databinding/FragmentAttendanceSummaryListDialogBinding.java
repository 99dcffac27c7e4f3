/*
 * Wraps fragment_attendance_summary_list_dialog, whose root is a ConstraintLayout, in a binding
 * with typed references to a RecyclerView, a ProgressView from the rey material library, a title
 * with its container and divider, and a TextView with id tvNoData. inflate creates the tree and
 * passes it to bind. bind resolves the children in declaration order and either builds the binding
 * or throws naming the first missing id. Every one of these views is required, so each must exist
 * in the layout even if it starts hidden.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class FragmentAttendanceSummaryListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Kept as plain View, so whatever widget carries R.id.titleDivider passes the check.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvNoData;

  private FragmentAttendanceSummaryListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressView progressView, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @NonNull View titleDivider,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.list = list;
    this.progressView = progressView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleDivider = titleDivider;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceSummaryListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceSummaryListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; parent, when given, only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_attendance_summary_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceSummaryListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // If list is missing, id is still R.id.list when the block breaks, so the message names list
      // even when later views are absent too.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentAttendanceSummaryListDialogBinding((ConstraintLayout) rootView, list,
          progressView, title, titleContainer, titleDivider, tvNoData);
    }
    // The message ends in the entry name, such as id/tvNoData when only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
