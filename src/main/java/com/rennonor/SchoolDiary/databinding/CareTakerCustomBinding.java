/*
 * Binds the care_taker_custom layout, a RelativeLayout holding an image view, a nested
 * RelativeLayout and three text views, to final fields. inflate passes the layout root to bind,
 * which resolves the five ids in a fixed order. bind builds the binding only if all are found;
 * otherwise it throws with the resource name of the first missing id. getRoot returns the outer
 * RelativeLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class CareTakerCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final RelativeLayout rlMonthSelector;

  @NonNull
  public final TextView tvBusNo;

  @NonNull
  public final TextView tvCareName;

  @NonNull
  public final TextView tvCareNumber;

  private CareTakerCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView call,
      @NonNull RelativeLayout rlMonthSelector, @NonNull TextView tvBusNo,
      @NonNull TextView tvCareName, @NonNull TextView tvCareNumber) {
    this.rootView = rootView;
    this.call = call;
    this.rlMonthSelector = rlMonthSelector;
    this.tvBusNo = tvBusNo;
    this.tvCareName = tvCareName;
    this.tvCareNumber = tvCareNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareTakerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareTakerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root. parent, when given, supplies its
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.care_taker_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareTakerCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tv_care_name is the first id not found, for example, the break leaves id at
    // R.id.tv_care_name and tv_care_number is never looked up.
    missingId: {
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.rlMonthSelector;
      RelativeLayout rlMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthSelector == null) {
        break missingId;
      }

      // Field names drop the underscores of the ids, as tvBusNo does for tv_busNo. Searching the
      // layout for a field name alone will not find its id.
      id = R.id.tv_busNo;
      TextView tvBusNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBusNo == null) {
        break missingId;
      }

      id = R.id.tv_care_name;
      TextView tvCareName = ViewBindings.findChildViewById(rootView, id);
      if (tvCareName == null) {
        break missingId;
      }

      id = R.id.tv_care_number;
      TextView tvCareNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCareNumber == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all five lookups. A root of another
      // class therefore fails with ClassCastException rather than with the missing-view message.
      return new CareTakerCustomBinding((RelativeLayout) rootView, call, rlMonthSelector, tvBusNo,
          tvCareName, tvCareNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
