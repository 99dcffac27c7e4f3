/*
 * Binds the layout for a list of channel message views, keeping its RecyclerView and ProgressView.
 * inflate delegates to bind, which resolves both children by ID and throws an exception naming the
 * first one it cannot find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ActivityChannelMessageViewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressView progressView;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private ActivityChannelMessageViewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listView, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.listView = listView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelMessageViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters; a true attachToParent with a null parent makes
   * addView throw.
   */
  @NonNull
  public static ActivityChannelMessageViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_channel_message_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups run. When listView is found but progressView is not, id still holds
   * R.id.progressView when the block is left, and that name goes into the exception.
   */
  @NonNull
  public static ActivityChannelMessageViewsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityChannelMessageViewsBinding((RelativeLayout) rootView, listView,
          progressView);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
