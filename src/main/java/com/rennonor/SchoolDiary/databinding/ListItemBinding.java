/*
 * Wraps the list_item layout, a RelativeLayout root with one required ImageView, attachments.
 * inflate builds the tree and passes it to bind, and bind can also wrap an existing view. bind
 * throws a NullPointerException naming attachments when that view is absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachments;

  private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attachments) {
    this.rootView = rootView;
    this.attachments = attachments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the item root; with attachToParent true the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Single lookup among the root's descendants; a match of another class throws
    // ClassCastException here.
    ImageView attachments = ViewBindings.findChildViewById(rootView, R.id.attachments);
    if (attachments == null) {
      int id = R.id.attachments;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the given root to be a RelativeLayout.
    return new ListItemBinding((RelativeLayout) rootView, attachments);
  }
}
