/*
 * Binds the views of the calendar_activity layout to typed final fields, so callers reach each
 * view without their own id lookups. Either inflate method inflates the layout and hands its root
 * to bind. bind looks up each required id in a fixed order and builds the binding only when every
 * lookup succeeds. A missing view stops the lookups and makes bind throw with that view's resource
 * name. Instances are immutable: every field is set once by the private constructor, which only
 * bind calls.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class CalendarActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it receives to
   * RelativeLayout only after all lookups succeed, so a root of another class fails with
   * ClassCastException at that point, not with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because the private constructor
   * is reached only from bind after each lookup has returned a view.
   */
  @NonNull
  public final LinearLayout calendar1;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivGreen1;

  @NonNull
  public final ImageView ivGreen2;

  @NonNull
  public final ImageView ivGreen3;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivRed1;

  @NonNull
  public final ImageView ivRed2;

  @NonNull
  public final ImageView ivRed3;

  @NonNull
  public final ImageView ivRed4;

  @NonNull
  public final ImageView ivWhite;

  @NonNull
  public final ImageView ivWhite1;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout23;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final LinearLayout legendContainerStaff;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RelativeLayout scrolllContainer;

  @NonNull
  public final TextView selectGradeOrChild;

  @NonNull
  public final TextView txtAbsent;

  @NonNull
  public final TextView txtHalfDay;

  @NonNull
  public final TextView txtHoliday;

  @NonNull
  public final TextView txtHoliday1;

  @NonNull
  public final TextView txtNotTaken;

  @NonNull
  public final TextView txtNotTaken1;

  @NonNull
  public final TextView txtNotTaken2;

  @NonNull
  public final TextView txtPresent;

  @NonNull
  public final TextView txtTaken;

  @NonNull
  public final TextView txtlateArrival;

  @NonNull
  public final TextView txtlateArrival1;

  /**
   * Stores the views exactly as bind passes them. The argument order must match bind's call: there
   * are eleven ImageView, twelve TextView and six LinearLayout parameters, so reordering
   * same-typed arguments would still compile but store the wrong view in a field.
   */
  private CalendarActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendar1, @NonNull ImageView ivGreen, @NonNull ImageView ivGreen1,
      @NonNull ImageView ivGreen2, @NonNull ImageView ivGreen3, @NonNull ImageView ivRed,
      @NonNull ImageView ivRed1, @NonNull ImageView ivRed2, @NonNull ImageView ivRed3,
      @NonNull ImageView ivRed4, @NonNull ImageView ivWhite, @NonNull ImageView ivWhite1,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout23,
      @NonNull LinearLayout legendContainer, @NonNull LinearLayout legendContainerStaff,
      @NonNull ProgressView progressView, @NonNull RelativeLayout scrolllContainer,
      @NonNull TextView selectGradeOrChild, @NonNull TextView txtAbsent,
      @NonNull TextView txtHalfDay, @NonNull TextView txtHoliday, @NonNull TextView txtHoliday1,
      @NonNull TextView txtNotTaken, @NonNull TextView txtNotTaken1,
      @NonNull TextView txtNotTaken2, @NonNull TextView txtPresent, @NonNull TextView txtTaken,
      @NonNull TextView txtlateArrival, @NonNull TextView txtlateArrival1) {
    this.rootView = rootView;
    this.calendar1 = calendar1;
    this.ivGreen = ivGreen;
    this.ivGreen1 = ivGreen1;
    this.ivGreen2 = ivGreen2;
    this.ivGreen3 = ivGreen3;
    this.ivRed = ivRed;
    this.ivRed1 = ivRed1;
    this.ivRed2 = ivRed2;
    this.ivRed3 = ivRed3;
    this.ivRed4 = ivRed4;
    this.ivWhite = ivWhite;
    this.ivWhite1 = ivWhite1;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout23 = layout23;
    this.legendContainer = legendContainer;
    this.legendContainerStaff = legendContainerStaff;
    this.progressView = progressView;
    this.scrolllContainer = scrolllContainer;
    this.selectGradeOrChild = selectGradeOrChild;
    this.txtAbsent = txtAbsent;
    this.txtHalfDay = txtHalfDay;
    this.txtHoliday = txtHoliday;
    this.txtHoliday1 = txtHoliday1;
    this.txtNotTaken = txtNotTaken;
    this.txtNotTaken1 = txtNotTaken1;
    this.txtNotTaken2 = txtNotTaken2;
    this.txtPresent = txtPresent;
    this.txtTaken = txtTaken;
    this.txtlateArrival = txtlateArrival;
    this.txtlateArrival1 = txtlateArrival1;
  }

  /**
   * Returns the same RelativeLayout that bind received, the view that holds every bound child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return the layout's own root rather than
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.calendar_activity, parent, false);
    // Attaching by hand after inflation keeps root, not parent, as the view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any RelativeLayout under which all 31 ids can be found, not only a fresh inflation of
   * calendar_activity. A view reused from a parent can be bound this way without inflating again.
   */
  @NonNull
  public static CalendarActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if calendar1 and iv_green are found but iv_green1 is not, id still holds
    // R.id.iv_green1 when the break runs. The error then names iv_green1, and no later id is
    // looked up.
    missingId: {
      // The lookup order decides which id is reported when several are missing. It does not change
      // the result when all are present.
      id = R.id.calendar1;
      // findChildViewById is generic, so each assignment casts to the declared type. A view with
      // the right id but another class fails with ClassCastException rather than with the
      // missing-view error.
      LinearLayout calendar1 = ViewBindings.findChildViewById(rootView, id);
      if (calendar1 == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_green1;
      ImageView ivGreen1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen1 == null) {
        break missingId;
      }

      id = R.id.iv_green2;
      ImageView ivGreen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen2 == null) {
        break missingId;
      }

      id = R.id.iv_green3;
      ImageView ivGreen3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen3 == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_red1;
      ImageView ivRed1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed1 == null) {
        break missingId;
      }

      id = R.id.iv_red2;
      ImageView ivRed2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed2 == null) {
        break missingId;
      }

      id = R.id.iv_red3;
      ImageView ivRed3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed3 == null) {
        break missingId;
      }

      id = R.id.iv_red4;
      ImageView ivRed4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRed4 == null) {
        break missingId;
      }

      id = R.id.iv_white;
      ImageView ivWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivWhite == null) {
        break missingId;
      }

      id = R.id.iv_white1;
      ImageView ivWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWhite1 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout23;
      LinearLayout layout23 = ViewBindings.findChildViewById(rootView, id);
      if (layout23 == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.legendContainerStaff;
      LinearLayout legendContainerStaff = ViewBindings.findChildViewById(rootView, id);
      if (legendContainerStaff == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scrolllContainer;
      RelativeLayout scrolllContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrolllContainer == null) {
        break missingId;
      }

      id = R.id.selectGradeOrChild;
      TextView selectGradeOrChild = ViewBindings.findChildViewById(rootView, id);
      if (selectGradeOrChild == null) {
        break missingId;
      }

      id = R.id.txtAbsent;
      TextView txtAbsent = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsent == null) {
        break missingId;
      }

      id = R.id.txtHalfDay;
      TextView txtHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (txtHalfDay == null) {
        break missingId;
      }

      id = R.id.txtHoliday;
      TextView txtHoliday = ViewBindings.findChildViewById(rootView, id);
      if (txtHoliday == null) {
        break missingId;
      }

      id = R.id.txtHoliday1;
      TextView txtHoliday1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHoliday1 == null) {
        break missingId;
      }

      id = R.id.txtNotTaken;
      TextView txtNotTaken = ViewBindings.findChildViewById(rootView, id);
      if (txtNotTaken == null) {
        break missingId;
      }

      id = R.id.txtNotTaken1;
      TextView txtNotTaken1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNotTaken1 == null) {
        break missingId;
      }

      id = R.id.txtNotTaken2;
      TextView txtNotTaken2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNotTaken2 == null) {
        break missingId;
      }

      id = R.id.txtPresent;
      TextView txtPresent = ViewBindings.findChildViewById(rootView, id);
      if (txtPresent == null) {
        break missingId;
      }

      id = R.id.txtTaken;
      TextView txtTaken = ViewBindings.findChildViewById(rootView, id);
      if (txtTaken == null) {
        break missingId;
      }

      id = R.id.txtlateArrival;
      TextView txtlateArrival = ViewBindings.findChildViewById(rootView, id);
      if (txtlateArrival == null) {
        break missingId;
      }

      id = R.id.txtlateArrival1;
      TextView txtlateArrival1 = ViewBindings.findChildViewById(rootView, id);
      if (txtlateArrival1 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null, which is what makes the constructor's
      // @NonNull parameters hold.
      return new CalendarActivityBinding((RelativeLayout) rootView, calendar1, ivGreen, ivGreen1,
          ivGreen2, ivGreen3, ivRed, ivRed1, ivRed2, ivRed3, ivRed4, ivWhite, ivWhite1, layout1,
          layout2, layout23, legendContainer, legendContainerStaff, progressView, scrolllContainer,
          selectGradeOrChild, txtAbsent, txtHalfDay, txtHoliday, txtHoliday1, txtNotTaken,
          txtNotTaken1, txtNotTaken2, txtPresent, txtTaken, txtlateArrival, txtlateArrival1);
    }
    // Turns the numeric id left by the break into its resource name, in package:type/entry form,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly bound instance. Callers either get every
    // view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
