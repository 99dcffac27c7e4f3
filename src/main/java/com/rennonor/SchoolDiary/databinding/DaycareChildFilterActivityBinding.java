/*
 * Inflates the daycare_child_filter_activity layout, whose root must be a RelativeLayout, and
 * resolves its list, search field and select-all controls into final fields. Either inflate
 * overload leads to bind, which checks six ids in order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Built only by bind through the private constructor, so every field is non-null from the start.
 */
public final class DaycareChildFilterActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final RelativeLayout selectAllLayout;

  @NonNull
  public final TextView textSelectAll;

  /**
   * Receives views that bind has already checked; the argument order must match the call in bind.
   */
  private DaycareChildFilterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewList, @NonNull EditText searchBar,
      @NonNull LinearLayout searchContainer, @NonNull CheckBox selectAllCheckBox,
      @NonNull RelativeLayout selectAllLayout, @NonNull TextView textSelectAll) {
    this.rootView = rootView;
    this.recyclerViewList = recyclerViewList;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllLayout = selectAllLayout;
    this.textSelectAll = textSelectAll;
  }

  /**
   * Returns the root typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareChildFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by LayoutInflater, so a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static DaycareChildFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daycare_child_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null, and it does no inflation of its own.
   */
  @NonNull
  public static DaycareChildFilterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported below.
    int id;
    missingId: {
      // Searched first, so when several ids are missing, a missing recyclerViewList is the one
      // reported.
      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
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

      id = R.id.selectAllCheckBox;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      RelativeLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.textSelectAll;
      TextView textSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (textSelectAll == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all six lookups, so a root of another type fails with
      // a ClassCastException only when every id is present.
      return new DaycareChildFilterActivityBinding((RelativeLayout) rootView, recyclerViewList,
          searchBar, searchContainer, selectAllCheckBox, selectAllLayout, textSelectAll);
    }
    // id still holds the lookup that failed, for example searchBar when the search field is
    // absent, and getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
