/*
 * Binds channel_message_list_item_image1, a RelativeLayout row, into nineteen public views: six
 * text views, four image views, four LinearLayouts, two RelativeLayouts and three rey material
 * Buttons. bind resolves eighteen of them by ID in a fixed order; the nineteenth, rootLayout, is
 * the root itself. The inflate overloads create the tree and then call bind, so every instance
 * comes from the same checks. The private constructor runs only after all of them pass.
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

public final class ChannelMessageListItemImage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout found by ID, separate from the root.
   */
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
  public final LinearLayout lyImages;

  @NonNull
  public final LinearLayout lyleft;

  @NonNull
  public final LinearLayout lyright;

  @NonNull
  public final TextView noticeName;

  /**
   * Button here is com.rey.material.widget.Button, not android.widget.Button, so replyButton,
   * tagBtn and viewMessageButton need that class in the layout. A different class with the same ID
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button replyButton;

  /**
   * A LinearLayout child whose ID is named root. getRoot does not return it; getRoot returns the
   * RelativeLayout in rootView.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The same object as rootView, exposed as a public field; both refer to what getRoot returns.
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

  private ChannelMessageListItemImage1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView createdBy,
      @NonNull TextView createdByDesignation, @NonNull TextView homeworkType,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView imgPlay1, @NonNull LinearLayout lyImages, @NonNull LinearLayout lyleft,
      @NonNull LinearLayout lyright, @NonNull TextView noticeName, @NonNull Button replyButton,
      @NonNull LinearLayout root, @NonNull RelativeLayout rootLayout, @NonNull Button tagBtn,
      @NonNull TextView textMessage, @NonNull TextView time, @NonNull Button viewMessageButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.createdBy = createdBy;
    this.createdByDesignation = createdByDesignation;
    this.homeworkType = homeworkType;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgPlay1 = imgPlay1;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMessageListItemImage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMessageListItemImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the inflated root, not parent, is passed to bind.
    View root = inflater.inflate(R.layout.channel_message_list_item_image1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMessageListItemImage1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks here with id naming that view. For example, if imgPlay1 is missing,
    // id stays R.id.imgPlay1 and the ten lookups from lyImages to viewMessageButton never run.
    missingId: {
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.createdBy;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.createdByDesignation;
      TextView createdByDesignation = ViewBindings.findChildViewById(rootView, id);
      if (createdByDesignation == null) {
        break missingId;
      }

      id = R.id.homeworkType;
      TextView homeworkType = ViewBindings.findChildViewById(rootView, id);
      if (homeworkType == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgPlay1;
      ImageView imgPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay1 == null) {
        break missingId;
      }

      id = R.id.lyImages;
      LinearLayout lyImages = ViewBindings.findChildViewById(rootView, id);
      if (lyImages == null) {
        break missingId;
      }

      id = R.id.lyleft;
      LinearLayout lyleft = ViewBindings.findChildViewById(rootView, id);
      if (lyleft == null) {
        break missingId;
      }

      id = R.id.lyright;
      LinearLayout lyright = ViewBindings.findChildViewById(rootView, id);
      if (lyright == null) {
        break missingId;
      }

      id = R.id.noticeName;
      TextView noticeName = ViewBindings.findChildViewById(rootView, id);
      if (noticeName == null) {
        break missingId;
      }

      id = R.id.replyButton;
      Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // rootLayout is taken by casting the root rather than by lookup, since findChildViewById
      // searches only the root's descendants and would not return the root itself. The cast sits
      // between the lookups for root and tagBtn. Once root is found, a root that is not a
      // RelativeLayout throws ClassCastException before tagBtn, textMessage, time and
      // viewMessageButton are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tagBtn;
      Button tagBtn = ViewBindings.findChildViewById(rootView, id);
      if (tagBtn == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.viewMessageButton;
      Button viewMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageButton == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside rootLayout, so the constructor receives the
      // same object twice.
      return new ChannelMessageListItemImage1Binding((RelativeLayout) rootView, buttonLayout,
          createdBy, createdByDesignation, homeworkType, image1, image2, image3, imgPlay1,
          lyImages, lyleft, lyright, noticeName, replyButton, root, rootLayout, tagBtn, textMessage,
          time, viewMessageButton);
    }
    // The ID the block stopped on becomes its full resource name and is wrapped in a
    // NullPointerException. For example, a missing imgPlay1 gives a message ending in
    // :id/imgPlay1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
