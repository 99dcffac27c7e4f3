/*
 * Binds the activity_face_detection layout, whose LinearLayout root is also exposed as topLayout;
 * bind does no child lookups, so it fails only on a null argument or a root of another type.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennonor.SchoolDiary.R;

public final class ActivityFaceDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout topLayout;

  private ActivityFaceDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectionBinding bind(@NonNull View rootView) {
    // Throws with the parameter name as message even though rootView is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout topLayout = (LinearLayout) rootView;

    return new ActivityFaceDetectionBinding((LinearLayout) rootView, topLayout);
  }
}
