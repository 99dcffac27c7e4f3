/*
 * Binds the channel_message_list_item_text layout through the same path as the image2 item:
 * inflate builds the tree, bind resolves each required id under its RelativeLayout root, and the
 * private constructor stores the results. An instance exists only when every lookup succeeds. This
 * layout has no imgPlay or textPlus views, but bind still requires lyImages and image1 to image3,
 * so the text layout must contain them.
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
 * {@link ChannelMessageListItemTextBinding#inflate(LayoutInflater, ViewGroup,
 * boolean)} factory methods to create instances of this class.
 */
public final class ChannelMessageListItemTextBinding implements ViewBinding {

  /**
   * Top of the view tree. bind passes this same object in as rootLayout too, so the two fields
   * never differ.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView createdByDesignation;

  @NonNull
  public final TextView homeworkType;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final LinearLayout lyImages;

  @NonNull
  public final LinearLayout lyleft;

  @NonNull
  public final LinearLayout lyright;

  @NonNull
  public final TextView noticeName;

  @NonNull
  public final Button replyButton;

  /**
   * A descendant LinearLayout with the id root, distinct from rootView even though the name
   * suggests otherwise.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * An alias of getRoot() under a layout-specific name. It is not resolved by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button tagBtn;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView time;

  @NonNull
  public final Button viewMessageButton;

  /**
   * Called only from bind, after all seventeen looked-up views have been checked as non-null.
   */
  private ChannelMessageListItemTextBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout buttonLayout, @NonNull final TextView createdBy,
      @NonNull final TextView createdByDesignation, @NonNull final TextView homeworkType,
      @NonNull final ImageView image1, @NonNull final ImageView image2,
      @NonNull final ImageView image3, @NonNull final LinearLayout lyImages,
      @NonNull final LinearLayout lyleft, @NonNull final LinearLayout lyright,
      @NonNull final TextView noticeName, @NonNull final Button replyButton,
      @NonNull final LinearLayout root, @NonNull final RelativeLayout rootLayout,
      @NonNull final Button tagBtn, @NonNull final TextView textMessage,
      @NonNull final TextView time, @NonNull final Button viewMessageButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.createdBy = createdBy;
    this.createdByDesignation = createdByDesignation;
    this.homeworkType = homeworkType;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.lyImages = lyImages;
    this.lyleft = lyleft;
    this.lyright = lyright;
    this.noticeName = noticeName;
    this.replyButton = replyButton;
    this.root = root;
    this.rootLayout = rootLayout;
    this.tagBtn = tagBtn;
    this.textMessage = textMessage;
    this.time = time;
    this.viewMessageButton = viewMessageButton;
  }

  /**
   * Returns the same RelativeLayout that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ChannelMessageListItemTextBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMessageListItemTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item's own root for bind. parent only
    // shapes the root's layout params.
    final View root = inflater.inflate(R.layout.channel_message_list_item_text, parent, false);
    // The attach is done by hand here. A null parent with attachToParent true ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMessageListItemTextBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the id being looked up. A break out of this block therefore leaves the first
    // missing id in id for the error message below.
    missingId: {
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

      id = R.id.homeworkType;
      final TextView homeworkType = ViewBindings.findChildViewById(rootView, id);
      if (homeworkType == null) {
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

      id = R.id.noticeName;
      final TextView noticeName = ViewBindings.findChildViewById(rootView, id);
      if (noticeName == null) {
        break missingId;
      }

      id = R.id.replyButton;
      final Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.root;
      final LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Placed after the root lookup. If rootView is not a RelativeLayout, a ClassCastException is
      // thrown here, before tagBtn, textMessage, time and viewMessageButton are checked.
      final RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tagBtn;
      final Button tagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagBtn == null) {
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

      id = R.id.viewMessageButton;
      final Button viewMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageButton == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups have found their views. rootView and rootLayout are
      // passed as the same object.
      return new ChannelMessageListItemTextBinding((RelativeLayout) rootView, buttonLayout,
          createdBy, createdByDesignation, homeworkType, image1, image2, image3, lyImages, lyleft,
          lyright, noticeName, replyButton, root, rootLayout, tagBtn, textMessage, time,
          viewMessageButton);
    }
    // Example: if textMessage is absent, id still equals R.id.textMessage, and the exception text
    // ends with a resource name of the form package:id/textMessage.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
