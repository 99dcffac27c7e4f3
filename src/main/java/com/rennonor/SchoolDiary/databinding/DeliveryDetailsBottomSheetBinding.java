/*
 * Binds the three required views of the delivery_details_bottom_sheet layout (a header TextView, a
 * RecyclerView and a plain View) to final fields. The inflate overloads build the tree and hand
 * its RelativeLayout root to bind, which looks up each id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DeliveryDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, and only after all three lookups returned non-null.
   */
  private DeliveryDetailsBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView header, @NonNull RecyclerView recyclerViewList, @NonNull View view) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerViewList = recyclerViewList;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root for
    // bind, while parent still supplies its LayoutParams. When attachToParent is true, parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.delivery_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDetailsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup that failed, so after a break the error path can name it.
    // If header is absent, the recycler lookup never runs.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even though all
      // three views were found.
      return new DeliveryDetailsBottomSheetBinding((RelativeLayout) rootView, header,
          recyclerViewList, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
