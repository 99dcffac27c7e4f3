/*
 * Binds the users_list_item layout, a RelativeLayout row showing a user's name, role and school
 * name beside an avatar ImageView inside a CardView, with a LinearLayout for the card content.
 * inflate passes the new tree to bind. bind fetches the six children in field order and stops with
 * an exception at the first one it cannot find. The resulting object only holds references;
 * filling the views with data is left to its callers.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class UsersListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final CardView userAvatarCard;

  @NonNull
  public final ImageView userAvatarImage;

  @NonNull
  public final LinearLayout userCardContent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRole;

  private UsersListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView schoolName,
      @NonNull CardView userAvatarCard, @NonNull ImageView userAvatarImage,
      @NonNull LinearLayout userCardContent, @NonNull TextView userName,
      @NonNull TextView userRole) {
    this.rootView = rootView;
    this.schoolName = schoolName;
    this.userAvatarCard = userAvatarCard;
    this.userAvatarImage = userAvatarImage;
    this.userCardContent = userCardContent;
    this.userName = userName;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated row as the return value instead of parent. A non-null
    // parent still gives the row matching layout params.
    View root = inflater.inflate(R.layout.users_list_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.schoolName;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.userAvatarCard;
      CardView userAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarCard == null) {
        break missingId;
      }

      id = R.id.userAvatarImage;
      ImageView userAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImage == null) {
        break missingId;
      }

      id = R.id.userCardContent;
      LinearLayout userCardContent = ViewBindings.findChildViewById(rootView, id);
      if (userCardContent == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException.
      return new UsersListItemBinding((RelativeLayout) rootView, schoolName, userAvatarCard,
          userAvatarImage, userCardContent, userName, userRole);
    }
    // id holds the failing lookup. A row lacking userAvatarImage reports id/userAvatarImage, and
    // userCardContent, userName and userRole are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
