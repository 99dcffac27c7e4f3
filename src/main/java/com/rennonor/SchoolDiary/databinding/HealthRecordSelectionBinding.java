/*
 * Wraps an inflated health_record_selection layout and exposes its app bar, toolbar and two card
 * sections as typed fields. Each card section has an image and a name. Both inflate methods pass
 * the root to bind. bind checks the eight children in a fixed order and either returns a binding
 * built by the private constructor or throws, naming the first absent view.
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
import com.rennonor.SchoolDiary.R;

/**
 * Holds the views of health_record_selection from R.layout. All eight children are required, so
 * a layout missing any of them fails in bind.
 */
public final class HealthRecordSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView growthImg;

  @NonNull
  public final TextView growthName;

  @NonNull
  public final CardView measurementLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView vacciImage;

  @NonNull
  public final CardView vacciLayout;

  @NonNull
  public final TextView vacciName;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null; the
   * argument order must match bind's return call.
   */
  private HealthRecordSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView growthImg,
      @NonNull TextView growthName, @NonNull CardView measurementLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView vacciImage, @NonNull CardView vacciLayout, @NonNull TextView vacciName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.growthImg = growthImg;
    this.growthName = growthName;
    this.measurementLayout = measurementLayout;
    this.toolbar = toolbar;
    this.vacciImage = vacciImage;
    this.vacciLayout = vacciLayout;
    this.vacciName = vacciName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthRecordSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the view is detached and its root layout_
    // attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthRecordSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs;
    // parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.health_record_selection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthRecordSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the view that was not found.
    int id;
    // A break exits this block to the throw below. id is set before each lookup, so it names the
    // view that was not found, and only the earliest missing one in this order is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.growthImg;
      ImageView growthImg = ViewBindings.findChildViewById(rootView, id);
      if (growthImg == null) {
        break missingId;
      }

      id = R.id.growthName;
      TextView growthName = ViewBindings.findChildViewById(rootView, id);
      if (growthName == null) {
        break missingId;
      }

      id = R.id.measurementLayout;
      CardView measurementLayout = ViewBindings.findChildViewById(rootView, id);
      if (measurementLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vacciImage;
      ImageView vacciImage = ViewBindings.findChildViewById(rootView, id);
      if (vacciImage == null) {
        break missingId;
      }

      id = R.id.vacciLayout;
      CardView vacciLayout = ViewBindings.findChildViewById(rootView, id);
      if (vacciLayout == null) {
        break missingId;
      }

      id = R.id.vacciName;
      TextView vacciName = ViewBindings.findChildViewById(rootView, id);
      if (vacciName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; another root type throws
      // ClassCastException even when every child exists.
      return new HealthRecordSelectionBinding((RelativeLayout) rootView, appBarLayout, growthImg,
          growthName, measurementLayout, toolbar, vacciImage, vacciLayout, vacciName);
    }
    // For example, if only vacciLayout is absent, the six earlier lookups pass, id is
    // R.id.vacciLayout, and the message ends with id/vacciLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
