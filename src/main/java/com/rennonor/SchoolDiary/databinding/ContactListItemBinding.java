/*
 * Binds the contact_list_item layout. inflate builds it, and bind collects an ImageView
 * imgProfile, a TextView tvName and a CheckedTextView txtName from under the root. The root itself
 * is also exposed as lyRoot, so bind takes it straight from its argument instead of searching for
 * it. Any absent child makes bind throw a NullPointerException naming that id; otherwise it
 * returns a binding holding all four references.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ContactListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CheckedTextView txtName;

  private ContactListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgProfile,
      @NonNull RelativeLayout lyRoot, @NonNull TextView tvName, @NonNull CheckedTextView txtName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.lyRoot = lyRoot;
    this.tvName = tvName;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // lyRoot is the root itself, so it needs no lookup and cannot be missing, and id is left
      // untouched here. The root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtName;
      CheckedTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView and lyRoot are the same object, so getRoot() and lyRoot give one view.
      return new ContactListItemBinding((RelativeLayout) rootView, imgProfile, lyRoot, tvName,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
