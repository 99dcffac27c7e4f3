/*
 * Binds the reset_password_activity layout: a RelativeLayout root, eight children looked up by ID
 * and a public rootView field. Among the children are three platform Buttons, one Button of a
 * separate widget class, two EditTexts and two TextViews. Both inflate overloads end in bind,
 * which checks each ID in order, casts the root and builds the instance. A missing child raises a
 * NullPointerException naming its resource.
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

public final class ResetPasswordActivityBinding implements ViewBinding {
  /**
   * Private field returned by getRoot; it refers to the same RelativeLayout object as the public
   * rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btnCallSupport;

  @NonNull
  public final Button btnCallSupportTime;

  /**
   * Fully qualified because the simple name Button is already imported for android.widget.Button.
   * This is a distinct class, so the view with this ID must be of that type for the cast in bind
   * to succeed.
   */
  @NonNull
  public final com.rey.material.widget.Button btnLogin;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtPassword;

  /**
   * Not looked up by ID: bind fills it with the inflated root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView txtNewToZoment;

  private ResetPasswordActivityBinding(@NonNull RelativeLayout rootView_,
      @NonNull Button btnCallSupport, @NonNull Button btnCallSupportTime,
      @NonNull com.rey.material.widget.Button btnLogin, @NonNull Button btnSignup,
      @NonNull EditText edtConfirmPassword, @NonNull EditText edtPassword,
      @NonNull RelativeLayout rootView, @NonNull TextView text1,
      @NonNull TextView txtNewToZoment) {
    this.rootView_ = rootView_;
    this.btnCallSupport = btnCallSupport;
    this.btnCallSupportTime = btnCallSupportTime;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.rootView = rootView;
    this.text1 = text1;
    this.txtNewToZoment = txtNewToZoment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.reset_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.btnCallSupport;
      Button btnCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSupport == null) {
        break missingId;
      }

      id = R.id.btnCallSupportTime;
      Button btnCallSupportTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSupportTime == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      com.rey.material.widget.Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // No ID lookup for this field, so no missing-view error can arise here; the only failure is
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.txtNewToZoment;
      TextView txtNewToZoment = ViewBindings.findChildViewById(rootView, id);
      if (txtNewToZoment == null) {
        break missingId;
      }

      // The cast root fills the private rootView_, and the local rootView_ fills the public
      // rootView. Both are the same object, so the two fields always agree.
      return new ResetPasswordActivityBinding((RelativeLayout) rootView, btnCallSupport,
          btnCallSupportTime, btnLogin, btnSignup, edtConfirmPassword, edtPassword, rootView_,
          text1, txtNewToZoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
