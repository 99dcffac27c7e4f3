/*
 * Binds the views of the my_wall_rejected_list_left_adapter layout to typed final fields, so
 * callers reach each view without repeated lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up every required child by id, throws if any is absent, and
 * otherwise calls the private constructor with the results. The layout root must be a
 * RelativeLayout, because bind casts it, and that same object is exposed through both getRoot and
 * the chatContainer field.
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

public final class MyWallRejectedListLeftAdapterBinding implements ViewBinding {
  /**
   * Root of the inflated layout that getRoot returns; it is the same object as chatContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ProgressBarLoader;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is always the same view as
   * getRoot().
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
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored without further checks.
   */
  private MyWallRejectedListLeftAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBarLoader, @NonNull RelativeLayout chatContainer,
      @NonNull TextView date, @NonNull ImageView imageAttachMent,
      @NonNull ImageView imageZomentView, @NonNull ImageView imgIsVoiceMessage,
      @NonNull ImageView isDelivered, @NonNull ImageView isFail,
      @NonNull RelativeLayout layoutContainer, @NonNull RelativeLayout layoutTextAudio,
      @NonNull RelativeLayout lyBubble, @NonNull RelativeLayout rlBottom, @NonNull TextView txtMessage,
      @NonNull TextView txtSeen, @NonNull TextView txtTime) {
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
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static MyWallRejectedListLeftAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWallRejectedListLeftAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is set, because inflating with true
    // would return the parent instead of the layout root, and bind needs the layout root; the
    // parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.my_wall_rejected_list_left_adapter, parent, false);
    // Attachment is done here by hand instead, so with attachToParent true the caller must supply
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it only succeeds for a RelativeLayout whose descendants carry all
   * fourteen ids looked up below; otherwise it throws.
   */
  @NonNull
  public static MyWallRejectedListLeftAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a lookup fails and breaks out, id still
      // holds the id that was missing.
      id = R.id.ProgressBarLoader;
      // findChildViewById searches below the root rather than the root itself, and returns null
      // instead of throwing when nothing matches.
      ProgressBar ProgressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarLoader == null) {
        break missingId;
      }

      // The root doubles as chatContainer; this cast throws ClassCastException if the layout root
      // is not a RelativeLayout, and because it comes after the progress bar check, a missing
      // progress bar is reported first.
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

      // The field name drops the underscore of the id, so layoutText_Audio is stored as
      // layoutTextAudio; ly_bubble and rl_bottom below follow the same pattern.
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

      // Reached only when every lookup succeeded; the root is cast again for the constructor's
      // rootView argument.
      return new MyWallRejectedListLeftAdapterBinding((RelativeLayout) rootView, ProgressBarLoader,
          chatContainer, date, imageAttachMent, imageZomentView, imgIsVoiceMessage, isDelivered,
          isFail, layoutContainer, layoutTextAudio, lyBubble, rlBottom, txtMessage, txtSeen,
          txtTime);
    }
    // Reached only through a break. The id is turned into its resource name for the message; for
    // example, a layout that has every earlier id but no txtSeen reports txtSeen's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException at bind time, so a layout edit that drops or
    // renames an id fails here rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
