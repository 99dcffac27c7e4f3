/*
 * Holds typed references to the views of the otp_activity layout. inflate builds the tree and
 * calls bind, which finds nine child views by id, stopping at the first missing one and reporting
 * its resource name in a NullPointerException. The public rootView field is not found by lookup:
 * bind casts the tree's own root to RelativeLayout and stores it, so rootView and the private
 * rootView_ returned by getRoot are the same object. btnLogin and btnResend use
 * com.rey.material.widget.Button while the other buttons use android.widget.Button.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class OtpActivityBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field; bind passes the same
   * view to both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btnCallSupport;

  @NonNull
  public final Button btnCallSupportTime;

  /**
   * A different Button class from btnCallSupport and btnSignup, so code that handles both kinds of
   * button must use the matching type.
   */
  @NonNull
  public final com.rey.material.widget.Button btnLogin;

  @NonNull
  public final com.rey.material.widget.Button btnResend;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final EditText editOTP;

  @NonNull
  public final LinearLayout layout;

  /**
   * Same object as rootView_, taken from the root itself in bind rather than found among its
   * children.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView txtNewToZoment;

  private OtpActivityBinding(@NonNull RelativeLayout rootView_, @NonNull Button btnCallSupport,
      @NonNull Button btnCallSupportTime, @NonNull com.rey.material.widget.Button btnLogin,
      @NonNull com.rey.material.widget.Button btnResend,
      @NonNull Button btnSignup, @NonNull EditText editOTP, @NonNull LinearLayout layout,
      @NonNull RelativeLayout rootView, @NonNull TextView text1, @NonNull TextView txtNewToZoment) {
    this.rootView_ = rootView_;
    this.btnCallSupport = btnCallSupport;
    this.btnCallSupportTime = btnCallSupportTime;
    this.btnLogin = btnLogin;
    this.btnResend = btnResend;
    this.btnSignup = btnSignup;
    this.editOTP = editOTP;
    this.layout = layout;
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
  public static OtpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root; attaching happens below only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.otp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the view that was not found, and the throw after the block
    // reports it.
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

      id = R.id.btnResend;
      com.rey.material.widget.Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.editOTP;
      EditText editOTP = ViewBindings.findChildViewById(rootView, id);
      if (editOTP == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills the rootView field, so a wrong root
      // type fails with a ClassCastException, not the missing-view message.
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

      // The first and ninth constructor arguments are the same object, which is how rootView_ and
      // rootView end up identical.
      return new OtpActivityBinding((RelativeLayout) rootView, btnCallSupport, btnCallSupportTime,
          btnLogin, btnResend, btnSignup, editOTP, layout, rootView_, text1, txtNewToZoment);
    }
    // The numeric id becomes its resource name so the message says which view is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
