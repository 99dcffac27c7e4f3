/*
 * Wraps the type_and_send_message_panel layout: a RelativeLayout with a message EditText, send,
 * record and attachment controls, a replies CheckBox with its container and label, a share
 * container, and one untyped View. Both inflate overloads end in bind. bind resolves the nine
 * children one after another in field order and returns a binding only when every one is present.
 * Callers then read the public final fields directly; nothing in the class reassigns them after
 * construction.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class TypeAndSendMessagePanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecordView;

  @NonNull
  public final ImageButton btnSendText;

  @NonNull
  public final ImageView buttonAttachment;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final CheckBox enableRepliesButton;

  @NonNull
  public final RelativeLayout enableRepliesLayout;

  @NonNull
  public final TextView enableRepliesText;

  @NonNull
  public final RelativeLayout shareButtonView;

  /**
   * This field is looked up by R.id.view and typed as plain View. Any widget with that ID
   * satisfies the lookup, so callers must cast for anything type-specific.
   */
  @NonNull
  public final View view;

  private TypeAndSendMessagePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRecordView, @NonNull ImageButton btnSendText,
      @NonNull ImageView buttonAttachment, @NonNull EditText edtMessage,
      @NonNull CheckBox enableRepliesButton, @NonNull RelativeLayout enableRepliesLayout,
      @NonNull TextView enableRepliesText, @NonNull RelativeLayout shareButtonView,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnRecordView = btnRecordView;
    this.btnSendText = btnSendText;
    this.buttonAttachment = buttonAttachment;
    this.edtMessage = edtMessage;
    this.enableRepliesButton = enableRepliesButton;
    this.enableRepliesLayout = enableRepliesLayout;
    this.enableRepliesText = enableRepliesText;
    this.shareButtonView = shareButtonView;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeAndSendMessagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The panel gets no parent-derived layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeAndSendMessagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the panel's own root rather than parent, which is the view bind
    // expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.type_and_send_message_panel, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeAndSendMessagePanelBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnRecordView;
      Button btnRecordView = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordView == null) {
        break missingId;
      }

      id = R.id.btnSendText;
      ImageButton btnSendText = ViewBindings.findChildViewById(rootView, id);
      if (btnSendText == null) {
        break missingId;
      }

      id = R.id.buttonAttachment;
      ImageView buttonAttachment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachment == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.enableRepliesButton;
      CheckBox enableRepliesButton = ViewBindings.findChildViewById(rootView, id);
      if (enableRepliesButton == null) {
        break missingId;
      }

      id = R.id.enableRepliesLayout;
      RelativeLayout enableRepliesLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableRepliesLayout == null) {
        break missingId;
      }

      id = R.id.enableRepliesText;
      TextView enableRepliesText = ViewBindings.findChildViewById(rootView, id);
      if (enableRepliesText == null) {
        break missingId;
      }

      id = R.id.shareButtonView;
      RelativeLayout shareButtonView = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. enableRepliesLayout and shareButtonView are
      // both RelativeLayout, so swapping them would compile but point each field at the other
      // view.
      return new TypeAndSendMessagePanelBinding((RelativeLayout) rootView, btnRecordView,
          btnSendText, buttonAttachment, edtMessage, enableRepliesButton, enableRepliesLayout,
          enableRepliesText, shareButtonView, view);
    }
    // Only the first missing child is reported. If edtMessage is absent, the message names
    // id/edtMessage and the enableReplies lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
