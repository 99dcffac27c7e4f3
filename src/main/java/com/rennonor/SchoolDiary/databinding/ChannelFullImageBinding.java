/*
 * Binds the channel_full_image layout. The layout holds three ImageViews for display, attachment
 * and play, attachment-name and file-name labels, and a tag row with its own button, icon and name
 * label. inflate builds the tree, and bind resolves twelve children by id in field order, wrapping
 * them with the RelativeLayout root in one instance whose fields are all final. Any absent id
 * aborts the whole bind with an exception naming that id, so callers never receive a partially
 * filled binding.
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

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class ChannelFullImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final RelativeLayout attachmentNameLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageAttachment;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout tag;

  /**
   * This Button is the com.rey.material widget imported above, not android.widget.Button. Code
   * that assigns or casts it must use that type.
   */
  @NonNull
  public final Button tagBtn;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagsName;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  private ChannelFullImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachmentName, @NonNull RelativeLayout attachmentNameLayout,
      @NonNull TextView fileName, @NonNull ImageView imageAttachment, @NonNull ImageView imgDisplay,
      @NonNull ImageView imgPlay, @NonNull LinearLayout layout1, @NonNull RelativeLayout tag,
      @NonNull Button tagBtn, @NonNull ImageView tagIcon, @NonNull TextView tagsName,
      @NonNull View view) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.attachmentNameLayout = attachmentNameLayout;
    this.fileName = fileName;
    this.imageAttachment = imageAttachment;
    this.imgDisplay = imgDisplay;
    this.imgPlay = imgPlay;
    this.layout1 = layout1;
    this.tag = tag;
    this.tagBtn = tagBtn;
    this.tagIcon = tagIcon;
    this.tagsName = tagsName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and the call returns the inflated root for
    // bind. Attachment happens below only if attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.channel_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelFullImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is reassigned before each one. For example, if imgDisplay
    // and tag are both absent, the check on imgDisplay fails first. The break leaves id at
    // R.id.imgDisplay, and the message names that view.
    missingId: {
      id = R.id.attachmentName;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachmentNameLayout;
      RelativeLayout attachmentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentNameLayout == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageAttachment;
      ImageView imageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      ImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tag;
      RelativeLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tagBtn;
      // findChildViewById is generic, so its result takes the declared type. A view with this id
      // but of another class fails here with a ClassCastException.
      Button tagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagBtn == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tagsName;
      TextView tagsName = ViewBindings.findChildViewById(rootView, id);
      if (tagsName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root cast fails if the
      // layout's top element is not a RelativeLayout.
      return new ChannelFullImageBinding((RelativeLayout) rootView, attachmentName,
          attachmentNameLayout, fileName, imageAttachment, imgDisplay, imgPlay, layout1, tag, tagBtn,
          tagIcon, tagsName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
