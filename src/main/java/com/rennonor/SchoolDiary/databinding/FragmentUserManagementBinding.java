/*
 * Binds the fragment_user_management layout: a ScrollView root holding fourteen required views,
 * namely five Buttons, four EditTexts, two CheckBoxes, two TextViews and a LinearLayout. inflate
 * builds the tree from the layout and passes the root to bind. bind checks each view by id in a
 * fixed order, then either returns a binding holding all fourteen or throws, naming the first
 * absent id. Callers read and wire the widgets only through the public fields and add getRoot() to
 * the screen.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class FragmentUserManagementBinding implements ViewBinding {
  /**
   * Held as ScrollView so getRoot returns that concrete type without a cast at the call site.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLinkUser;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final Button btnSignin;

  @NonNull
  public final Button btnSignup;

  /**
   * Where the resource id uses underscores, the field drops them and camel-cases the rest. For
   * example, editEmailId binds R.id.edit_email_id, so search the layout by the underscored id.
   */
  @NonNull
  public final EditText editEmailId;

  @NonNull
  public final EditText editMobileNo;

  @NonNull
  public final EditText editOtpId;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final CheckBox fullScopeCheckBoxId;

  @NonNull
  public final CheckBox limitedCheckBox;

  @NonNull
  public final TextView oRTextViewId;

  @NonNull
  public final LinearLayout scopeCheckboxLayoutID;

  @NonNull
  public final TextView txtUserMgmtMessage;

  /**
   * Parameters are positional and many share a type. The five Buttons, the four EditTexts or the
   * two CheckBoxes could be swapped without a compile error, binding a widget to the wrong field.
   */
  private FragmentUserManagementBinding(@NonNull ScrollView rootView, @NonNull Button btnLinkUser,
      @NonNull Button btnResend, @NonNull Button btnResetPassword, @NonNull Button btnSignin,
      @NonNull Button btnSignup, @NonNull EditText editEmailId, @NonNull EditText editMobileNo,
      @NonNull EditText editOtpId, @NonNull EditText editPassword,
      @NonNull CheckBox fullScopeCheckBoxId, @NonNull CheckBox limitedCheckBox,
      @NonNull TextView oRTextViewId, @NonNull LinearLayout scopeCheckboxLayoutID,
      @NonNull TextView txtUserMgmtMessage) {
    this.rootView = rootView;
    this.btnLinkUser = btnLinkUser;
    this.btnResend = btnResend;
    this.btnResetPassword = btnResetPassword;
    this.btnSignin = btnSignin;
    this.btnSignup = btnSignup;
    this.editEmailId = editEmailId;
    this.editMobileNo = editMobileNo;
    this.editOtpId = editOtpId;
    this.editPassword = editPassword;
    this.fullScopeCheckBoxId = fullScopeCheckBoxId;
    this.limitedCheckBox = limitedCheckBox;
    this.oRTextViewId = oRTextViewId;
    this.scopeCheckboxLayoutID = scopeCheckboxLayoutID;
    this.txtUserMgmtMessage = txtUserMgmtMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent to build layout parameters from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters, and the root is attached afterwards when asked. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_user_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserManagementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookup order decides the reported id. For example, with btn_resend and edit_password both
      // absent, id holds R.id.btn_resend when the block is left.
      id = R.id.btn_link_user;
      Button btnLinkUser = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkUser == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      Button btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.edit_email_id;
      EditText editEmailId = ViewBindings.findChildViewById(rootView, id);
      if (editEmailId == null) {
        break missingId;
      }

      id = R.id.edit_mobile_no;
      EditText editMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNo == null) {
        break missingId;
      }

      id = R.id.edit_otp_id;
      EditText editOtpId = ViewBindings.findChildViewById(rootView, id);
      if (editOtpId == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.fullScopeCheckBoxId;
      CheckBox fullScopeCheckBoxId = ViewBindings.findChildViewById(rootView, id);
      if (fullScopeCheckBoxId == null) {
        break missingId;
      }

      id = R.id.limitedCheckBox;
      CheckBox limitedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (limitedCheckBox == null) {
        break missingId;
      }

      id = R.id.oRTextViewId;
      TextView oRTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (oRTextViewId == null) {
        break missingId;
      }

      id = R.id.scopeCheckboxLayoutID;
      LinearLayout scopeCheckboxLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (scopeCheckboxLayoutID == null) {
        break missingId;
      }

      id = R.id.txt_user_mgmt_message;
      TextView txtUserMgmtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtUserMgmtMessage == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views. The ScrollView cast
      // throws ClassCastException if the layout root has another type.
      return new FragmentUserManagementBinding((ScrollView) rootView, btnLinkUser, btnResend,
          btnResetPassword, btnSignin, btnSignup, editEmailId, editMobileNo, editOtpId,
          editPassword, fullScopeCheckBoxId, limitedCheckBox, oRTextViewId, scopeCheckboxLayoutID,
          txtUserMgmtMessage);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the resource
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
