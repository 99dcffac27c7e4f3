/*
 * Binds the channel_message_pending_list_item_image1 layout. Besides the author, time, message and
 * image views, it holds approveButton, editButton, reasonButton, rejectButton and
 * viewMessageCount. inflate builds the tree and calls bind, and bind resolves eighteen ids in
 * order before calling the private constructor. Unlike the two list-item bindings, it keeps no
 * rootLayout field and casts rootView only when building the result. So a root that is not a
 * RelativeLayout is rejected only after every id has been found.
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

/**
 * Use the
 * {@link ChannelMessagePendingListItemImage1Binding#inflate(LayoutInflater,
 * ViewGroup, boolean)} factory methods to create instances of this class.
 */
public final class ChannelMessagePendingListItemImage1Binding implements ViewBinding {

  /**
   * Top of the inflated tree, returned by getRoot. It is not stored anywhere else in this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView createdByDesignation;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imgPlay1;

  @NonNull
  public final LinearLayout lyImages;

  @NonNull
  public final LinearLayout lyleft;

  @NonNull
  public final LinearLayout lyright;

  @NonNull
  public final Button reasonButton;

  @NonNull
  public final Button rejectButton;

  /**
   * A LinearLayout found by the id root below the top view. It is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView viewMessageCount;

  /**
   * Private. bind is the only caller and passes only views it has checked are non-null.
   */
  private ChannelMessagePendingListItemImage1Binding(@NonNull final RelativeLayout rootView,
      @NonNull final Button approveButton, @NonNull final RelativeLayout buttonLayout,
      @NonNull final TextView createdBy, @NonNull final TextView createdByDesignation,
      @NonNull final Button editButton, @NonNull final ImageView image1,
      @NonNull final ImageView image2, @NonNull final ImageView image3,
      @NonNull final ImageView imgPlay1, @NonNull final LinearLayout lyImages,
      @NonNull final LinearLayout lyleft, @NonNull final LinearLayout lyright,
      @NonNull final Button reasonButton, @NonNull final Button rejectButton,
      @NonNull final LinearLayout root, @NonNull final TextView textMessage,
      @NonNull final TextView time, @NonNull final TextView viewMessageCount) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.buttonLayout = buttonLayout;
    this.createdBy = createdBy;
    this.createdByDesignation = createdByDesignation;
    this.editButton = editButton;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgPlay1 = imgPlay1;
    this.lyImages = lyImages;
    this.lyleft = lyleft;
    this.lyright = lyright;
    this.reasonButton = reasonButton;
    this.rejectButton = rejectButton;
    this.root = root;
    this.textMessage = textMessage;
    this.time = time;
    this.viewMessageCount = viewMessageCount;
  }

  /**
   * Returns the RelativeLayout passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent params and no attachment.
   */
  @NonNull
  public static ChannelMessagePendingListItemImage1Binding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMessagePendingListItemImage1Binding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates without attaching, so the call returns this item's root rather than parent. parent
    // is used only to build the root's layout params.
    final View root = inflater.inflate(R.layout.channel_message_pending_list_item_image1, parent, false);
    // Attaching requires a non-null parent. Otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMessagePendingListItemImage1Binding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in a fixed order, approveButton first and viewMessageCount last. The first null
    // breaks out with id still set to that view's id, and the views found before it are discarded.
    missingId: {
      id = R.id.approveButton;
      final Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      final RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.createdBy;
      final TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.createdByDesignation;
      final TextView createdByDesignation = ViewBindings.findChildViewById(rootView, id);
      if (createdByDesignation == null) {
        break missingId;
      }

      id = R.id.editButton;
      final Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.image1;
      final ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      final ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      final ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgPlay1;
      final ImageView imgPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay1 == null) {
        break missingId;
      }

      id = R.id.lyImages;
      final LinearLayout lyImages = ViewBindings.findChildViewById(rootView, id);
      if (lyImages == null) {
        break missingId;
      }

      id = R.id.lyleft;
      final LinearLayout lyleft = ViewBindings.findChildViewById(rootView, id);
      if (lyleft == null) {
        break missingId;
      }

      id = R.id.lyright;
      final LinearLayout lyright = ViewBindings.findChildViewById(rootView, id);
      if (lyright == null) {
        break missingId;
      }

      id = R.id.reasonButton;
      final Button reasonButton = ViewBindings.findChildViewById(rootView, id);
      if (reasonButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      final Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.root;
      final LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.textMessage;
      final TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.time;
      final TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.viewMessageCount;
      final TextView viewMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageCount == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups succeeded. The cast is the only type check on
      // rootView, and it throws ClassCastException if the root is not a RelativeLayout.
      return new ChannelMessagePendingListItemImage1Binding((RelativeLayout) rootView, approveButton,
          buttonLayout, createdBy, createdByDesignation, editButton, image1, image2, image3,
          imgPlay1, lyImages, lyleft, lyright, reasonButton, rejectButton, root, textMessage, time,
          viewMessageCount);
    }
    // Example: a layout missing rejectButton breaks out with id equal to R.id.rejectButton. The
    // message then ends with a resource name of the form package:id/rejectButton.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
