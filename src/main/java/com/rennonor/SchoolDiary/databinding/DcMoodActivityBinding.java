/*
 * Gives typed access to the views of the mood layout: two LinearLayouts, six SquareImageViews, a
 * progress view, six ImageViews and an indicator TextView. inflate creates the tree from the
 * layout resource and hands the root to bind. bind resolves each child by id in a fixed order and
 * throws at the first missing one. If all sixteen are found, it wraps them with the root in an
 * instance whose fields are all non-null, and getRoot returns that root for use as the content
 * view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.view.SquareImageView;

/**
 * A class that gives direct access to the views
 */
public final class DcMoodActivityBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one or a
   * ClassCastException results.
   */
  private final LinearLayout rootView;

  public final LinearLayout llRequest;

  public final LinearLayout llRequest2;

  /**
   * mood1 to mood6 are the custom SquareImageView type; ticmood1 to ticmood6 below are plain
   * ImageViews. bind requires all twelve.
   */
  public final SquareImageView mood1;

  public final SquareImageView mood2;

  public final SquareImageView mood3;

  public final SquareImageView mood4;

  public final SquareImageView mood5;

  public final SquareImageView mood6;

  public final ProgressView progressView;

  public final ImageView ticmood1;

  public final ImageView ticmood2;

  public final ImageView ticmood3;

  public final ImageView ticmood4;

  public final ImageView ticmood5;

  public final ImageView ticmood6;

  public final TextView tvIndicator;

  /**
   * Private, so only bind can build an instance, and only after every lookup has returned a view.
   */
  private DcMoodActivityBinding(LinearLayout rootView, LinearLayout llRequest,
      LinearLayout llRequest2, SquareImageView mood1, SquareImageView mood2, SquareImageView mood3,
      SquareImageView mood4, SquareImageView mood5, SquareImageView mood6,
      ProgressView progressView, ImageView ticmood1, ImageView ticmood2, ImageView ticmood3,
      ImageView ticmood4, ImageView ticmood5, ImageView ticmood6, TextView tvIndicator) {
    this.rootView = rootView;
    this.llRequest = llRequest;
    this.llRequest2 = llRequest2;
    this.mood1 = mood1;
    this.mood2 = mood2;
    this.mood3 = mood3;
    this.mood4 = mood4;
    this.mood5 = mood5;
    this.mood6 = mood6;
    this.progressView = progressView;
    this.ticmood1 = ticmood1;
    this.ticmood2 = ticmood2;
    this.ticmood3 = ticmood3;
    this.ticmood4 = ticmood4;
    this.ticmood5 = ticmood5;
    this.ticmood6 = ticmood6;
    this.tvIndicator = tvIndicator;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  public static DcMoodActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DcMoodActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // parent, which bind must receive. Attaching is done separately, and a true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dc_mood_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DcMoodActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from ll_request to tvIndicator; if mood4 and tvIndicator were both missing, only
    // mood4 is reported because the block exits there.
    missingId: {
      id = R.id.ll_request;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.ll_request2;
      LinearLayout llRequest2 = ViewBindings.findChildViewById(rootView, id);
      if (llRequest2 == null) {
        break missingId;
      }

      id = R.id.mood1;
      SquareImageView mood1 = ViewBindings.findChildViewById(rootView, id);
      if (mood1 == null) {
        break missingId;
      }

      id = R.id.mood2;
      SquareImageView mood2 = ViewBindings.findChildViewById(rootView, id);
      if (mood2 == null) {
        break missingId;
      }

      id = R.id.mood3;
      SquareImageView mood3 = ViewBindings.findChildViewById(rootView, id);
      if (mood3 == null) {
        break missingId;
      }

      id = R.id.mood4;
      SquareImageView mood4 = ViewBindings.findChildViewById(rootView, id);
      if (mood4 == null) {
        break missingId;
      }

      id = R.id.mood5;
      SquareImageView mood5 = ViewBindings.findChildViewById(rootView, id);
      if (mood5 == null) {
        break missingId;
      }

      id = R.id.mood6;
      SquareImageView mood6 = ViewBindings.findChildViewById(rootView, id);
      if (mood6 == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ticmood1;
      ImageView ticmood1 = ViewBindings.findChildViewById(rootView, id);
      if (ticmood1 == null) {
        break missingId;
      }

      id = R.id.ticmood2;
      ImageView ticmood2 = ViewBindings.findChildViewById(rootView, id);
      if (ticmood2 == null) {
        break missingId;
      }

      id = R.id.ticmood3;
      ImageView ticmood3 = ViewBindings.findChildViewById(rootView, id);
      if (ticmood3 == null) {
        break missingId;
      }

      id = R.id.ticmood4;
      ImageView ticmood4 = ViewBindings.findChildViewById(rootView, id);
      if (ticmood4 == null) {
        break missingId;
      }

      id = R.id.ticmood5;
      ImageView ticmood5 = ViewBindings.findChildViewById(rootView, id);
      if (ticmood5 == null) {
        break missingId;
      }

      id = R.id.ticmood6;
      ImageView ticmood6 = ViewBindings.findChildViewById(rootView, id);
      if (ticmood6 == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass, so no field of the new instance is null.
      return new DcMoodActivityBinding((LinearLayout) rootView, llRequest, llRequest2, mood1, mood2,
          mood3, mood4, mood5, mood6, progressView, ticmood1, ticmood2, ticmood3, ticmood4,
          ticmood5, ticmood6, tvIndicator);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
