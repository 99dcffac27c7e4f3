/*
 * Wraps the list_view_layout layout, a RelativeLayout root holding a ListView,
 * authorizedPeopleList, and a ProgressView. inflate builds the tree and hands it to bind, and bind
 * can also wrap an existing one. bind looks both views up in order and returns a binding only when
 * both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ListViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView authorizedPeopleList;

  @NonNull
  public final ProgressView progressView;

  private ListViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView authorizedPeopleList, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.authorizedPeopleList = authorizedPeopleList;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives this layout's root; the attach step that
    // follows throws on a null parent.
    View root = inflater.inflate(R.layout.list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw can report which lookup broke out.
    int id;
    missingId: {
      // Checked first, so if both views are missing, authorizedPeopleList is the id named in the
      // error.
      id = R.id.authorizedPeopleList;
      ListView authorizedPeopleList = ViewBindings.findChildViewById(rootView, id);
      if (authorizedPeopleList == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new ListViewLayoutBinding((RelativeLayout) rootView, authorizedPeopleList,
          progressView);
    }
    // Turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
