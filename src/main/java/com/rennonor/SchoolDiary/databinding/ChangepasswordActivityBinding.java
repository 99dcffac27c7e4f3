/*
 * Binds the change-password screen's layout to typed references. inflate builds the view tree from
 * changepassword_activity and hands its root to bind. bind looks up the two password EditTexts and
 * two plain Views by id and stores them in final fields. Callers use getRoot as the content view
 * and read the public fields. No field can be null once an instance exists, because bind throws
 * rather than building a partial object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ChangepasswordActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ChangepasswordActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangepasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only borrows parent for layout parameters and returns the
    // inflated root itself, which bind needs. Attaching happens on the next line, and only when
    // asked. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.changepassword_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepasswordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id still names the view that was
    // not found. For example, if etConfirmPassword is found but etPassword is not, the message
    // names etPassword.
    missingId: {
      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      // Reached only when all four lookups returned non-null. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ChangepasswordActivityBinding((RelativeLayout) rootView, etConfirmPassword,
          etPassword, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
