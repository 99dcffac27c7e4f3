/*
 * Holds the views of the camera-links layout: a swipe-to-refresh container, the camera
 * RecyclerView, a progress indicator, and a no-camera layout with a background image and error
 * text. inflate creates the view tree and delegates to bind. bind finds each of the six children
 * by ID and fails on the first one absent, so callers get either a fully populated instance or an
 * exception.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ActivityCamLinksBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so a layout with another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView camsRecyclerView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView noCamBg;

  @NonNull
  public final LinearLayout noCamLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private so that bind, after checking every lookup, is the only way to construct an instance.
   */
  private ActivityCamLinksBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView camsRecyclerView, @NonNull TextView errorText,
      @NonNull ImageView noCamBg, @NonNull LinearLayout noCamLayout,
      @NonNull ProgressView progressView, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.camsRecyclerView = camsRecyclerView;
    this.errorText = errorText;
    this.noCamBg = noCamBg;
    this.noCamLayout = noCamLayout;
    this.progressView = progressView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityCamLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cam_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order written. If both errorText and noCamLayout were absent, only
   * errorText would be reported, since the search stops at the first null and id keeps that value.
   */
  @NonNull
  public static ActivityCamLinksBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.camsRecyclerView;
      RecyclerView camsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (camsRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.noCamBg;
      ImageView noCamBg = ViewBindings.findChildViewById(rootView, id);
      if (noCamBg == null) {
        break missingId;
      }

      id = R.id.noCamLayout;
      LinearLayout noCamLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCamLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityCamLinksBinding((RelativeLayout) rootView, camsRecyclerView, errorText,
          noCamBg, noCamLayout, progressView, swipeContainer);
    }
    // The numeric ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
