/*
 * Inflates or wraps the activity_store_zero_cost_api_loading layout and exposes its toolbar and
 * progress view as typed fields. Both inflate overloads end in bind, and callers can also call
 * bind directly on a view they already hold. The private constructor is reached only from bind,
 * after every lookup has succeeded.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.Toolbar;
import com.rey.material.widget.ProgressView;

import com.rennonor.SchoolDiary.R;

/**
 * Binds the zero-cost checkout loading layout. All its views must exist, or bind throws.
 */
public final class ActivityStoreZeroCostApiLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressView progressView;

  private ActivityStoreZeroCostApiLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreZeroCostApiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreZeroCostApiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root itself, which bind then casts to RelativeLayout.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_store_zero_cost_api_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreZeroCostApiLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID last looked up, so a break leaves it naming the first required view that was
    // not found. With the toolbar present but progressView absent, the message names progressView.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityStoreZeroCostApiLoadingBinding((RelativeLayout) rootView, toolbar, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
