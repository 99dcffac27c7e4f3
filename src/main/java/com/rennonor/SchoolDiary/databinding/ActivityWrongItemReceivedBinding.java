/*
 * Binds activity_wrong_item_received to typed fields for its app bar, confirm button, progress
 * view, toolbar and recycler view. Callers get a binding either by inflating the layout through
 * one of the inflate overloads or by passing an existing root to bind. Both paths end in bind,
 * which checks the five child IDs in a fixed order and throws if any is missing, so the private
 * constructor only receives non-null views.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rennonor.SchoolDiary.R;
import com.rey.material.widget.ProgressView;

/**
 * Holds the views of activity_wrong_item_received: the toolbar, the grid of the vendor's products,
 * the progress view and the confirm button.
 */
public final class ActivityWrongItemReceivedBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutWrongItem;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Toolbar toolbarWrongItem;

  @NonNull
  public final RecyclerView wrongListRv;

  private ActivityWrongItemReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayoutWrongItem, @NonNull Button confirm,
      @NonNull ProgressView progressView, @NonNull Toolbar toolbarWrongItem,
      @NonNull RecyclerView wrongListRv) {
    this.rootView = rootView;
    this.appBarLayoutWrongItem = appBarLayoutWrongItem;
    this.confirm = confirm;
    this.progressView = progressView;
    this.toolbarWrongItem = toolbarWrongItem;
    this.wrongListRv = wrongListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongItemReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongItemReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout itself is returned and passed to bind.
    // Attachment happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_item_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongItemReceivedBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: appBarLayout_wrong_item, confirm, progressView,
    // toolbar_wrong_item, wrongList_rv. The first null breaks out with id set to that view's ID,
    // so with confirm and wrongList_rv both absent the message names confirm.
    missingId: {
      id = R.id.appBarLayout_wrong_item;
      AppBarLayout appBarLayoutWrongItem = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutWrongItem == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar_wrong_item;
      Toolbar toolbarWrongItem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrongItem == null) {
        break missingId;
      }

      id = R.id.wrongList_rv;
      RecyclerView wrongListRv = ViewBindings.findChildViewById(rootView, id);
      if (wrongListRv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ActivityWrongItemReceivedBinding((LinearLayout) rootView, appBarLayoutWrongItem,
          confirm, progressView, toolbarWrongItem, wrongListRv);
    }
    // The numeric ID is turned into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
