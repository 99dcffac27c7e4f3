/*
 * Binds the modal_bottomsheet layout: a LinearLayout root holding four com.rey.material Buttons
 * and one TextView. inflate produces the tree and routes it through bind, and bind can also wrap a
 * root made elsewhere. bind searches the root's descendants for each id in turn. It returns the
 * holder only when all five are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class ModalBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the com.rey.material Button imported above, not android.widget.Button.
   */
  @NonNull
  public final Button btnAlert;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnHomework;

  @NonNull
  public final Button btnNews;

  @NonNull
  public final TextView textView;

  private ModalBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlert,
      @NonNull Button btnCancel, @NonNull Button btnHomework, @NonNull Button btnNews,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnAlert = btnAlert;
    this.btnCancel = btnCancel;
    this.btnHomework = btnHomework;
    this.btnNews = btnNews;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_bottomsheet, parent, false);
    // Attached only after detached inflation, and needs a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomsheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAlert;
      // The typed lookup casts to the com.rey.material Button, so a platform Button under this id
      // fails with ClassCastException.
      Button btnAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnAlert == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHomework;
      Button btnHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnHomework == null) {
        break missingId;
      }

      id = R.id.btnNews;
      Button btnNews = ViewBindings.findChildViewById(rootView, id);
      if (btnNews == null) {
        break missingId;
      }

      id = R.id.textView;
      // Example: if textView is missing, the four buttons were found first and id is
      // R.id.textView, so the message names textView.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ModalBottomsheetBinding((LinearLayout) rootView, btnAlert, btnCancel, btnHomework,
          btnNews, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
