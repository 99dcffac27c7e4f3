/*
 * Binds the views of the my_wall_response_comment_list_item_left layout to typed final fields.
 * Both inflate overloads inflate the layout and pass its root to bind, which finds each required
 * child by id and builds the instance only if all of them are present. The layout root must be a
 * RelativeLayout; it is exposed through getRoot and is also stored as chatContainer. Unlike the
 * other fields, rlBottom is typed as LinearLayout, so the view with id rl_bottom in this layout
 * has to be one.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class MyWallResponseCommentListItemLeftBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same object as chatContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ProgressBarLoader;

  /**
   * Filled from the root itself rather than a child lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageAttachMent;

  @NonNull
  public final ImageView imageZomentView;

  @NonNull
  public final ImageView imgIsVoiceMessage;

  @NonNull
  public final ImageView isDelivered;

  @NonNull
  public final ImageView isFail;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutTextAudio;

  @NonNull
  public final RelativeLayout lyBubble;

  /**
   * Typed as LinearLayout; if the view with id rl_bottom is a different type, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSeen;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind once every view has been found; it stores the
   * arguments unchecked.
   */
  private MyWallResponseCommentListItemLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBarLoader, @NonNull RelativeLayout chatContainer,
      @NonNull TextView date, @NonNull ImageView imageAttachMent,
      @NonNull ImageView imageZomentView, @NonNull ImageView imgIsVoiceMessage,
      @NonNull ImageView isDelivered, @NonNull ImageView isFail,
      @NonNull RelativeLayout layoutContainer, @NonNull RelativeLayout layoutTextAudio,
      @NonNull RelativeLayout lyBubble, @NonNull LinearLayout rlBottom,
      @NonNull TextView txtMessage, @NonNull TextView txtSeen, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ProgressBarLoader = ProgressBarLoader;
    this.chatContainer = chatContainer;
    this.date = date;
    this.imageAttachMent = imageAttachMent;
    this.imageZomentView = imageZomentView;
    this.imgIsVoiceMessage = imgIsVoiceMessage;
    this.isDelivered = isDelivered;
    this.isFail = isFail;
    this.layoutContainer = layoutContainer;
    this.layoutTextAudio = layoutTextAudio;
    this.lyBubble = lyBubble;
    this.rlBottom = rlBottom;
    this.txtMessage = txtMessage;
    this.txtSeen = txtSeen;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root neither receives a container's layout parameters nor gets
   * attached anywhere.
   */
  @NonNull
  public static MyWallResponseCommentListItemLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWallResponseCommentListItemLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment: inflating with true would return the parent rather than
    // the layout root, and bind needs the layout root. The parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.my_wall_response_comment_list_item_left, parent, false);
    // Attachment happens here instead, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view that is a RelativeLayout with all fourteen required ids among its
   * descendants; any other view causes an exception.
   */
  @NonNull
  public static MyWallResponseCommentListItemLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is saved before each lookup, so a break leaves in id exactly the id whose view was
      // not found.
      id = R.id.ProgressBarLoader;
      // findChildViewById looks only below the root and yields null, not an exception, when there
      // is no match.
      ProgressBar ProgressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarLoader == null) {
        break missingId;
      }

      // The root serves as chatContainer; the cast throws ClassCastException for a
      // non-RelativeLayout root, but only after the progress bar has been found.
      RelativeLayout chatContainer = (RelativeLayout) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageAttachMent;
      ImageView imageAttachMent = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachMent == null) {
        break missingId;
      }

      id = R.id.imageZomentView;
      ImageView imageZomentView = ViewBindings.findChildViewById(rootView, id);
      if (imageZomentView == null) {
        break missingId;
      }

      id = R.id.imgIsVoiceMessage;
      ImageView imgIsVoiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgIsVoiceMessage == null) {
        break missingId;
      }

      id = R.id.isDelivered;
      ImageView isDelivered = ViewBindings.findChildViewById(rootView, id);
      if (isDelivered == null) {
        break missingId;
      }

      id = R.id.isFail;
      ImageView isFail = ViewBindings.findChildViewById(rootView, id);
      if (isFail == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The field drops the underscore of the id (layoutText_Audio becomes layoutTextAudio), as do
      // ly_bubble and rl_bottom below.
      id = R.id.layoutText_Audio;
      RelativeLayout layoutTextAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAudio == null) {
        break missingId;
      }

      id = R.id.ly_bubble;
      RelativeLayout lyBubble = ViewBindings.findChildViewById(rootView, id);
      if (lyBubble == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // The result is assigned to a LinearLayout, so a rl_bottom view of another type throws here
      // instead of breaking out.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSeen;
      TextView txtSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtSeen == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast once more for the rootView
      // argument.
      return new MyWallResponseCommentListItemLeftBinding((RelativeLayout) rootView,
          ProgressBarLoader, chatContainer, date, imageAttachMent, imageZomentView, imgIsVoiceMessage,
          isDelivered, isFail, layoutContainer, layoutTextAudio, lyBubble, rlBottom, txtMessage,
          txtSeen, txtTime);
    }
    // Reached only by a break. The numeric id becomes its resource name for the message; for
    // example, a layout missing only txtTime reports txtTime's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException at bind time, so a layout change that
    // drops an id fails immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
