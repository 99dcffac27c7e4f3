/*
 * Wraps an inflated growth_entry_lay view tree and exposes its app bar, toolbar, progress view,
 * three cards, three images and the date, height and weight text views as typed fields. Both
 * inflate methods end in bind, which looks up all seventeen children one after another. The first
 * null stops the search and makes bind throw, so a binding exists only once every lookup has
 * succeeded. The references are captured once by the private constructor and never change.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Holds the views of growth_entry_lay from R.layout. All seventeen child fields are required, so
 * any layout variant lacking one fails in bind instead of exposing a null.
 */
public final class GrowthEntryLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView dateShow;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView heightShow;

  @NonNull
  public final TextView heightTxt;

  @NonNull
  public final TextView heightUnit;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgProfile1;

  @NonNull
  public final ImageView imgProfile2;

  @NonNull
  public final CardView llCalendar;

  @NonNull
  public final CardView llHeight;

  @NonNull
  public final CardView llWeight;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView weightShow;

  @NonNull
  public final TextView weightTxt;

  @NonNull
  public final TextView weightUnit;

  /**
   * Private, so every instance comes from bind after all seventeen lookups returned non-null; the
   * argument order must match the one used in bind's return.
   */
  private GrowthEntryLayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView dateShow, @NonNull TextView dateTxt,
      @NonNull TextView heightShow, @NonNull TextView heightTxt, @NonNull TextView heightUnit,
      @NonNull ImageView imgProfile, @NonNull ImageView imgProfile1, @NonNull ImageView imgProfile2,
      @NonNull CardView llCalendar, @NonNull CardView llHeight, @NonNull CardView llWeight,
      @NonNull ProgressView progressView, @NonNull Toolbar toolbar, @NonNull TextView weightShow,
      @NonNull TextView weightTxt, @NonNull TextView weightUnit) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dateShow = dateShow;
    this.dateTxt = dateTxt;
    this.heightShow = heightShow;
    this.heightTxt = heightTxt;
    this.heightUnit = heightUnit;
    this.imgProfile = imgProfile;
    this.imgProfile1 = imgProfile1;
    this.imgProfile2 = imgProfile2;
    this.llCalendar = llCalendar;
    this.llHeight = llHeight;
    this.llWeight = llWeight;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.weightShow = weightShow;
    this.weightTxt = weightTxt;
    this.weightUnit = weightUnit;
  }

  /**
   * Narrows ViewBinding's View return to RelativeLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach: the view comes back detached, and the
   * root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static GrowthEntryLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthEntryLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself, which is what
    // bind needs; parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.growth_entry_lay, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthEntryLayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the view that was not found.
    int id;
    // Breaking out of this block jumps past the return to the throw below. Because id is assigned
    // before each lookup, it names exactly the child that was absent. If several are absent, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dateShow;
      TextView dateShow = ViewBindings.findChildViewById(rootView, id);
      if (dateShow == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.heightShow;
      TextView heightShow = ViewBindings.findChildViewById(rootView, id);
      if (heightShow == null) {
        break missingId;
      }

      id = R.id.heightTxt;
      TextView heightTxt = ViewBindings.findChildViewById(rootView, id);
      if (heightTxt == null) {
        break missingId;
      }

      id = R.id.heightUnit;
      TextView heightUnit = ViewBindings.findChildViewById(rootView, id);
      if (heightUnit == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfile1;
      ImageView imgProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile1 == null) {
        break missingId;
      }

      id = R.id.imgProfile2;
      ImageView imgProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile2 == null) {
        break missingId;
      }

      // Resource IDs keep their underscores while the fields are camel case, so ll_calendar is
      // stored in llCalendar.
      id = R.id.ll_calendar;
      CardView llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      // The ID is ll_Height with a capital H, and it must match the layout exactly, since lookup
      // is by ID and not by field name.
      id = R.id.ll_Height;
      CardView llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      // Likewise ll_Weight keeps its capital W and is held in llWeight.
      id = R.id.ll_Weight;
      CardView llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightShow;
      TextView weightShow = ViewBindings.findChildViewById(rootView, id);
      if (weightShow == null) {
        break missingId;
      }

      id = R.id.weightTxt;
      TextView weightTxt = ViewBindings.findChildViewById(rootView, id);
      if (weightTxt == null) {
        break missingId;
      }

      id = R.id.weightUnit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is another type fails
      // here with ClassCastException even when every child was found.
      return new GrowthEntryLayBinding((RelativeLayout) rootView, appBarLayout, dateShow, dateTxt,
          heightShow, heightTxt, heightUnit, imgProfile, imgProfile1, imgProfile2, llCalendar,
          llHeight, llWeight, progressView, toolbar, weightShow, weightTxt, weightUnit);
    }
    // For example, if only weightUnit is absent, all earlier checks pass, id is R.id.weightUnit,
    // and the message ends with id/weightUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
