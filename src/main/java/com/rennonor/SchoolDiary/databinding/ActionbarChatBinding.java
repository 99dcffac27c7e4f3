/*
 * Binds the actionbar_chat layout to typed fields for a back button, a child-details text, a
 * profile picture and a header text. Both inflate overloads end in bind, which resolves every
 * field by id once and builds the binding only when all four are found. A missing id raises a
 * NullPointerException naming that id, so the binding can never hold a null field. Changing the
 * layout's ids or view types requires matching changes here.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ActionbarChatBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView childDetails;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final TextView txtHeader;

  private ActionbarChatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull TextView childDetails, @NonNull ImageView profilePic, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.childDetails = childDetails;
    this.profilePic = profilePic;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root that bind
    // expects. Attaching happens via addView, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.actionbar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarChatBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each lookup first stores its id in id; a break leaves that value in place, so the error
    // names exactly the view that was missing.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.childDetails;
      TextView childDetails = ViewBindings.findChildViewById(rootView, id);
      if (childDetails == null) {
        break missingId;
      }

      id = R.id.profilePic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root of actionbar_chat must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActionbarChatBinding((RelativeLayout) rootView, btnBack, childDetails, profilePic,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
