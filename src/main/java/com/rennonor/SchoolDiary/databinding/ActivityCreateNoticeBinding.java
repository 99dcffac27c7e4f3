/*
 * Binds the views of the activity_create_notice layout, whose root is a ScrollView, to twenty-four
 * typed final fields. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required id in a fixed order and stops at the first one it cannot find, throwing
 * a NullPointerException that names it. Only when all lookups succeed does it call the private
 * constructor. So every instance holds a non-null reference for each field, all taken from the one
 * tree under rootView.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * The constructor is private, so instances come only from bind. The fields are final, so a binding
 * keeps pointing at the views of the tree it was built from.
 */
public final class ActivityCreateNoticeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows its type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This Button is the com.rey.material widget type imported above, not the platform one, and
   * btnSendAudio shares it. Code reading these fields must use that class.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final Button btnSendAudio;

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
  public final LinearLayout layoutRecordContainer;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final RelativeLayout lyCompose;

  @NonNull
  public final LinearLayout lyOptions;

  @NonNull
  public final RelativeLayout lyRecord;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout shareButtonView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTicTicTime;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final RelativeLayout typeSpinnerLayout;

  /**
   * These three are typed as plain View, so callers get only View methods from them without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only assigns the views bind has already found and checked for null. It does no lookups or
   * validation of its own.
   */
  private ActivityCreateNoticeBinding(@NonNull ScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCancel, @NonNull ImageView btnRecord,
      @NonNull Button btnSendAudio, @NonNull ImageView buttonAttachment,
      @NonNull EditText edtMessage, @NonNull CheckBox enableRepliesButton,
      @NonNull RelativeLayout enableRepliesLayout, @NonNull TextView enableRepliesText,
      @NonNull LinearLayout layoutRecordContainer, @NonNull LinearLayout lyBottom,
      @NonNull RelativeLayout lyCompose, @NonNull LinearLayout lyOptions,
      @NonNull RelativeLayout lyRecord, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout shareButtonView,
      @NonNull Toolbar toolbar, @NonNull TextView txtTicTicTime, @NonNull Spinner typeSpinner,
      @NonNull RelativeLayout typeSpinnerLayout, @NonNull View view, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnRecord = btnRecord;
    this.btnSendAudio = btnSendAudio;
    this.buttonAttachment = buttonAttachment;
    this.edtMessage = edtMessage;
    this.enableRepliesButton = enableRepliesButton;
    this.enableRepliesLayout = enableRepliesLayout;
    this.enableRepliesText = enableRepliesText;
    this.layoutRecordContainer = layoutRecordContainer;
    this.lyBottom = lyBottom;
    this.lyCompose = lyCompose;
    this.lyOptions = lyOptions;
    this.lyRecord = lyRecord;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.shareButtonView = shareButtonView;
    this.toolbar = toolbar;
    this.txtTicTicTime = txtTicTicTime;
    this.typeSpinner = typeSpinner;
    this.typeSpinnerLayout = typeSpinnerLayout;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the exact ScrollView given to bind. Its type is narrowed from the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so layout attributes
   * on the root element are not applied. Use the three-argument form when a container exists.
   */
  @NonNull
  public static ActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind requires. Attaching is done separately just below, so the result is the same either
    // way.
    View root = inflater.inflate(R.layout.activity_create_notice, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first failure ends the search, so later missing ids go
   * unreported. The ScrollView cast runs only after all twenty-four are found. A root of another
   * class therefore fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  public static ActivityCreateNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this block with id holding the failing lookup. For example, if btnRecord
    // is absent, appBarLayout and btnCancel are found, id equals R.id.btnRecord, and that is the
    // name in the exception.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each assignment from the generic lookup casts to the declared type. A view under this id
      // that is not this library's Button throws ClassCastException here rather than being
      // reported as missing.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      ImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSendAudio;
      Button btnSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAudio == null) {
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

      id = R.id.layoutRecordContainer;
      LinearLayout layoutRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordContainer == null) {
        break missingId;
      }

      id = R.id.lyBottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.lyCompose;
      RelativeLayout lyCompose = ViewBindings.findChildViewById(rootView, id);
      if (lyCompose == null) {
        break missingId;
      }

      id = R.id.lyOptions;
      LinearLayout lyOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyOptions == null) {
        break missingId;
      }

      id = R.id.lyRecord;
      RelativeLayout lyRecord = ViewBindings.findChildViewById(rootView, id);
      if (lyRecord == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareButtonView;
      RelativeLayout shareButtonView = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTicTicTime;
      TextView txtTicTicTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTicTicTime == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.typeSpinnerLayout;
      RelativeLayout typeSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinnerLayout == null) {
        break missingId;
      }

      // The last three lookups accept any View subclass, so for these ids only absence, not class,
      // can make binding fail.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This line is reached only after every preceding null check has passed, so all twenty-four
      // arguments are non-null. The cast is the last point where binding can still fail.
      return new ActivityCreateNoticeBinding((ScrollView) rootView, appBarLayout, btnCancel,
          btnRecord, btnSendAudio, buttonAttachment, edtMessage, enableRepliesButton,
          enableRepliesLayout, enableRepliesText, layoutRecordContainer, lyBottom, lyCompose,
          lyOptions, lyRecord, progressView, recyclerView, shareButtonView, toolbar, txtTicTicTime,
          typeSpinner, typeSpinnerLayout, view, view1, view2);
    }
    // getResourceName converts the numeric id to its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
