/*
 * Gives typed access to the views of the transport_fragment layout: a RelativeLayout root holding
 * two route TextViews, two LinearLayouts, two Spinners and a ProgressView. Both inflate overloads
 * end in bind. bind looks up each child by its R.id in a fixed order and builds the object only
 * when all seven are found, so a returned binding never has an unset field. The fields are final
 * and set once in the private constructor, so callers get instances only through inflate or bind.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class TransportFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView inRoute;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView outRoute;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Spinner rootSpinnerIn;

  @NonNull
  public final Spinner rootSpinnerOut;

  private TransportFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView inRoute,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull TextView outRoute,
      @NonNull ProgressView progressView, @NonNull Spinner rootSpinnerIn,
      @NonNull Spinner rootSpinnerOut) {
    this.rootView = rootView;
    this.inRoute = inRoute;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.outRoute = outRoute;
    this.progressView = progressView;
    this.rootSpinnerIn = rootSpinnerIn;
    this.rootSpinnerOut = rootSpinnerOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while still returning the inflated root itself. Passing true would return parent instead,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.transport_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.inRoute;
      TextView inRoute = ViewBindings.findChildViewById(rootView, id);
      if (inRoute == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.outRoute;
      TextView outRoute = ViewBindings.findChildViewById(rootView, id);
      if (outRoute == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rootSpinnerIn;
      Spinner rootSpinnerIn = ViewBindings.findChildViewById(rootView, id);
      if (rootSpinnerIn == null) {
        break missingId;
      }

      id = R.id.rootSpinnerOut;
      Spinner rootSpinnerOut = ViewBindings.findChildViewById(rootView, id);
      if (rootSpinnerOut == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's RelativeLayout root; any other view type
      // throws ClassCastException here.
      return new TransportFragmentBinding((RelativeLayout) rootView, inRoute, layout1, layout2,
          outRoute, progressView, rootSpinnerIn, rootSpinnerOut);
    }
    // id still holds the last lookup tried. If outRoute is missing, the message ends in
    // id/outRoute, even when progressView and both spinners are absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
