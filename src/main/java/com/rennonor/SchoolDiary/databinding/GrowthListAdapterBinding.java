/*
 * Wraps one inflated growth_list_adapter row and gives typed access to its image, calendar card,
 * date, day and year texts and its height and weight texts. inflate passes the root to bind. bind
 * checks the seven children in a fixed order and returns a binding only if all are present,
 * otherwise it throws naming the first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Holds the views of growth_list_adapter from R.layout. All seven children are required, so a
 * layout without one fails in bind.
 */
public final class GrowthListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView heightShow;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final CardView llCalendar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final TextView weightShow;

  /**
   * Private; bind calls it only after every lookup has succeeded, so none of the public fields can
   * hold null.
   */
  private GrowthListAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView heightShow,
      @NonNull ImageView imgProfile, @NonNull CardView llCalendar, @NonNull TextView txtDate,
      @NonNull TextView txtDay, @NonNull TextView txtYear, @NonNull TextView weightShow) {
    this.rootView = rootView;
    this.heightShow = heightShow;
    this.imgProfile = imgProfile;
    this.llCalendar = llCalendar;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtYear = txtYear;
    this.weightShow = weightShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the row detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the row root rather than parent;
    // attaching, when asked, happens separately below.
    View root = inflater.inflate(R.layout.growth_list_adapter, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthListAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the view that was not found.
    int id;
    // Any break lands after this block at the throw; id then holds the ID of the child whose
    // lookup returned null.
    missingId: {
      id = R.id.heightShow;
      TextView heightShow = ViewBindings.findChildViewById(rootView, id);
      if (heightShow == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The ID ll_calendar maps to the camel-case field llCalendar.
      id = R.id.ll_calendar;
      CardView llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.weightShow;
      TextView weightShow = ViewBindings.findChildViewById(rootView, id);
      if (weightShow == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's top element is not a RelativeLayout.
      return new GrowthListAdapterBinding((RelativeLayout) rootView, heightShow, imgProfile,
          llCalendar, txtDate, txtDay, txtYear, weightShow);
    }
    // For example, if txtDate is absent while heightShow, imgProfile and ll_calendar are present,
    // id is R.id.txtDate and the message ends with id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
