/*
 * Binds the search_book_activity layout: a RelativeLayout root with an AppBarLayout, a platform
 * ProgressBar, a ProgressView, a RecyclerView and an androidx Toolbar. Both inflate overloads end
 * in bind. bind looks up these five children in that order, stops with a NullPointerException
 * naming the first missing resource, and otherwise builds the instance through the private
 * constructor.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class SearchBookActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A platform ProgressBar and a separate ProgressView are both bound; each has its own ID, and
   * both must be present for binding to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar, so the view with this ID must be
   * that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private SearchBookActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressBar progressBar,
      @NonNull ProgressView progressView, @NonNull RecyclerView recyclerViewList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.recyclerViewList = recyclerViewList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.search_book_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBookActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Checked last: with both appBarLayout and toolbar absent, the error names appBarLayout.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the positional arguments must match the constructor's
      // order.
      return new SearchBookActivityBinding((RelativeLayout) rootView, appBarLayout, progressBar,
          progressView, recyclerViewList, toolbar);
    }
    // The message carries the full package:type/entry resource name of the first absent child, for
    // example one ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
