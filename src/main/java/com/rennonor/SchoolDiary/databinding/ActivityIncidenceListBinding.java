/*
 * Gives typed access to the five required child views of the activity_incidence_list layout, among
 * them a Toolbar, a RecyclerView, and the com.rey.material ProgressView and FloatingActionButton.
 * Each inflate overload ends in bind, which searches the root for every id and builds an instance
 * only when all are present; otherwise it throws, naming the first missing id. getRoot returns the
 * same RelativeLayout that bind received.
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
import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ActivityIncidenceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the com.rey.material FloatingActionButton, not the Material Components one, so its API
   * is that library's.
   */
  @NonNull
  public final FloatingActionButton reportIncidence;

  @NonNull
  public final Toolbar toolbar;

  private ActivityIncidenceListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton reportIncidence,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.reportIncidence = reportIncidence;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the root is added with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_incidence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidenceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order matters only for the error. If both recyclerView and toolbar are absent, the break at
    // recyclerView comes first, so id names recyclerView and toolbar is never looked up.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportIncidence;
      FloatingActionButton reportIncidence = ViewBindings.findChildViewById(rootView, id);
      if (reportIncidence == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIncidenceListBinding((RelativeLayout) rootView, appBarLayout,
          progressView, recyclerView, reportIncidence, toolbar);
    }
    // Only reached by a break, so id is the first id whose lookup returned null; it is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
