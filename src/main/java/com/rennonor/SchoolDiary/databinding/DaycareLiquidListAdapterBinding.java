/*
 * Binds five child views of the daycare_liquid_list_adapter layout to typed fields: a nested
 * RelativeLayout, three TextViews and one view declared only as View. Inflation always ends in
 * bind. bind resolves the ids in order and throws a NullPointerException naming the first missing
 * one, so a built binding has no null fields. The root and the relativeLayout field are separate
 * views, and only the root is returned by getRoot.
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

public final class DaycareLiquidListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by the id relativeLayout, distinct from rootView. Because findChildViewById
   * searches only beneath the root, the root cannot stand in for it.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvQuantityValue;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Declared only as View, so any widget type carrying this id is accepted.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind once all five views exist.
   */
  private DaycareLiquidListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvNameValue,
      @NonNull TextView tvQuantityValue, @NonNull TextView tvTimeValue, @NonNull View view1) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.tvNameValue = tvNameValue;
    this.tvQuantityValue = tvQuantityValue;
    this.tvTimeValue = tvTimeValue;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareLiquidListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareLiquidListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines layout params, so bind works on the layout root whether or not
    // the root is attached.
    View root = inflater.inflate(R.layout.daycare_liquid_list_adapter, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned value the row itself and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareLiquidListAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      // This layout uses tvQuantityValue, while the food adapter layout uses tvQuantityUnitValue,
      // so code shared between the two bindings cannot rely on one field name.
      id = R.id.tvQuantityValue;
      TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.view1;
      // Only presence is checked here. The typed lookups above throw ClassCastException if their
      // id sits on a view of another type.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DaycareLiquidListAdapterBinding((RelativeLayout) rootView, relativeLayout,
          tvNameValue, tvQuantityValue, tvTimeValue, view1);
    }
    // Reached only after a break, and converts the id of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
