/*
 * Binds the my_wall_pending_list_left_adapter layout: the same bubble, status and text views as
 * the approve-list row, plus three buttons, btnApprove, btnEdit and btnReject. Inflation goes
 * through bind, which resolves seventeen ids below the root in field order and takes chatContainer
 * from the root itself. It throws a NullPointerException naming the first absent id. Only a fully
 * resolved set reaches the private constructor, so every field is set once an instance exists.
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

/**
 * Implementing ViewBinding lets code that only knows the interface reach the row's root through
 * getRoot.
 */
public final class MyWallPendingListLeftAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ProgressBarLoader;

  /**
   * btnApprove, btnEdit and btnReject are com.rey.material.widget Buttons, and bind checks each
   * with a cast.
   */
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnReject;

  /**
   * Set by bind to the root itself rather than found by id, so it is the same object getRoot
   * returns.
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
   * Private, so every instance comes from bind after all seventeen lookups have succeeded.
   */
  private MyWallPendingListLeftAdapterBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static MyWallPendingListLeftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the row and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWallPendingListLeftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this row rather than the parent; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.my_wall_pending_list_left_adapter, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout: it is cast at the chatContainer step, after the four
   * leading lookups, and again for the constructor.
   */
  @NonNull
  public static MyWallPendingListLeftAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each break skips the return and lands on the throw, with id holding the last id tried.
    missingId: {
      // The generic lookup casts on assignment, so a view of another type under this id throws
      // ClassCastException instead of being reported missing.
      id = R.id.ProgressBarLoader;
      ProgressBar ProgressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarLoader == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      // The three button lookups come before chatContainer, so a missing button is reported even
      // when the root is not a RelativeLayout.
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

      // chatContainer cannot be reported missing; a root of another type throws ClassCastException
      // here.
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

      // Field names drop the underscores of their ids, so layoutText_Audio, ly_bubble and
      // rl_bottom bind to layoutTextAudio, lyBubble and rlBottom.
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

      // The root is cast again here and is passed twice, once as rootView and once as
      // chatContainer.
      return new MyWallPendingListLeftAdapterBinding((RelativeLayout) rootView, ProgressBarLoader,
          btnApprove, btnEdit, btnReject, chatContainer, date, imageAttachMent, imageZomentView,
          imgIsVoiceMessage, isDelivered, isFail, layoutContainer, layoutTextAudio, lyBubble,
          rlBottom, txtMessage, txtSeen, txtTime);
    }
    // getResourceName gives the full package:type/entry name, so a missing btnReject is reported
    // with a name ending in id/btnReject.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view carries the type of a null dereference but
    // names its id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
