/*
 * Binds the views of the tags_contacts_list_item layout to typed fields. The inflate methods
 * inflate the layout and hand its root to bind, which checks six child ids in order and throws an
 * exception naming the first one that is missing. The root, cast to RelativeLayout, serves both as
 * getRoot() and as lyRoot, so those two always refer to the same view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class TagsContactsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llFirst;

  /**
   * The same object that getRoot returns, because bind takes it from the root itself and not from
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final TextView tvImgProfile;

  @NonNull
  public final TextView txtTagName;

  @NonNull
  public final TextView txtUserDetails;

  @NonNull
  public final TextView txtUserGrade;

  /**
   * Typed as a plain View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View view;

  private TagsContactsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProfile, @NonNull LinearLayout llFirst,
      @NonNull RelativeLayout lyRoot, @NonNull TextView tvImgProfile,
      @NonNull TextView txtTagName, @NonNull TextView txtUserDetails,
      @NonNull TextView txtUserGrade, @NonNull View view) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.llFirst = llFirst;
    this.lyRoot = lyRoot;
    this.tvImgProfile = tvImgProfile;
    this.txtTagName = txtTagName;
    this.txtUserDetails = txtUserDetails;
    this.txtUserGrade = txtUserGrade;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the parent are not applied and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below because inflating with attach set to true returns the
    // parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.tags_contacts_list_item, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsContactsListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      // Needs no null check, since the root is always present. A root that is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view exception below.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      id = R.id.tvImgProfile;
      TextView tvImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvImgProfile == null) {
        break missingId;
      }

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

      id = R.id.txtUserGrade;
      TextView txtUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtUserGrade == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new TagsContactsListItemBinding((RelativeLayout) rootView, imgProfile, llFirst,
          lyRoot, tvImgProfile, txtTagName, txtUserDetails, txtUserGrade, view);
    }
    // For example, if only txtUserGrade is absent, the five earlier lookups succeed and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
