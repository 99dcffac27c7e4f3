/*
 * Binds the record_dialog layout to typed references to its RelativeLayout root and six child
 * views: three Buttons, two LinearLayouts and a TextView. Both inflate overloads end in bind,
 * which looks each child up by resource ID in a fixed order and passes the results to the private
 * constructor. Because bind is the only caller of that constructor, every public field is non-null
 * once an instance exists. If any child is absent, binding stops with a NullPointerException that
 * names that child's resource.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class RecordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnSendAudio;

  @NonNull
  public final LinearLayout layoutRecordContainer;

  @NonNull
  public final LinearLayout lyOptions;

  @NonNull
  public final TextView txtTicTicTime;

  private RecordDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnRecord, @NonNull Button btnSendAudio,
      @NonNull LinearLayout layoutRecordContainer, @NonNull LinearLayout lyOptions,
      @NonNull TextView txtTicTicTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRecord = btnRecord;
    this.btnSendAudio = btnSendAudio;
    this.layoutRecordContainer = layoutRecordContainer;
    this.lyOptions = lyOptions;
    this.txtTicTicTime = txtTicTicTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-specific layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static RecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the inflater can build layout
    // params that suit it; attaching is then done by hand below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic, so the declared variable type implies a cast: a view with
      // this ID but of another class fails with ClassCastException rather than yielding null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.txtTicTicTime;
      TextView txtTicTicTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTicTicTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new RecordDialogBinding((RelativeLayout) rootView, btnCancel, btnRecord, btnSendAudio,
          layoutRecordContainer, lyOptions, txtTicTicTime);
    }
    // Example: if both btnRecord and txtTicTicTime were absent, the block breaks at btnRecord, so
    // only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
