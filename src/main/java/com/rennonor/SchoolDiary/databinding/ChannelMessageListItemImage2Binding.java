/*
 * Holds a direct reference to each view of the channel_message_list_item_image2 layout, so callers
 * read views as fields instead of finding them by id. Every instance comes from bind: the inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required id under
 * that root in a fixed order and hands the results to the private constructor. The first missing
 * id stops the whole bind with a NullPointerException, so an instance never holds a null view.
 * Unlike the text item, this layout must also contain imgPlay1, imgPlay2 and textPlus.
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
 * {@link ChannelMessageListItemImage2Binding#inflate(LayoutInflater, ViewGroup,
 * boolean)} factory methods to create instances of this class.
 */
public final class ChannelMessageListItemImage2Binding implements ViewBinding {

  /**
   * Top of the inflated tree, returned by getRoot. bind stores this same object in rootLayout as
   * well.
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
  public final ImageView imgPlay1;

  @NonNull
  public final ImageView imgPlay2;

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
   * Found by the id root under the top view, so it is a descendant LinearLayout and not the same
   * view as rootView or rootLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Taken from rootView itself rather than from an id lookup, so it always refers to the same
   * object as getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button tagBtn;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textPlus;

  @NonNull
  public final TextView time;

  @NonNull
  public final Button viewMessageButton;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked are
   * non-null.
   */
  private ChannelMessageListItemImage2Binding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout buttonLayout, @NonNull final TextView createdBy,
      @NonNull final TextView createdByDesignation, @NonNull final TextView homeworkType,
      @NonNull final ImageView image1, @NonNull final ImageView image2,
      @NonNull final ImageView image3, @NonNull final ImageView imgPlay1,
      @NonNull final ImageView imgPlay2, @NonNull final LinearLayout lyImages,
      @NonNull final LinearLayout lyleft, @NonNull final LinearLayout lyright,
      @NonNull final TextView noticeName, @NonNull final Button replyButton,
      @NonNull final LinearLayout root, @NonNull final RelativeLayout rootLayout,
      @NonNull final Button tagBtn, @NonNull final TextView textMessage,
      @NonNull final TextView textPlus, @NonNull final TextView time,
      @NonNull final Button viewMessageButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.createdBy = createdBy;
    this.createdByDesignation = createdByDesignation;
    this.homeworkType = homeworkType;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgPlay1 = imgPlay1;
    this.imgPlay2 = imgPlay2;
    this.lyImages = lyImages;
    this.lyleft = lyleft;
    this.lyright = lyright;
    this.noticeName = noticeName;
    this.replyButton = replyButton;
    this.root = root;
    this.rootLayout = rootLayout;
    this.tagBtn = tagBtn;
    this.textMessage = textMessage;
    this.textPlus = textPlus;
    this.time = time;
    this.viewMessageButton = viewMessageButton;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the top of this item's view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not built for any container; whoever adds
   * the view later must supply them.
   */
  @NonNull
  public static ChannelMessageListItemImage2Binding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMessageListItemImage2Binding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Never attaches during inflation. With false, inflate returns the inflated root itself rather
    // than the parent, which is what bind needs. Passing parent still lets the root's layout
    // params be built for that container.
    final View root = inflater.inflate(R.layout.channel_message_list_item_image2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMessageListItemImage2Binding bind(@NonNull final View rootView) {
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id holding the
    // first id that was not found, and any views already found are dropped.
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

      id = R.id.imgPlay1;
      final ImageView imgPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay1 == null) {
        break missingId;
      }

      id = R.id.imgPlay2;
      final ImageView imgPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay2 == null) {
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

      // Any earlier missing id is reported first. After that, this cast throws ClassCastException
      // if rootView is not a RelativeLayout, before tagBtn and the later ids are ever checked.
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

      id = R.id.textPlus;
      final TextView textPlus = ViewBindings.findChildViewById(rootView, id);
      if (textPlus == null) {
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

      // Reached only when all twenty id lookups succeed. rootView is passed twice, once as the
      // root and once through rootLayout.
      return new ChannelMessageListItemImage2Binding((RelativeLayout) rootView, buttonLayout,
          createdBy, createdByDesignation, homeworkType, image1, image2, image3, imgPlay1,
          imgPlay2, lyImages, lyleft, lyright, noticeName, replyButton, root, rootLayout, tagBtn,
          textMessage, textPlus, time, viewMessageButton);
    }
    // Example: if the layout has no view with id time, id is left at R.id.time. getResourceName
    // then gives a name of the form package:id/time, and the message reads "Missing required view
    // with ID: package:id/time".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
