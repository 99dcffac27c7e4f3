/*
 * Binds users_list_item_placeholder, which uses the same userAvatarCard and userCardContent IDs as
 * users_list_item but lacks its text and image views, so this binding exposes only those two
 * fields. inflate and bind follow the same path as the other bindings: look up each child in
 * order, then construct or throw.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class UsersListItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView userAvatarCard;

  @NonNull
  public final LinearLayout userCardContent;

  private UsersListItemPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView userAvatarCard, @NonNull LinearLayout userCardContent) {
    this.rootView = rootView;
    this.userAvatarCard = userAvatarCard;
    this.userCardContent = userCardContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsersListItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsersListItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument returns the placeholder's own root, which bind needs, while parent, if
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.users_list_item_placeholder, parent, false);
    // A null parent combined with a true flag throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsersListItemPlaceholderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.userAvatarCard;
      CardView userAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarCard == null) {
        break missingId;
      }

      id = R.id.userCardContent;
      LinearLayout userCardContent = ViewBindings.findChildViewById(rootView, id);
      if (userCardContent == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a RelativeLayout.
      return new UsersListItemPlaceholderBinding((RelativeLayout) rootView, userAvatarCard,
          userCardContent);
    }
    // If userAvatarCard is missing, the message names id/userAvatarCard and userCardContent is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
