/*
 * Exposes typed references to the profile image, two text views and the root RelativeLayout of the
 * tags_contacts_list_item_withoutrole layout. bind is the single place that fills the fields. The
 * two inflate overloads inflate the layout, optionally attach it, and delegate to bind, which
 * throws an exception naming the first required id that is absent. lyRoot is the root view itself.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class TagsContactsListItemWithoutroleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  /**
   * The same view that getRoot returns, taken from the root directly rather than found by id.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final TextView txtTagName;

  @NonNull
  public final TextView txtUserDetails;

  private TagsContactsListItemWithoutroleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProfile, @NonNull RelativeLayout lyRoot,
      @NonNull TextView txtTagName, @NonNull TextView txtUserDetails) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.lyRoot = lyRoot;
    this.txtTagName = txtTagName;
    this.txtUserDetails = txtUserDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsContactsListItemWithoutroleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so any layout params the parent would supply are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsContactsListItemWithoutroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the root's layout
    // params while still returning the root, which bind needs. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.tags_contacts_list_item_withoutrole, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsContactsListItemWithoutroleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // Cannot be missing, so it is not checked. A non-RelativeLayout root throws
      // ClassCastException here instead of the message below.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      id = R.id.txtTagName;
      TextView txtTagName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagName == null) {
        break missingId;
      }

      id = R.id.txtUserDetails;
      TextView txtUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtUserDetails == null) {
        break missingId;
      }

      return new TagsContactsListItemWithoutroleBinding((RelativeLayout) rootView, imgProfile,
          lyRoot, txtTagName, txtUserDetails);
    }
    // For example, if imgProfile is missing, the break happens right after the first lookup and
    // the message names imgProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
