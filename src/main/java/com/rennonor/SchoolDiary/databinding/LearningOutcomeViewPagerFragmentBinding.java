/*
 * Wraps the learning_outcome_view_pager_fragment layout. The object keeps only the root
 * RelativeLayout and no child views, and both inflate methods end in bind, which only checks and
 * casts the root.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennonor.SchoolDiary.R;

public final class LearningOutcomeViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LearningOutcomeViewPagerFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningOutcomeViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningOutcomeViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies LayoutParams. addView below does
    // the attaching when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.learning_outcome_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningOutcomeViewPagerFragmentBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the only failures are a null root, reported here, or a
    // root that is not a RelativeLayout, which throws ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LearningOutcomeViewPagerFragmentBinding((RelativeLayout) rootView);
  }
}
