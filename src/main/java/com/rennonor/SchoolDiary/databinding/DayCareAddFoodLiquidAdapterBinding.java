/*
 * Gives typed access to the views of the day_care_add_food_liquid_adapter layout: a RelativeLayout
 * root holding a nested relativeLayout, three text views and view1. inflate builds the layout,
 * optionally adds it to a parent, and passes it to bind. bind looks up the five children in order
 * and constructs the holder only when all are present. When any view is absent, bind throws
 * instead of returning a partial holder, so callers can read every field without null checks.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DayCareAddFoodLiquidAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvAddMultipleEntry;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvQuantityUnitValue;

  @NonNull
  public final View view1;

  /**
   * Private, so the only way in is bind, which guarantees that no argument is null.
   */
  private DayCareAddFoodLiquidAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvAddMultipleEntry,
      @NonNull TextView tvNameValue, @NonNull TextView tvQuantityUnitValue, @NonNull View view1) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.tvAddMultipleEntry = tvAddMultipleEntry;
    this.tvNameValue = tvNameValue;
    this.tvQuantityUnitValue = tvQuantityUnitValue;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayCareAddFoodLiquidAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayCareAddFoodLiquidAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to the parent happens in one place below, controlled
    // by attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.day_care_add_food_liquid_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayCareAddFoodLiquidAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, on a break, it holds the ID that was not found.
    // For example, with relativeLayout and tvAddMultipleEntry present but tvNameValue absent, the
    // block exits with id equal to R.id.tvNameValue.
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvAddMultipleEntry;
      TextView tvAddMultipleEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMultipleEntry == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvQuantityUnitValue;
      TextView tvQuantityUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnitValue == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; otherwise this cast throws
      // ClassCastException.
      return new DayCareAddFoodLiquidAdapterBinding((RelativeLayout) rootView, relativeLayout,
          tvAddMultipleEntry, tvNameValue, tvQuantityUnitValue, view1);
    }
    // The resource name, in the form package:id/entry, makes the exception say which view the
    // layout lacks rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
