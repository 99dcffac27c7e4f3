/*
 * Binds the child views of the daycare_childlist_activity layout to typed fields, so callers do
 * not look them up themselves. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind finds seven views by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. A binding that is built therefore
 * holds no null views, and its root is the RelativeLayout returned by getRoot.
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

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class DaycareChildlistActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressView progressView;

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
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DaycareChildlistActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressView progressView, @NonNull RecyclerView recyclerViewList,
      @NonNull EditText searchBar, @NonNull LinearLayout searchContainer,
      @NonNull CheckBox selectAllCheckBox, @NonNull RelativeLayout selectAllLayout,
      @NonNull TextView textSelectAll) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.recyclerViewList = recyclerViewList;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllLayout = selectAllLayout;
    this.textSelectAll = textSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareChildlistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareChildlistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params of the parent's type
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.daycare_childlist_activity, parent, false);
    if (attachToParent) {
      // Attached here, not by the inflater, so bind still receives the layout's own root; with
      // attachToRoot true the inflater would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareChildlistActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Storing each id before its lookup means a break leaves id naming exactly the view that
      // failed. If both progressView and textSelectAll are absent, the message names progressView
      // because it is checked first.
      id = R.id.progressView;
      // findChildViewById searches only beneath rootView, so an id that only the root itself
      // carries is not found.
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is any other view type.
      return new DaycareChildlistActivityBinding((RelativeLayout) rootView, progressView,
          recyclerViewList, searchBar, searchContainer, selectAllCheckBox, selectAllLayout,
          textSelectAll);
    }
    // Converts the numeric id into its full resource name, of the form package:id/searchBar, so
    // the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
