/*
 * Binds the login_activity layout, exposing its buttons, the user name and password fields with
 * their TextInputLayout wrappers, the logo, several text views and a LinearLayout as typed fields.
 * inflate creates the tree and always routes it through bind. bind resolves fifteen children one
 * by one and stops at the first absent one with a NullPointerException naming it. The root
 * RelativeLayout is held twice: as the private root returned by getRoot and as the public rootView
 * field, both the same object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rennonor.SchoolDiary.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnCallSupport;

  @NonNull
  public final Button btnCallSupportTime;

  @NonNull
  public final Button btnForgot;

  /**
   * Unlike the platform Buttons here, this and btnLoginUsingOTP are com.rey.material Buttons, so
   * the layout must declare that class for these ids or bind fails with ClassCastException.
   */
  @NonNull
  public final com.rey.material.widget.Button btnLogin;

  @NonNull
  public final com.rey.material.widget.Button btnLoginUsingOTP;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final TextInputLayout edtPasswordLayout;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final TextInputLayout edtUserNameLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView orText;

  /**
   * Public handle on the root itself, filled from a cast in bind rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtNewToZoment;

  /**
   * Private, so instances come only from bind, after every child view has been checked non-null.
   */
  private LoginActivityBinding(@NonNull RelativeLayout root, @NonNull Button btnCallSupport,
      @NonNull Button btnCallSupportTime, @NonNull Button btnForgot,
      @NonNull com.rey.material.widget.Button btnLogin,
      @NonNull com.rey.material.widget.Button btnLoginUsingOTP, @NonNull Button btnSignup,
      @NonNull EditText edtPassword, @NonNull TextInputLayout edtPasswordLayout,
      @NonNull EditText edtUserName, @NonNull TextInputLayout edtUserNameLayout,
      @NonNull ImageView imgLogo, @NonNull TextView languageText,
      @NonNull LinearLayout linearLayout, @NonNull TextView orText,
      @NonNull RelativeLayout rootView, @NonNull TextView txtNewToZoment) {
    this.root = root;
    this.btnCallSupport = btnCallSupport;
    this.btnCallSupportTime = btnCallSupportTime;
    this.btnForgot = btnForgot;
    this.btnLogin = btnLogin;
    this.btnLoginUsingOTP = btnLoginUsingOTP;
    this.btnSignup = btnSignup;
    this.edtPassword = edtPassword;
    this.edtPasswordLayout = edtPasswordLayout;
    this.edtUserName = edtUserName;
    this.edtUserNameLayout = edtUserNameLayout;
    this.imgLogo = imgLogo;
    this.languageText = languageText;
    this.linearLayout = linearLayout;
    this.orText = orText;
    this.rootView = rootView;
    this.txtNewToZoment = txtNewToZoment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only shapes the root's layout params, and attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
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

      id = R.id.btnForgot;
      Button btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      // The declared type decides the cast findChildViewById makes, so this lookup both finds the
      // view and requires it to be the com.rey.material Button.
      com.rey.material.widget.Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginUsingOTP;
      com.rey.material.widget.Button btnLoginUsingOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginUsingOTP == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPasswordLayout;
      // The TextInputLayout wrapper is looked up by its own id, separately from the EditText
      // inside it; both ids must exist.
      TextInputLayout edtPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordLayout == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.edtUserNameLayout;
      TextInputLayout edtUserNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtUserNameLayout == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below rootView, so the root itself is cast
      // and reused for the rootView field. A root that is not a RelativeLayout therefore throws
      // ClassCastException before the last lookup.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.txtNewToZoment;
      TextView txtNewToZoment = ViewBindings.findChildViewById(rootView, id);
      if (txtNewToZoment == null) {
        break missingId;
      }

      // The root is passed twice, as root and as rootView_, so getRoot() and the rootView field
      // refer to the same RelativeLayout.
      return new LoginActivityBinding((RelativeLayout) rootView, btnCallSupport, btnCallSupportTime,
          btnForgot, btnLogin, btnLoginUsingOTP, btnSignup, edtPassword, edtPasswordLayout,
          edtUserName, edtUserNameLayout, imgLogo, languageText, linearLayout, orText, rootView_,
          txtNewToZoment);
    }
    // Example: if only txtNewToZoment is missing, every earlier lookup has passed and id is
    // R.id.txtNewToZoment, so the message ends in id/txtNewToZoment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
