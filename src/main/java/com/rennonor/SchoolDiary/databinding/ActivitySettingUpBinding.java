/*
 * Binds the activity_setting_up layout to typed references: a ConstraintLayout root plus nine
 * child views, including a com.rey.material ProgressView, four TextViews, two CardViews, an
 * ImageView and a LinearLayout. Both inflate overloads end in bind, which looks up each child by
 * resource id in a fixed order and builds the binding only after all nine are found. A missing
 * child ends binding with a NullPointerException naming that id, so every id bound here must exist
 * in the layout.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Instances come only from bind, as the constructor is private; every field is final, so the
 * references stay fixed to the views found at bind time.
 */
public final class ActivitySettingUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CardView userAvatarCard;

  @NonNull
  public final ImageView userAvatarImage;

  @NonNull
  public final CardView userCard;

  @NonNull
  public final LinearLayout userCardContent;

  @NonNull
  public final TextView userRole;

  private ActivitySettingUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ProgressView progressView, @NonNull TextView schoolName,
      @NonNull TextView statusText, @NonNull CardView userAvatarCard,
      @NonNull ImageView userAvatarImage, @NonNull CardView userCard,
      @NonNull LinearLayout userCardContent, @NonNull TextView userRole) {
    this.rootView = rootView;
    this.name = name;
    this.progressView = progressView;
    this.schoolName = schoolName;
    this.statusText = statusText;
    this.userAvatarCard = userAvatarCard;
    this.userAvatarImage = userAvatarImage;
    this.userCard = userCard;
    this.userCardContent = userCardContent;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root instead of the parent, which bind needs;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump to the error code below while id still holds
    // the id that failed. For example, if name and progressView are found but schoolName is not,
    // id is R.id.schoolName at the break and the message names schoolName.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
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

      id = R.id.userCard;
      CardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.userCardContent;
      LinearLayout userCardContent = ViewBindings.findChildViewById(rootView, id);
      if (userCardContent == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout, else a ClassCastException is thrown.
      return new ActivitySettingUpBinding((ConstraintLayout) rootView, name, progressView,
          schoolName, statusText, userAvatarCard, userAvatarImage, userCard, userCardContent,
          userRole);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies exactly
    // which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
