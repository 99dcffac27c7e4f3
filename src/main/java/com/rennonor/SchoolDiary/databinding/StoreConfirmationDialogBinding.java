/*
 * Gives typed access to the store_confirmation_dialog layout: a RelativeLayout root holding a
 * title area, a second layout, a cancel Button and a proceed control. inflate builds the views and
 * passes the root to bind, which resolves all five children by id and throws as soon as one is
 * absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class StoreConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  /**
   * Declared as TextView, so bind accepts any TextView-derived view under this id, a Button
   * included. buttonCancel, by contrast, must be a Button.
   */
  @NonNull
  public final TextView buttonProceed;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleView;

  private StoreConfirmationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull TextView buttonProceed,
      @NonNull RelativeLayout layout2, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonProceed = buttonProceed;
    this.layout2 = layout2;
    this.textTitle = textTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the dialog's own root. When attachToParent is
    // true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.store_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still holding that view's id,
    // and that id is then named in the exception.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonProceed;
      TextView buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException.
      return new StoreConfirmationDialogBinding((RelativeLayout) rootView, buttonCancel,
          buttonProceed, layout2, textTitle, titleView);
    }
    // If, for example, only layout2 is missing, the message ends in id/layout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
