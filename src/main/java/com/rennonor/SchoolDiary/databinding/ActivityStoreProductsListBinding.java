/*
 * Holds a RelativeLayout root with a toolbar, a category spinner, a search field and button, two
 * RecyclerViews and a progress view, all as public final fields. inflate builds the layout and
 * hands its root to bind. bind looks up the seven views one at a time and builds the binding only
 * once every lookup succeeds.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.rey.material.widget.ProgressView;

import com.rennonor.SchoolDiary.R;

/**
 * Binds the store products list layout: category spinner, search field, the products grid and the search results grid. All its views must exist, or bind throws.
 */
public final class ActivityStoreProductsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final AutoCompleteTextView autoCompleteText;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final ProgressView progressView;

  /**
   * Private, so instances come only from bind, with all seven views found.
   */
  private ActivityStoreProductsListBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull Spinner categorySpinner,
      @NonNull AutoCompleteTextView autoCompleteText,
      @NonNull ImageView btnSearch,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView searchRecyclerView,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.categorySpinner = categorySpinner;
    this.autoCompleteText = autoCompleteText;
    this.btnSearch = btnSearch;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_store_products_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreProductsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is toolbar, spinner, search field, search button, products list, results list,
    // progress view. id always holds the one being checked, so a break leaves it on the first
    // absent view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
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

      id = R.id.recyclerView;
      // recyclerView and searchRecyclerView have separate ids, so each is required on its own. An
      // absent results list is reported even when the products list exists.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // A root that isn't a RelativeLayout throws ClassCastException.
      return new ActivityStoreProductsListBinding((RelativeLayout) rootView, toolbar, categorySpinner, autoCompleteText, btnSearch, recyclerView, searchRecyclerView, progressView);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/btnSearch when
    // the search button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
