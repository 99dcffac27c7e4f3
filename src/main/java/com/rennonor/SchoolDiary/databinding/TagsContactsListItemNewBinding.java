/*
 * Binds the four views of the tags_contacts_list_item_new layout: a profile image, two text views
 * and the root itself. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up the two text views and the image by id, in order, and throws an exception naming the
 * first id it cannot find. lyRoot and getRoot() are the same RelativeLayout.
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

public final class TagsContactsListItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Not looked up by id; it is the root view cast to RelativeLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final TextView txtTagName;

  @NonNull
  public final TextView txtUserDetails;

  private TagsContactsListItemNewBinding(@NonNull RelativeLayout rootView,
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
  public static TagsContactsListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsContactsListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach set to true would return the parent, and
    // bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.tags_contacts_list_item_new, parent, false);
    // Passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsContactsListItemNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // No lookup and no break is needed for the root. If the root is not a RelativeLayout, the
      // cast throws ClassCastException first.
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

      return new TagsContactsListItemNewBinding((RelativeLayout) rootView, imgProfile, lyRoot,
          txtTagName, txtUserDetails);
    }
    // The resource name comes from whichever id was assigned last before the break. For example, a
    // missing txtTagName yields a message naming txtTagName, and txtUserDetails is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
