/*
 * Binds the select_daycare_options layout, whose root is itself a single CheckedTextView, so there
 * is no child lookup and no missing-id path.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennonor.SchoolDiary.R;

public final class SelectDaycareOptionsBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SelectDaycareOptionsBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDaycareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDaycareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the CheckedTextView itself rather than the parent.
    View root = inflater.inflate(R.layout.select_daycare_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDaycareOptionsBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below would let a null through instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView are the same object. The cast throws ClassCastException if the layout
    // root is any other view type.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SelectDaycareOptionsBinding((CheckedTextView) rootView, text1);
  }
}
