/*
 * Binds the activity_gqactivity layout, exposing only its ConstraintLayout root; bind does no
 * child lookups.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rennonor.SchoolDiary.R;

/**
 * Has no view fields; getRoot is the only way to reach the tree.
 */
public final class ActivityGqactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGqactivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGqactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGqactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root is returned; addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gqactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGqactivityBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name for a null root; a root of another type instead throws
    // ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGqactivityBinding((ConstraintLayout) rootView);
  }
}
