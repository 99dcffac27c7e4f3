/*
 * Provides typed fields for the fragment_otp layout under a RelativeLayout root: two
 * MaterialButtons, a TextView, and a TextInputEditText with its TextInputLayout. inflate creates
 * the tree and passes it to bind, which looks up the five children by id in order and throws,
 * naming the first one missing. The root is published a second time as the public field root, with
 * no lookup of its own.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rennonor.SchoolDiary.R;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton otpCancelButton;

  @NonNull
  public final MaterialButton otpSubmitButton;

  @NonNull
  public final TextView otpTitle;

  @NonNull
  public final TextInputEditText otpUsernameEditText;

  @NonNull
  public final TextInputLayout otpUsernameTextInputLayout;

  /**
   * Refers to the same RelativeLayout instance as rootView and getRoot(), not to a separate child
   * view.
   */
  @NonNull
  public final RelativeLayout root;

  private FragmentOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton otpCancelButton, @NonNull MaterialButton otpSubmitButton,
      @NonNull TextView otpTitle, @NonNull TextInputEditText otpUsernameEditText,
      @NonNull TextInputLayout otpUsernameTextInputLayout, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.otpCancelButton = otpCancelButton;
    this.otpSubmitButton = otpSubmitButton;
    this.otpTitle = otpTitle;
    this.otpUsernameEditText = otpUsernameEditText;
    this.otpUsernameTextInputLayout = otpUsernameTextInputLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent params and no attachment; the caller must place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root for bind, while parent still
    // supplies layout params. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always names the view being searched, so any break leaves the missing view's id for the
    // error. A missing otpTitle, for instance, ends the search before the two text-input lookups.
    missingId: {
      id = R.id.otpCancelButton;
      MaterialButton otpCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (otpCancelButton == null) {
        break missingId;
      }

      id = R.id.otpSubmitButton;
      MaterialButton otpSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (otpSubmitButton == null) {
        break missingId;
      }

      id = R.id.otpTitle;
      TextView otpTitle = ViewBindings.findChildViewById(rootView, id);
      if (otpTitle == null) {
        break missingId;
      }

      id = R.id.otpUsernameEditText;
      TextInputEditText otpUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpUsernameEditText == null) {
        break missingId;
      }

      id = R.id.otpUsernameTextInputLayout;
      TextInputLayout otpUsernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpUsernameTextInputLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it needs no null check. The cast throws
      // ClassCastException if the view passed in is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentOtpBinding((RelativeLayout) rootView, otpCancelButton, otpSubmitButton,
          otpTitle, otpUsernameEditText, otpUsernameTextInputLayout, root);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
