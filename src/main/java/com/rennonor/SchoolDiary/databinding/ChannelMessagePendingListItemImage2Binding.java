/*
 * Wraps one inflated pending-message list row that carries images, and holds typed references to
 * its twenty child views so callers read fields instead of searching by id. Either inflate
 * overload turns the channel_message_pending_list_item_image2 layout into a view tree and passes
 * it to bind, and bind can also be called directly on a tree that already exists. bind looks up
 * each child in a fixed order, stops at the first one that is absent, and throws with that id's
 * resource name. Only when all are found does it call the private constructor, so every public
 * field is non-null once an instance exists.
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

public final class ChannelMessagePendingListItemImage2Binding implements ViewBinding {
  /**
   * Outermost view of the row, exposed through getRoot. It is cast from the View handed to bind,
   * so a layout whose top element is not a RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The action buttons use the com.rey.material widget Button, not android.widget.Button, so code
   * that stores or styles them must use that type.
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
  public final Button reasonButton;

  @NonNull
  public final Button rejectButton;

  /**
   * Nested LinearLayout whose layout id is root. It is a different view from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textPlus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView viewMessageCount;

  /**
   * Private, so bind is the only way to build an instance, and bind passes each view here only
   * after checking that it is not null.
   */
  private ChannelMessagePendingListItemImage2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button approveButton, @NonNull RelativeLayout buttonLayout,
      @NonNull TextView createdBy, @NonNull TextView createdByDesignation,
      @NonNull Button editButton, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView imgPlay1, @NonNull ImageView imgPlay2,
      @NonNull LinearLayout lyImages, @NonNull LinearLayout lyleft, @NonNull LinearLayout lyright,
      @NonNull Button reasonButton, @NonNull Button rejectButton, @NonNull LinearLayout root,
      @NonNull TextView textMessage, @NonNull TextView textPlus, @NonNull TextView time,
      @NonNull TextView viewMessageCount) {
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
    this.imgPlay2 = imgPlay2;
    this.lyImages = lyImages;
    this.lyleft = lyleft;
    this.lyright = lyright;
    this.reasonButton = reasonButton;
    this.rejectButton = rejectButton;
    this.root = root;
    this.textMessage = textMessage;
    this.textPlus = textPlus;
    this.time = time;
    this.viewMessageCount = viewMessageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMessagePendingListItemImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_ attributes and attaches the
    // view nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelMessagePendingListItemImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // the parent's type, but leaves attaching to the explicit addView below, so the view joins
    // parent only when the caller asks.
    View root = inflater.inflate(R.layout.channel_message_pending_list_item_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // view is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ChannelMessagePendingListItemImage2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just searched,
    // and only the full success path returns from inside. Example: if lyleft is absent, the eleven
    // lookups before it succeed, the break leaves id as R.id.lyleft, and the message ends with
    // that view's resource name.
    missingId: {
      id = R.id.approveButton;
      // ViewBindings.findChildViewById searches below rootView, and the assignment casts the
      // result, so a view that has the right id but a different class throws ClassCastException
      // instead of breaking.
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

      id = R.id.imgPlay1;
      ImageView imgPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay1 == null) {
        break missingId;
      }

      id = R.id.imgPlay2;
      ImageView imgPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay2 == null) {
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

      id = R.id.textPlus;
      TextView textPlus = ViewBindings.findChildViewById(rootView, id);
      if (textPlus == null) {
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

      // Reached only when all twenty lookups succeeded. Arguments are positional and several
      // neighbours share a type, so swapping two of them would still compile but bind the wrong
      // views.
      return new ChannelMessagePendingListItemImage2Binding((RelativeLayout) rootView,
          approveButton, buttonLayout, createdBy, createdByDesignation, editButton, image1, image2,
          image3, imgPlay1, imgPlay2, lyImages, lyleft, lyright, reasonButton, rejectButton, root,
          textMessage, textPlus, time, viewMessageCount);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to survive a mismatched layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
