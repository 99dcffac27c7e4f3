/*
 * Binds the children-by-grade layout: a toolbar inside an app bar, a search container with its
 * text field, the results list, a progress indicator, an empty-result text and a plain View.
 * inflate creates the tree and passes its root to bind. bind checks eight IDs in sequence and
 * either builds the instance with all of them or throws an exception naming the first one that is
 * absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ActivityChildrenByGradeBinding implements ViewBinding {
  /**
   * bind casts the received root to RelativeLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView noChildTextView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so any widget with this ID satisfies the lookup and callers get only
   * the View API for it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private ActivityChildrenByGradeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView noChildTextView,
      @NonNull ProgressView progressView, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchBar, @NonNull LinearLayout searchContainer, @NonNull Toolbar toolbar,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.noChildTextView = noChildTextView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildrenByGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters and is attached through
   * addView. When attachToParent is true the parent must be non-null.
   */
  @NonNull
  public static ActivityChildrenByGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_children_by_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order. For instance, a tree missing both searchBar and toolbar
   * reports searchBar, because its lookup comes first and the block is left before toolbar is
   * tried.
   */
  @NonNull
  public static ActivityChildrenByGradeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.noChildTextView;
      TextView noChildTextView = ViewBindings.findChildViewById(rootView, id);
      if (noChildTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityChildrenByGradeBinding((RelativeLayout) rootView, appBarLayout,
          noChildTextView, progressView, recyclerView, searchBar, searchContainer, toolbar, view);
    }
    // The numeric ID is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
