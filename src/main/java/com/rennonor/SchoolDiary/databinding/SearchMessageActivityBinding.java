/*
 * Binds the search_message_activity layout, a RelativeLayout root with one ListView, so callers
 * reach the list through the listMyWall field. inflate creates the tree and hands its root to
 * bind, which finds the list by id and throws, naming that id, when it is absent.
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

import com.rennonor.SchoolDiary.R;

public final class SearchMessageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listMyWall;

  private SearchMessageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listMyWall) {
    this.rootView = rootView;
    this.listMyWall = listMyWall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root, not the parent, reaches bind. The parent is only added
    // to afterwards and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.search_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.listMyWall;
      ListView listMyWall = ViewBindings.findChildViewById(rootView, id);
      if (listMyWall == null) {
        break missingId;
      }

      return new SearchMessageActivityBinding((RelativeLayout) rootView, listMyWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
