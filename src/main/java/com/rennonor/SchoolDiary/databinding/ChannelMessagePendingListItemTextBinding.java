/*
 * Wraps one inflated text-only pending-message list row, holding typed references to its eighteen
 * child views. Both inflate overloads turn the channel_message_pending_list_item_text layout into
 * a view tree and pass it to bind, which can also be used on an existing tree. bind checks the
 * children one by one in a fixed order and throws, naming the first missing id. Only a complete
 * set reaches the private constructor, so no public field is ever null on a built instance.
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

public final class ChannelMessagePendingListItemTextBinding implements ViewBinding {
  /**
   * Outermost view, cast from the View given to bind; a layout whose top element is another type
   * fails with ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Buttons here are the com.rey.material widget Button, not the platform Button.
   */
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

  /**
   * The image views and lyImages are required here as well, so the text layout must still contain
   * them or bind throws.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final RelativeLayout layout1;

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
   * Nested LinearLayout with id root, not the same view as rootView returned by getRoot.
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
   * Private; bind is the only caller, and it supplies views it has already checked for null.
   */
  private ChannelMessagePendingListItemTextBinding(@NonNull RelativeLayout rootView,
      @NonNull Button approveButton, @NonNull RelativeLayout buttonLayout,
      @NonNull TextView createdBy, @NonNull TextView createdByDesignation,
      @NonNull Button editButton, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull RelativeLayout layout1, @NonNull LinearLayout lyImages,
      @NonNull LinearLayout lyleft, @NonNull LinearLayout lyright, @NonNull Button reasonButton,
      @NonNull Button rejectButton, @NonNull LinearLayout root, @NonNull TextView textMessage,
      @NonNull TextView time, @NonNull TextView viewMessageCount) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.buttonLayout = buttonLayout;
    this.createdBy = createdBy;
    this.createdByDesignation = createdByDesignation;
    this.editButton = editButton;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.layout1 = layout1;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMessagePendingListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root's layout_ attributes are ignored and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMessagePendingListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets layout params come from the parent's type, while the
    // addView below decides whether the view is actually attached.
    View root = inflater.inflate(R.layout.channel_message_pending_list_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before binding, so a missing child throws after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ChannelMessagePendingListItemTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id set to the id that failed. Example: if
    // time is absent, the sixteen earlier lookups succeed, id stays R.id.time, and the exception
    // names that resource.
    missingId: {
      id = R.id.approveButton;
      // The lookup searches below rootView, and the assignment casts the result, so a view with
      // the right id but the wrong class throws ClassCastException instead of taking the break.
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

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

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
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

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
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

      id = R.id.reasonButton;
      Button reasonButton = ViewBindings.findChildViewById(rootView, id);
      if (reasonButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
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

      id = R.id.viewMessageCount;
      TextView viewMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageCount == null) {
        break missingId;
      }

      // Only reached when all eighteen views were found. Arguments are positional, and a swap
      // between two views of the same type would still compile.
      return new ChannelMessagePendingListItemTextBinding((RelativeLayout) rootView, approveButton,
          buttonLayout, createdBy, createdByDesignation, editButton, image1, image2, image3,
          layout1, lyImages, lyleft, lyright, reasonButton, rejectButton, root, textMessage, time,
          viewMessageCount);
    }
    // Reached only through a break. getResourceName converts the failed id into package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
