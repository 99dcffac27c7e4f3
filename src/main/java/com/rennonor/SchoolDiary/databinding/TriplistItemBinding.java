/*
 * Binds the triplist_item layout, a LinearLayout root holding a CardView and a trip-name TextView,
 * so a list row's views can be reached as fields. inflate builds the view tree and hands it to
 * bind. bind finds both children by ID and throws if either is absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class TriplistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView tripLayout;

  @NonNull
  public final TextView tvTripName;

  private TriplistItemBinding(@NonNull LinearLayout rootView, @NonNull CardView tripLayout,
      @NonNull TextView tvTripName) {
    this.rootView = rootView;
    this.tripLayout = tripLayout;
    this.tvTripName = tvTripName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflated row as the return value. A non-null parent still
    // supplies the row's layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.triplist_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriplistItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tripLayout;
      CardView tripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.tv_tripName;
      TextView tvTripName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new TriplistItemBinding((LinearLayout) rootView, tripLayout, tvTripName);
    }
    // The checks run in order. If tripLayout is missing, the message names id/tripLayout and
    // tv_tripName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
