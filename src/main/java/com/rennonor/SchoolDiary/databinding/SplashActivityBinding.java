/*
 * Wraps the splash_activity layout, whose LinearLayout root is the only view exposed. The inflate
 * overloads create the layout and pass its root to bind, which checks for null and casts it. Both
 * fields end up referring to the same root object.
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

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * This public field holds the same object that getRoot returns; the underscore keeps the two
   * names apart.
   */
  @NonNull
  public final LinearLayout rootView;

  private SplashActivityBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView here, so without this explicit check a null argument
    // would pass the casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    LinearLayout rootView_ = (LinearLayout) rootView;
    return new SplashActivityBinding(rootView_, (LinearLayout) rootView);
  }
}
