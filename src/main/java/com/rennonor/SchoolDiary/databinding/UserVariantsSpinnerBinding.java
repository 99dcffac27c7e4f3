/*
 * Binds the user_variants_spinner layout, whose root view is itself a Spinner. bind therefore does
 * no child lookups: it only checks and casts the given view, and both stored references point at
 * that one object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennonor.SchoolDiary.R;

public final class UserVariantsSpinnerBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  @NonNull
  public final Spinner spinner;

  private UserVariantsSpinnerBinding(@NonNull Spinner rootView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVariantsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVariantsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_variants_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVariantsSpinnerBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently and leave both fields null. The explicit check makes a
    // null view fail at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // spinner and the root are the same object, so getRoot() and spinner are interchangeable. A
    // view that is not a Spinner throws ClassCastException.
    Spinner spinner = (Spinner) rootView;
    return new UserVariantsSpinnerBinding((Spinner) rootView, spinner);
  }
}
