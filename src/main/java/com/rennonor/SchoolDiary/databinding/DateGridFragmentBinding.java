/*
 * Wraps the date_grid_fragment layout, whose top element is itself a GridView. As a result,
 * rootView and calendarGridview refer to the same object, and bind performs no child lookups.
 * inflate builds the layout, optionally adds it to a parent, and passes it to bind.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennonor.SchoolDiary.R;

public final class DateGridFragmentBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView calendarGridview;

  private DateGridFragmentBinding(@NonNull GridView rootView,
      @NonNull GridView calendarGridview) {
    this.rootView = rootView;
    this.calendarGridview = calendarGridview;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself only when asked; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.date_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateGridFragmentBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, since casting null to GridView below
    // would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the grid; a root of any other view type throws ClassCastException at
    // this cast.
    GridView calendarGridview = (GridView) rootView;

    return new DateGridFragmentBinding((GridView) rootView, calendarGridview);
  }
}
