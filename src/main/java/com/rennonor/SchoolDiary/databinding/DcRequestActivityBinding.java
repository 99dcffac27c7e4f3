/*
 * Gives typed access to the views of the request layout. inflate builds the tree from the layout
 * resource and hands its RelativeLayout root to bind. bind fetches an EditText, a LinearLayout, a
 * progress view and a TextView by id, and throws at the first that is absent; otherwise it returns
 * an instance holding all four with the root.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * A class that gives direct access to the views
 */
public final class DcRequestActivityBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be of that type.
   */
  private final RelativeLayout rootView;

  public final EditText etRequest;

  public final LinearLayout llRequest;

  public final ProgressView progressView;

  public final TextView tvIndicator;

  private DcRequestActivityBinding(RelativeLayout rootView, EditText etRequest,
      LinearLayout llRequest, ProgressView progressView, TextView tvIndicator) {
    this.rootView = rootView;
    this.etRequest = etRequest;
    this.llRequest = llRequest;
    this.progressView = progressView;
    this.tvIndicator = tvIndicator;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DcRequestActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DcRequestActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the call returns the layout root for bind. If attachToParent is true,
    // parent must be non-null before addView.
    View root = inflater.inflate(R.layout.dc_request_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DcRequestActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If etRequest is found but ll_request is not, id holds R.id.ll_request when the block exits,
    // and that is the name reported.
    missingId: {
      id = R.id.etRequest;
      EditText etRequest = ViewBindings.findChildViewById(rootView, id);
      if (etRequest == null) {
        break missingId;
      }

      id = R.id.ll_request;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // Only reached when all four views exist, so every field is non-null.
      return new DcRequestActivityBinding((RelativeLayout) rootView, etRequest, llRequest,
          progressView, tvIndicator);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
