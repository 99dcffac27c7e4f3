/*
 * Wraps the activity_trimmer layout, giving typed access to the toolbar, video view, two status
 * images, progress view, two text views and the range seek bar. inflate builds the view tree and
 * defers to bind. bind resolves the eight child IDs one by one and constructs the binding only if
 * every one is found; otherwise it throws before any binding object exists. The fields are final
 * and set once in the private constructor, so a binding keeps referring to the views of the tree
 * it was bound to.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaygoo.widget.RangeSeekBar;
import com.rennonor.SchoolDiary.R;
import com.rey.material.widget.ProgressView;

/**
 * Binds activity_trimmer. Every child is required; bind throws naming the first one missing.
 */
public final class ActivityTrimmerBinding implements ViewBinding {
  /**
   * The layout root is kept private, so callers reach it only through getRoot.
   */
  private final RelativeLayout rootView;

  public final Toolbar toolbar;

  public final VideoView videoView;

  public final ImageView imageStatusBackground;

  public final ImageView imageStatus;

  public final ProgressView progressView;

  public final TextView tvLeft;

  public final TextView tvRight;

  public final RangeSeekBar seekBar;

  private ActivityTrimmerBinding(RelativeLayout rootView, Toolbar toolbar, VideoView videoView, ImageView imageStatusBackground, ImageView imageStatus, ProgressView progressView, TextView tvLeft, TextView tvRight, RangeSeekBar seekBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.imageStatusBackground = imageStatusBackground;
    this.imageStatus = imageStatus;
    this.progressView = progressView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.seekBar = seekBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the RelativeLayout root itself,
    // which is what bind needs to cast. Adding it to parent is a separate step, and that step
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when one returns null the break carries that
    // ID to the error below. For example, with videoView absent the checks stop at the second
    // lookup and the message names videoView, even if seekBar is also absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.imageStatusBackground;
      ImageView imageStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusBackground == null) {
        break missingId;
      }

      id = R.id.imageStatus;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.seekBar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. rootView must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new ActivityTrimmerBinding((RelativeLayout) rootView, toolbar, videoView, imageStatusBackground, imageStatus, progressView, tvLeft, tvRight, seekBar);
    }
    // The missing ID is converted to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
