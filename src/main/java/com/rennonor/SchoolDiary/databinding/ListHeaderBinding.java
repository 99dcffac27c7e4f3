/*
 * Wraps the list_header layout, a LinearLayout root whose only required child is a Space with id
 * stickyViewPlaceholder. inflate builds the tree and hands it to bind, and bind can also wrap a
 * tree that already exists. bind throws a NullPointerException naming that id when the Space is
 * not among the root's descendants.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space stickyViewPlaceholder;

  private ListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Space stickyViewPlaceholder) {
    this.rootView = rootView;
    this.stickyViewPlaceholder = stickyViewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root; the optional attach happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Only one lookup is needed, so the check is a plain if; a view with this id that is not a
    // Space fails with ClassCastException instead.
    Space stickyViewPlaceholder = ViewBindings.findChildViewById(rootView, R.id.stickyViewPlaceholder);
    if (stickyViewPlaceholder == null) {
      int id = R.id.stickyViewPlaceholder;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after the placeholder was found; the cast requires the root to be a
    // LinearLayout.
    return new ListHeaderBinding((LinearLayout) rootView, stickyViewPlaceholder);
  }
}
