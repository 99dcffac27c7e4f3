/*
 * Binds the children_attendance_review_fragment layout, whose root is itself a RecyclerView with
 * no child ids to look up. inflate creates the view and optionally adds it to the parent, then
 * bind wraps it. Both getRoot and the recyclerView field return that same view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennonor.SchoolDiary.R;

public final class ChildrenAttendanceReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ChildrenAttendanceReviewFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildrenAttendanceReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildrenAttendanceReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.children_attendance_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildrenAttendanceReviewFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check. A null root is reported as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The RecyclerView is the root itself, not a descendant, so no id search is done. A root of
    // any other class fails this cast.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ChildrenAttendanceReviewFragmentBinding((RecyclerView) rootView, recyclerView);
  }
}
