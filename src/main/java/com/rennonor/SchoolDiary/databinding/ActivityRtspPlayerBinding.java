/*
 * Holds a FrameLayout root with a video container, a VideoView, a SurfaceView and a ProgressView.
 * inflate builds the layout and passes its root to bind, which checks the four children in the
 * order written.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennonor.SchoolDiary.R;
import com.rey.material.widget.ProgressView;

/**
 * Binds activity_rtsp_player. Every child is required; bind throws naming the first one missing.
 */
public final class ActivityRtspPlayerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout videoViewContainer;

  public final VideoView videoView;

  public final SurfaceView surfaceView;

  public final ProgressView progressView;

  /**
   * Private, so instances come only from bind, once all four views are found.
   */
  private ActivityRtspPlayerBinding(FrameLayout rootView, FrameLayout videoViewContainer, VideoView videoView, SurfaceView surfaceView, ProgressView progressView) {
    this.rootView = rootView;
    this.videoViewContainer = videoViewContainer;
    this.videoView = videoView;
    this.surfaceView = surfaceView;
    this.progressView = progressView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtspPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtspPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_rtsp_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtspPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Checked in this order: with both videoView and surfaceView absent, the exception names
    // videoView.
    missingId: {
      id = R.id.videoViewContainer;
      // findChildViewById searches below the root, so each view may sit at any depth.
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // A root that isn't a FrameLayout throws ClassCastException.
      return new ActivityRtspPlayerBinding((FrameLayout) rootView, videoViewContainer, videoView, surfaceView, progressView);
    }
    // getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
