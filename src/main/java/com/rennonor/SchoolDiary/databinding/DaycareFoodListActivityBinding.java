/*
 * Binds the two child views of the daycare_food_list_activity layout, a floating action button
 * from com.rey.material and a RecyclerView, to typed fields. Both inflate overloads end in bind.
 * bind looks up both views by id and throws a NullPointerException naming the first one that is
 * absent, so a built binding never holds null views.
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

public final class DaycareFoodListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addData;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * Private, so bind is the only way to build an instance once both views are found.
   */
  private DaycareFoodListActivityBinding(@NonNull RelativeLayout rootView,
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
  public static DaycareFoodListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareFoodListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attachment happens in the next step, so the
    // root passed to bind stays the layout's own root.
    View root = inflater.inflate(R.layout.daycare_food_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareFoodListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addData;
      // Checked before recyclerViewList, so when both are absent the error names addData.
      FloatingActionButton addData = ViewBindings.findChildViewById(rootView, id);
      if (addData == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a RelativeLayout.
      return new DaycareFoodListActivityBinding((RelativeLayout) rootView, addData,
          recyclerViewList);
    }
    // Turns the numeric id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
