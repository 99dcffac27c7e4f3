/*
 * Binds the record_zoment layout: a RelativeLayout root plus fifteen child views, namely five
 * Buttons, a CheckBox, a RelativeLayout, two TextViews, an ImageView, four LinearLayouts and one
 * plain View. Either inflate overload inflates the layout and delegates to bind. bind looks up all
 * fifteen children by resource ID in declaration order and builds the instance through the private
 * constructor. Binding is all-or-nothing: one absent child raises a NullPointerException carrying
 * that child's resource name, so a partly filled instance is never returned.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class RecordZomentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * btnCancel1 has its own resource ID, separate from btnCancel, and both must exist in the layout
   * for binding to succeed.
   */
  @NonNull
  public final Button btnCancel1;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnSendAudio;

  @NonNull
  public final Button btnSendImage;

  /**
   * Typed as CheckBox rather than Button, so callers can use its checked-state methods without a
   * cast.
   */
  @NonNull
  public final CheckBox enableRepliesButton;

  @NonNull
  public final RelativeLayout enableRepliesLayout;

  @NonNull
  public final TextView enableRepliesText;

  @NonNull
  public final ImageView imageViewHolder;

  @NonNull
  public final LinearLayout layoutImageContainer;

  @NonNull
  public final LinearLayout layoutRecordContainer;

  @NonNull
  public final LinearLayout lyOptions;

  /**
   * Like btnCancel1, a separate ID from lyOptions; the layout must contain both.
   */
  @NonNull
  public final LinearLayout lyOptions1;

  @NonNull
  public final TextView txtTicTicTime;

  /**
   * Declared as plain View, so any widget class that carries this ID is accepted and no narrower
   * type is enforced.
   */
  @NonNull
  public final View view;

  private RecordZomentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCancel1, @NonNull Button btnRecord, @NonNull Button btnSendAudio,
      @NonNull Button btnSendImage, @NonNull CheckBox enableRepliesButton,
      @NonNull RelativeLayout enableRepliesLayout, @NonNull TextView enableRepliesText,
      @NonNull ImageView imageViewHolder, @NonNull LinearLayout layoutImageContainer,
      @NonNull LinearLayout layoutRecordContainer, @NonNull LinearLayout lyOptions,
      @NonNull LinearLayout lyOptions1, @NonNull TextView txtTicTicTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancel1 = btnCancel1;
    this.btnRecord = btnRecord;
    this.btnSendAudio = btnSendAudio;
    this.btnSendImage = btnSendImage;
    this.enableRepliesButton = enableRepliesButton;
    this.enableRepliesLayout = enableRepliesLayout;
    this.enableRepliesText = enableRepliesText;
    this.imageViewHolder = imageViewHolder;
    this.layoutImageContainer = layoutImageContainer;
    this.layoutRecordContainer = layoutRecordContainer;
    this.lyOptions = lyOptions;
    this.lyOptions1 = lyOptions1;
    this.txtTicTicTime = txtTicTicTime;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordZomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordZomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching is done by hand below. When
    // attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.record_zoment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordZomentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The declared type drives an implicit cast of the generic lookup result: a view with this
      // ID but of another class fails with ClassCastException instead of being reported as
      // missing.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancel1;
      Button btnCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel1 == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSendAudio;
      Button btnSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAudio == null) {
        break missingId;
      }

      id = R.id.btnSendImage;
      Button btnSendImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendImage == null) {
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

      id = R.id.imageViewHolder;
      ImageView imageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder == null) {
        break missingId;
      }

      id = R.id.layoutImageContainer;
      LinearLayout layoutImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageContainer == null) {
        break missingId;
      }

      id = R.id.layoutRecordContainer;
      LinearLayout layoutRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordContainer == null) {
        break missingId;
      }

      id = R.id.lyOptions;
      LinearLayout lyOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyOptions == null) {
        break missingId;
      }

      id = R.id.lyOptions1;
      LinearLayout lyOptions1 = ViewBindings.findChildViewById(rootView, id);
      if (lyOptions1 == null) {
        break missingId;
      }

      id = R.id.txtTicTicTime;
      TextView txtTicTicTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTicTicTime == null) {
        break missingId;
      }

      // Checked last, so if both lyOptions and view are absent, the error names lyOptions.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type
      // (five Buttons, four LinearLayouts), so a swapped pair would still compile but tie fields
      // to the wrong views.
      return new RecordZomentBinding((RelativeLayout) rootView, btnCancel, btnCancel1, btnRecord,
          btnSendAudio, btnSendImage, enableRepliesButton, enableRepliesLayout, enableRepliesText,
          imageViewHolder, layoutImageContainer, layoutRecordContainer, lyOptions, lyOptions1,
          txtTicTicTime, view);
    }
    // getResourceName yields the full package:type/entry form, for example ending in
    // id/btnSendImage when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
