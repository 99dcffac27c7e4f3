/*
 * Binds one recipients_list_item row: a check box, a profile image and a name text under a
 * RelativeLayout root. bind finds them in that order and throws a NullPointerException naming the
 * first id missing.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Each call to inflate or bind yields a new binding for one row; no state is shared between
 * instances.
 */
public final class RecipientsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkTag;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtTagName;

  private RecipientsListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkTag,
      @NonNull ImageView imgProfile, @NonNull TextView txtTagName) {
    this.rootView = rootView;
    this.chkTag = chkTag;
    this.imgProfile = imgProfile;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the row to parent at once and needs parent non-null. false leaves the
   * row detached, with layout params from parent if one is given.
   */
  @NonNull
  public static RecipientsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipients_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsListItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // The lookup order chkTag, imgProfile, txtTagName decides which id the error names when
    // several are missing.
    missingId: {
      id = R.id.chkTag;
      CheckBox chkTag = ViewBindings.findChildViewById(rootView, id);
      if (chkTag == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtTagName;
      TextView txtTagName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RecipientsListItemBinding((RelativeLayout) rootView, chkTag, imgProfile,
          txtTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
