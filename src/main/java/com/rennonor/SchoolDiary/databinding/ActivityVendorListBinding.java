/*
 * Gives typed access to the activity_vendor_list views: the toolbar, the myOrder button, the
 * recycler view and the progress view. Either inflate overload creates the root and passes it to
 * bind. bind finds the four children in order and calls the private constructor only when all are
 * present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.rey.material.widget.ProgressView;

import com.rennonor.SchoolDiary.R;

/**
 * Binds the store vendor list layout: the vendors grid and the button to the orders. All its views must exist, or bind throws.
 */
public final class ActivityVendorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button myOrder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressView progressView;

  private ActivityVendorListBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull Button myOrder,
      @NonNull RecyclerView recyclerView,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.myOrder = myOrder;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVendorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its XML layout params are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVendorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the RelativeLayout root is what bind receives. Adding it to parent
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vendor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVendorListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited with break on the first null lookup, and the statement after it
    // runs with id holding that view's ID. For example, if toolbar and myOrder were found but the
    // recycler view was not, the message names recyclerView.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.myOrder;
      Button myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Only reached when none of the four lookups broke out of the block.
      return new ActivityVendorListBinding((RelativeLayout) rootView, toolbar, myOrder, recyclerView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
