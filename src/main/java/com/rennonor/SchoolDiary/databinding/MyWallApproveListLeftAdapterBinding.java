/*
 * Holds typed references to the views of the my_wall_approve_list_left_adapter layout, so callers
 * read children from fields instead of searching by id. Both inflate overloads build the view tree
 * and hand its root to bind. bind resolves each required child below that root and passes them,
 * with the root, to the private constructor. A layout missing any required id stops bind with a
 * NullPointerException naming that id, so an instance exists only when every field is set, and the
 * final fields are never resolved again.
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

import com.rennonor.SchoolDiary.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the row's root through
 * getRoot.
 */
public final class MyWallApproveListLeftAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ProgressBarLoader;

  /**
   * Not searched for separately: bind sets it to the root itself, so this field and getRoot return
   * the same object.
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

  private MyWallApproveListLeftAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBarLoader, @NonNull RelativeLayout chatContainer,
      @NonNull TextView date, @NonNull ImageView imageAttachMent, @NonNull ImageView imageZomentView,
      @NonNull ImageView imgIsVoiceMessage, @NonNull ImageView isDelivered, @NonNull ImageView isFail,
      @NonNull RelativeLayout layoutContainer, @NonNull RelativeLayout layoutTextAudio,
      @NonNull RelativeLayout lyBubble, @NonNull RelativeLayout rlBottom,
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
   * With no parent the inflater has no container from which to build the root's layout params, and
   * the caller must attach the row itself.
   */
  @NonNull
  public static MyWallApproveListLeftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWallApproveListLeftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and inflate returns the row
    // rather than the parent; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.my_wall_approve_list_left_adapter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWallApproveListLeftAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each break jumps past the return to the throw, with id still holding the last id tried; Java
    // keeps labels and variables apart, so the String of the same name below does not clash.
    missingId: {
      id = R.id.ProgressBarLoader;
      // findChildViewById is generic, so this assignment casts the result: a view of another type
      // under this id throws ClassCastException instead of being reported missing.
      ProgressBar ProgressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarLoader == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be reported missing; a root
      // that is not a RelativeLayout throws ClassCastException here, right after the first lookup.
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

      // Field names drop the underscores of their ids, so layoutText_Audio binds to
      // layoutTextAudio, ly_bubble to lyBubble and rl_bottom to rlBottom.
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

      // The root is cast again here; it is the same object already stored as chatContainer.
      return new MyWallApproveListLeftAdapterBinding((RelativeLayout) rootView, ProgressBarLoader,
          chatContainer, date, imageAttachMent, imageZomentView, imgIsVoiceMessage, isDelivered,
          isFail, layoutContainer, layoutTextAudio, lyBubble, rlBottom, txtMessage, txtSeen,
          txtTime);
    }
    // getResourceName turns the int id into its full package:type/entry name, so if txtTime is the
    // first absent child the message ends in id/txtTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces with the type of a null
    // dereference but carries the id in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
