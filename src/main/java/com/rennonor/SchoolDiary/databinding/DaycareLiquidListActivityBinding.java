/*
 * Binds the two child views of the daycare_liquid_list_activity layout, a com.rey.material
 * floating action button and a RecyclerView, to typed fields. Its ids and field names match those
 * of the food list activity binding, but it inflates a different layout resource. bind fails with
 * a NullPointerException naming the first absent id, so a built binding never holds null views.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FloatingActionButton;
import com.rennonor.SchoolDiary.R;

public final class DaycareLiquidListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addData;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * Private, leaving bind as the only source of instances.
   */
  private DaycareLiquidListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addData, @NonNull RecyclerView recyclerViewList) {
    this.rootView = rootView;
    this.addData = addData;
    this.recyclerViewList = recyclerViewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareLiquidListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareLiquidListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root layout params suited to that parent
    // while the root stays detached until the check below.
    View root = inflater.inflate(R.layout.daycare_liquid_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareLiquidListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // addData is checked first, so it is the name reported when both views are absent.
      id = R.id.addData;
      FloatingActionButton addData = ViewBindings.findChildViewById(rootView, id);
      if (addData == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      // findChildViewById searches below rootView only, so the root itself cannot satisfy this id.
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root element is a RelativeLayout.
      return new DaycareLiquidListActivityBinding((RelativeLayout) rootView, addData,
          recyclerViewList);
    }
    // Maps the id held at the break to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
