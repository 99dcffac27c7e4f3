/*
 * Binds the staff_attendance_activity screen: an app bar with toolbar, a progress widget and a
 * list, under a RelativeLayout root. The inflate overloads build the view tree and hand its root
 * to bind. bind resolves the four children in order and constructs the holder only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class StaffAttendanceActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This progress widget comes from the com.rey.material library rather than the platform
   * ProgressBar.
   */
  @NonNull
  public final ProgressView progressView;

  /**
   * The list is a RecyclerView, so its rows depend on an adapter and layout manager supplied
   * outside this class.
   */
  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final Toolbar toolbar;

  private StaffAttendanceActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerViewList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressView = progressView;
    this.recyclerViewList = recyclerViewList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAttendanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAttendanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind expects. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.staff_attendance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAttendanceActivityBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a break leaves the first missing ID in it. A
    // layout without recyclerViewList, for instance, reports that ID and skips the toolbar lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four children are found.
      return new StaffAttendanceActivityBinding((RelativeLayout) rootView, appBarLayout,
          progressView, recyclerViewList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
