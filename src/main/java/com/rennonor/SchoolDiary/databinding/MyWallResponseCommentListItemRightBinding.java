/*
 * Binds the views of the my_wall_response_comment_list_item_right layout to typed final fields,
 * including three buttons from the com.rey.material widget library. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up all seventeen required ids among the root's
 * descendants, throws for the first one that is absent, and otherwise builds the instance through
 * the private constructor. The layout root must be a RelativeLayout; getRoot returns it, and
 * chatContainer refers to the same object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class MyWallResponseCommentListItemRightBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, shared with the chatContainer field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ProgressBarLoader;

  /**
   * These three fields use com.rey.material.widget.Button rather than the platform Button, so the
   * views with these ids in the layout must be that widget or a subclass of it.
   */
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnReject;

  /**
   * Not found by id: bind stores the root here, so it is always the same view as getRoot().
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

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSeen;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances exist only after bind has found every view; the arguments are assigned
   * without further checks.
   */
  private MyWallResponseCommentListItemRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBarLoader, @NonNull Button btnApprove, @NonNull Button btnEdit,
      @NonNull Button btnReject, @NonNull RelativeLayout chatContainer, @NonNull TextView date,
      @NonNull ImageView imageAttachMent, @NonNull ImageView imageZomentView,
      @NonNull ImageView imgIsVoiceMessage, @NonNull ImageView isDelivered,
      @NonNull ImageView isFail, @NonNull RelativeLayout layoutContainer,
      @NonNull RelativeLayout layoutTextAudio, @NonNull RelativeLayout lyBubble,
      @NonNull RelativeLayout rlBottom, @NonNull TextView txtMessage, @NonNull TextView txtSeen,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ProgressBarLoader = ProgressBarLoader;
    this.btnApprove = btnApprove;
    this.btnEdit = btnEdit;
    this.btnReject = btnReject;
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
   * Inflates with no parent, so the root gets no container layout parameters and is left
   * unattached.
   */
  @NonNull
  public static MyWallResponseCommentListItemRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWallResponseCommentListItemRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, since inflating with true
    // would return the parent instead of the layout root that bind expects; the parent is still
    // used for the root's layout parameters.
    View root = inflater.inflate(R.layout.my_wall_response_comment_list_item_right, parent, false);
    // Attaches manually, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only for a RelativeLayout that has all seventeen required ids among its descendants;
   * any other view causes an exception.
   */
  @NonNull
  public static MyWallResponseCommentListItemRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written to id before its lookup, so after a break, id names the view that was
      // not found.
      id = R.id.ProgressBarLoader;
      // findChildViewById searches the root's descendants, not the root, and returns null when
      // nothing has the id.
      ProgressBar ProgressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarLoader == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      // The found view is assigned to the library Button type, so a view of another type with this
      // id throws ClassCastException rather than breaking out.
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The root becomes chatContainer; the cast comes after the three button lookups, so a
      // missing button is reported before a root of the wrong type raises ClassCastException.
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

      // The field names drop the underscores of the ids (layoutText_Audio becomes
      // layoutTextAudio); ly_bubble and rl_bottom follow the same pattern.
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
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all seventeen lookups succeeded; the root is cast again for the rootView
      // argument.
      return new MyWallResponseCommentListItemRightBinding((RelativeLayout) rootView,
          ProgressBarLoader, btnApprove, btnEdit, btnReject, chatContainer, date, imageAttachMent,
          imageZomentView, imgIsVoiceMessage, isDelivered, isFail, layoutContainer, layoutTextAudio,
          lyBubble, rlBottom, txtMessage, txtSeen, txtTime);
    }
    // Reached only through a break. The numeric id is converted to its resource name for the
    // message; for example, a layout that has the progress bar but lacks btnEdit reports btnEdit's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with a NullPointerException, so a layout edit that removes an id
    // fails at bind time, not at the field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
