/*
 * Binds the euro_login_activity layout, whose root must be a RelativeLayout, to sixteen children
 * looked up by id plus one public field that is the root itself. The children mix platform
 * Buttons, EditTexts, ImageViews and TextViews with com.rey.material Buttons and Material
 * TextInputLayouts. Either inflate overload produces the tree and hands it to bind. bind checks
 * every id in declaration order and stops at the first absent view, turning its id into a readable
 * resource name for the exception. All references are final and set only through the private
 * constructor.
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

public final class EuroLoginActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same object as the public rootView field, because bind
   * passes the one root view for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btnCallSupport;

  @NonNull
  public final Button btnCallSupportTime;

  @NonNull
  public final Button btnForgot;

  /**
   * This is a com.rey.material Button rather than android.widget.Button. If the view at this id is
   * of another class, the assignment in bind fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final com.rey.material.widget.Button btnLogin;

  @NonNull
  public final com.rey.material.widget.Button btnLoginUsingOTP;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final EditText edtPassword;

  /**
   * Looked up separately from edtPassword; bind requires both ids to be present, and losing either
   * one fails the whole binding.
   */
  @NonNull
  public final TextInputLayout edtPasswordLayout;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final TextInputLayout edtUserNameLayout;

  @NonNull
  public final ImageView euroLoginImage;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView orText;

  /**
   * This is not found by id: bind fills it with the root view itself. binding.rootView and
   * getRoot() therefore return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtNewToZoment;

  /**
   * Takes the root twice, as rootView and rootView2. bind supplies the same object for both,
   * storing one privately for getRoot and one in the public rootView field.
   */
  private EuroLoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCallSupport,
      @NonNull Button btnCallSupportTime, @NonNull Button btnForgot,
      @NonNull com.rey.material.widget.Button btnLogin,
      @NonNull com.rey.material.widget.Button btnLoginUsingOTP, @NonNull Button btnSignup,
      @NonNull EditText edtPassword, @NonNull TextInputLayout edtPasswordLayout,
      @NonNull EditText edtUserName, @NonNull TextInputLayout edtUserNameLayout,
      @NonNull ImageView euroLoginImage, @NonNull ImageView imgLogo,
      @NonNull TextView languageText, @NonNull LinearLayout linearLayout,
      @NonNull TextView orText, @NonNull RelativeLayout rootView2,
      @NonNull TextView txtNewToZoment) {
    this.rootView_ = rootView;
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
    this.euroLoginImage = euroLoginImage;
    this.imgLogo = imgLogo;
    this.languageText = languageText;
    this.linearLayout = linearLayout;
    this.orText = orText;
    this.rootView = rootView2;
    this.txtNewToZoment = txtNewToZoment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static EuroLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EuroLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not the
    // parent. That root is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.euro_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EuroLoginActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order the fields are declared. If several views are missing, only
    // the first one in this order is reported, so restoring it may simply expose the next.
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
      // The type argument is inferred from the declared local. A view of another class at btnLogin
      // raises ClassCastException on this line, before the null check runs.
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

      id = R.id.euroLoginImage;
      ImageView euroLoginImage = ViewBindings.findChildViewById(rootView, id);
      if (euroLoginImage == null) {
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

      // Taken from the root rather than looked up, so it can never lead to the missing-view
      // branch. The cast fails only if the root is not a RelativeLayout, and it does so before
      // txtNewToZoment is checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.txtNewToZoment;
      TextView txtNewToZoment = ViewBindings.findChildViewById(rootView, id);
      if (txtNewToZoment == null) {
        break missingId;
      }

      // The root is cast again for the private field. If the earlier cast into rootView2 had
      // failed, execution would never reach this line.
      return new EuroLoginActivityBinding((RelativeLayout) rootView, btnCallSupport,
          btnCallSupportTime, btnForgot, btnLogin, btnLoginUsingOTP, btnSignup, edtPassword,
          edtPasswordLayout, edtUserName, edtUserNameLayout, euroLoginImage, imgLogo, languageText,
          linearLayout, orText, rootView2, txtNewToZoment);
    }
    // getResourceName returns the full package:type/entry name. The message therefore identifies
    // the missing view by name instead of by raw integer, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
