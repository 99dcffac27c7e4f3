/*
 * Collects the twelve required child views of the activity_new_store layout, plus its
 * RelativeLayout root, into public final fields so callers need no lookups of their own. Callers
 * either use an inflate overload, which inflates the layout and passes its root to bind, or call
 * bind on a tree they already have. bind searches for each child by ID in the order the fields are
 * declared. Only when every search succeeds does it call the private constructor, so a returned
 * binding has all its fields set.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ActivityNewStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final CardView categoryView;

  /**
   * ProgressView comes from the com.rey.material library, not android.widget, so the view with ID
   * progressView must be of that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final CardView serachView;

  @NonNull
  public final TextView shopByText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoData;

  /**
   * Only bind calls this, after all twelve lookups have succeeded, so every public field of a
   * returned binding is non-null.
   */
  private ActivityNewStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AutoCompleteTextView autoCompleteText,
      @NonNull ImageView btnSearch, @NonNull Spinner categorySpinner,
      @NonNull CardView categoryView, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchLayout,
      @NonNull CardView serachView, @NonNull TextView shopByText, @NonNull Toolbar toolbar,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.autoCompleteText = autoCompleteText;
    this.btnSearch = btnSearch;
    this.categorySpinner = categorySpinner;
    this.categoryView = categoryView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.serachView = serachView;
    this.shopByText = shopByText;
    this.toolbar = toolbar;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects; with
    // true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_new_store, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // view that failed. The return inside the block is reached only when all lookups succeed.
    missingId: {
      id = R.id.appBarLayout;
      // The declared type of the local fixes what findChildViewById returns. A view with this ID
      // but an incompatible class therefore throws ClassCastException at this assignment, not the
      // missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autoCompleteText;
      AutoCompleteTextView autoCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteText == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.categoryView;
      CardView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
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

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.serachView;
      CardView serachView = ViewBindings.findChildViewById(rootView, id);
      if (serachView == null) {
        break missingId;
      }

      id = R.id.shopByText;
      TextView shopByText = ViewBindings.findChildViewById(rootView, id);
      if (shopByText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ActivityNewStoreBinding((RelativeLayout) rootView, appBarLayout, autoCompleteText,
          btnSearch, categorySpinner, categoryView, progressView, recyclerView, searchLayout,
          serachView, shopByText, toolbar, txtNoData);
    }
    // Example: if appBarLayout through searchLayout are found but serachView is not, the block
    // exits with id equal to R.id.serachView. The exception then names that resource, and the
    // views already found are discarded without building a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
