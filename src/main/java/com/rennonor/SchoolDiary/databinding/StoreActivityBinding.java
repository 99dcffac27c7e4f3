/*
 * Holds typed references to the thirteen child views of the store_activity layout, whose root is a
 * RelativeLayout. Both inflate overloads create the view tree and pass its root to bind. bind can
 * also be called directly on a root that is already inflated. bind finds every child once and
 * hands them to the private constructor, which stores them in final fields. A binding therefore
 * exists only when all thirteen views were found, and reading a field later costs no further
 * lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.view.NonSwipeViewPager;

public final class StoreActivityBinding implements ViewBinding {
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

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final CardView serachView;

  @NonNull
  public final TextView shopByText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final NonSwipeViewPager viewPager;

  /**
   * Private, so bind is the only caller, and bind has already checked each argument for null.
   */
  private StoreActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AutoCompleteTextView autoCompleteText, @NonNull ImageView btnSearch,
      @NonNull Spinner categorySpinner, @NonNull CardView categoryView,
      @NonNull ProgressView progressView, @NonNull RelativeLayout searchLayout,
      @NonNull CardView serachView, @NonNull TextView shopByText, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView txtNoData, @NonNull NonSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.autoCompleteText = autoCompleteText;
    this.btnSearch = btnSearch;
    this.categorySpinner = categorySpinner;
    this.categoryView = categoryView;
    this.progressView = progressView;
    this.searchLayout = searchLayout;
    this.serachView = serachView;
    this.shopByText = shopByText;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.txtNoData = txtNoData;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the call returns the
    // layout root rather than the parent. The parent still supplies matching layout params.
    // Attaching is done by hand below, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.store_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout that lacks a required id fails here
    // with bind's exception.
    return bind(root);
  }

  @NonNull
  public static StoreActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before the lookup, and a null result breaks out of the labeled
    // block. After the block, id therefore names the first missing view. Example: if appBarLayout
    // is found but autoCompleteText is not, id stays R.id.autoCompleteText, and none of the later
    // lookups run.
    missingId: {
      id = R.id.appBarLayout;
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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.viewPager;
      NonSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast assumes the root is a
      // RelativeLayout and throws ClassCastException for any other type.
      return new StoreActivityBinding((RelativeLayout) rootView, appBarLayout, autoCompleteText,
          btnSearch, categorySpinner, categoryView, progressView, searchLayout, serachView,
          shopByText, tabs, toolbar, txtNoData, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // id/autoCompleteText rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
