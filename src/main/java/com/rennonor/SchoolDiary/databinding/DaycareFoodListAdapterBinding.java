/*
 * Binds five child views of the daycare_food_list_adapter layout to typed fields: a LinearLayout,
 * three TextViews and one view declared only as View. Callers inflate through either overload or
 * pass an existing root to bind. bind resolves the ids in declaration order and throws a
 * NullPointerException naming the first one that is missing. Because bind casts the root to
 * RelativeLayout, the layout's root element must be one.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DaycareFoodListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvQuantityUnitValue;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Declared as plain View, so callers must cast before using any method specific to a widget.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private DaycareFoodListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull TextView tvNameValue,
      @NonNull TextView tvQuantityUnitValue, @NonNull TextView tvTimeValue, @NonNull View view1) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvNameValue = tvNameValue;
    this.tvQuantityUnitValue = tvQuantityUnitValue;
    this.tvTimeValue = tvTimeValue;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareFoodListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareFoodListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with false, a given parent lets the inflater create layout params of the parent's type,
    // which a container that later holds this root expects.
    View root = inflater.inflate(R.layout.daycare_food_list_adapter, parent, false);
    if (attachToParent) {
      // Done after inflation so bind always receives the layout root. When attachToParent is
      // false, adding the root is left to the caller.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareFoodListAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      // This layout's id is tvQuantityUnitValue, while the liquid adapter layout uses
      // tvQuantityValue, so the two bindings expose different field names.
      id = R.id.tvQuantityUnitValue;
      TextView tvQuantityUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityUnitValue == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.view1;
      // A lookup typed as View accepts any widget with this id, so only presence is checked. The
      // typed lookups above also fail with ClassCastException if a view of another type carries
      // their id.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DaycareFoodListAdapterBinding((RelativeLayout) rootView, llLayout, tvNameValue,
          tvQuantityUnitValue, tvTimeValue, view1);
    }
    // Reached only after a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
