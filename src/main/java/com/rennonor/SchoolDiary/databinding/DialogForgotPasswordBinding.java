/*
 * Binds the views of the dialog_forgot_password layout (two buttons, an EditText and a header
 * TextView) to final fields. The inflate overloads build the tree and pass its root to bind. bind
 * checks btnCancel, btnSend, edtMobile and txtHeader in that order; it throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes all four views to
 * the private constructor.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so an instance exists only after bind has found all four views; the argument order in
   * bind must match this parameter list.
   */
  private DialogForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSend, @NonNull EditText edtMobile, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.edtMobile = edtMobile;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root, which bind needs.
    // When attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block leaves id holding the failed lookup's id. For example, if
    // edtMobile and txtHeader are both absent, the exception names only edtMobile, because
    // txtHeader is checked after it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new DialogForgotPasswordBinding((RelativeLayout) rootView, btnCancel, btnSend,
          edtMobile, txtHeader);
    }
    // Turns the leftover int id into its package:type/entry resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
