/*
 * Wraps the navigation_drawer_header layout, whose root is itself an ExpandableListView; the root
 * is exposed both through getRoot and through the usersListView field. The inflate overloads hand
 * the inflated root to bind, which casts it and does no child lookups.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennonor.SchoolDiary.R;

public final class NavigationDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final ExpandableListView rootView;

  @NonNull
  public final ExpandableListView usersListView;

  private NavigationDrawerHeaderBinding(@NonNull ExpandableListView rootView,
      @NonNull ExpandableListView usersListView) {
    this.rootView = rootView;
    this.usersListView = usersListView;
  }

  @Override
  @NonNull
  public ExpandableListView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the list view is neither given container layout parameters nor
   * attached.
   */
  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so that the list view itself is returned; a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check, and it throws NullPointerException with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ExpandableListView; otherwise the root
    // itself becomes usersListView, so the two fields always refer to one view.
    ExpandableListView usersListView = (ExpandableListView) rootView;

    return new NavigationDrawerHeaderBinding((ExpandableListView) rootView, usersListView);
  }
}
