/*
 * Binds the date_cell layout, whose root is itself a SquareTextView, so there are no children to
 * look up and calendarTv is the root object. inflate builds the view and passes it to bind, which
 * checks for null and casts.
 */
package com.rennonor.SchoolDiary.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.roomorama.caldroid.SquareTextView;
import com.rennonor.SchoolDiary.R;

/**
 * A view binding for the layout file date_cell.xml.
 * Provides direct access to views by their ID without casting or findViewById calls.
 */
public final class DateCellBinding implements ViewBinding {

  /** The root view.  */
  @NonNull
  private final SquareTextView rootView;

  /** The same view as the root.  */
  @NonNull
  public final SquareTextView calendarTv;

  /**
   * Both arguments are the same view, so changes made through calendarTv also show on getRoot().
   */
  private DateCellBinding(@NonNull SquareTextView rootView, @NonNull SquareTextView calendarTv) {
    this.rootView = rootView;
    this.calendarTv = calendarTv;
  }

  @Override
  @NonNull
  public SquareTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static DateCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.date_cell, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DateCellBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only path here that yields a NullPointerException; a root
    // that is not a SquareTextView fails instead with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SquareTextView calendarTv = (SquareTextView) rootView;

    return new DateCellBinding((SquareTextView) rootView, calendarTv);
  }
}
