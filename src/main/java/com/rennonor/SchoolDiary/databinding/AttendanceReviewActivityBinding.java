/*
 * Turns the attendance_review_activity layout into a binding with typed references to its cancel
 * and submit buttons, progress view, tab layout, toolbar and view pager. inflate creates the view
 * tree and hands its root to bind. bind looks up the six children in order before calling the
 * private constructor, and if any lookup fails it throws instead of returning a partial binding.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Typed view references for attendance_review_activity. All fields are non-null once constructed.
 */
public final class AttendanceReviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private AttendanceReviewActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn, @NonNull ProgressView progressView, @NonNull Button submitBtn, @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.progressView = progressView;
    this.submitBtn = submitBtn;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the RelativeLayout root, not parent, so
    // bind's cast matches. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.attendance_review_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceReviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block early, leaving id at that lookup's ID. For example, if
    // tabs is missing while cancelBtn, progressView and submitBtn were found, the exception names
    // tabs, and toolbar and viewPager are never checked.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six views were found; rootView must be a RelativeLayout or this cast throws.
      return new AttendanceReviewActivityBinding((RelativeLayout) rootView, cancelBtn, progressView, submitBtn, tabs, toolbar, viewPager);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
