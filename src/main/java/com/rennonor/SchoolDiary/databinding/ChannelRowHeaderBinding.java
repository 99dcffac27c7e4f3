/*
 * Wraps an inflated channel_row_header layout, exposing its header text and group indicator image.
 * The inflate overloads build the view tree and pass it to bind. bind checks for both children in
 * order and throws, naming the first one missing. It builds an instance only when both are
 * present.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ChannelRowHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupIndicator;

  @NonNull
  public final TextView headerText;

  /**
   * Private; only bind calls it, and bind has already checked both views for null.
   */
  private ChannelRowHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView groupIndicator, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.groupIndicator = groupIndicator;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to the parent;
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.channel_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelRowHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // If groupIndicator is missing, the break leaves id as R.id.groupIndicator and headerText is
    // never searched.
    missingId: {
      id = R.id.groupIndicator;
      ImageView groupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ChannelRowHeaderBinding((RelativeLayout) rootView, groupIndicator, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
