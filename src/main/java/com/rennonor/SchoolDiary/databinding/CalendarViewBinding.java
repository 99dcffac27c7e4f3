/*
 * Binds the six required views of the calendar_view layout, among them an InfiniteViewPager from
 * an external library, to final fields of a LinearLayout-rooted binding. Both inflate methods end
 * in bind, which looks up the ids in order. bind builds the binding only when all are found;
 * otherwise it throws with the resource name of the first missing id. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.rennonor.SchoolDiary.R;

public final class CalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calendarLeftArrow;

  @NonNull
  public final TextView calendarMonthYearTextview;

  @NonNull
  public final Button calendarRightArrow;

  @NonNull
  public final RelativeLayout calendarTitleView;

  @NonNull
  public final InfiniteViewPager monthsInfinitePager;

  @NonNull
  public final GridView weekdayGridview;

  private CalendarViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button calendarLeftArrow, @NonNull TextView calendarMonthYearTextview,
      @NonNull Button calendarRightArrow, @NonNull RelativeLayout calendarTitleView,
      @NonNull InfiniteViewPager monthsInfinitePager, @NonNull GridView weekdayGridview) {
    this.rootView = rootView;
    this.calendarLeftArrow = calendarLeftArrow;
    this.calendarMonthYearTextview = calendarMonthYearTextview;
    this.calendarRightArrow = calendarRightArrow;
    this.calendarTitleView = calendarTitleView;
    this.monthsInfinitePager = monthsInfinitePager;
    this.weekdayGridview = weekdayGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. parent only lends layout
    // params, and attaching is done below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with both arrow buttons present but no calendar_month_year_textview, id is left
    // at that id and the exception names it. The later views are never looked up.
    missingId: {
      id = R.id.calendar_left_arrow;
      Button calendarLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (calendarLeftArrow == null) {
        break missingId;
      }

      id = R.id.calendar_month_year_textview;
      TextView calendarMonthYearTextview = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthYearTextview == null) {
        break missingId;
      }

      id = R.id.calendar_right_arrow;
      Button calendarRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (calendarRightArrow == null) {
        break missingId;
      }

      id = R.id.calendar_title_view;
      RelativeLayout calendarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleView == null) {
        break missingId;
      }

      id = R.id.months_infinite_pager;
      // Declared as InfiniteViewPager, so a view with this id of another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      InfiniteViewPager monthsInfinitePager = ViewBindings.findChildViewById(rootView, id);
      if (monthsInfinitePager == null) {
        break missingId;
      }

      id = R.id.weekday_gridview;
      GridView weekdayGridview = ViewBindings.findChildViewById(rootView, id);
      if (weekdayGridview == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a wrong root type surfaces
      // as ClassCastException here.
      return new CalendarViewBinding((LinearLayout) rootView, calendarLeftArrow,
          calendarMonthYearTextview, calendarRightArrow, calendarTitleView, monthsInfinitePager,
          weekdayGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
