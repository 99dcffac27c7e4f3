/*
 * Binds the dc_details_activity layout, a RelativeLayout root holding one ListView. With a single
 * lookup, bind does not use the labeled block the other bindings use; it throws directly when the
 * ListView is absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DcDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * Reached only after bind has found the ListView, so neither argument is null.
   */
  private DcDetailsActivityBinding(@NonNull RelativeLayout rootView, @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; addView attaches afterwards, and
   * passing true requires a non-null parent.
   */
  @NonNull
  public static DcDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcDetailsActivityBinding bind(@NonNull View rootView) {
    int id = R.id.listview;
    ListView listview = ViewBindings.findChildViewById(rootView, id);
    // With only one view to find, the failure is reported in place, naming the listview resource.
    if (listview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException.
    return new DcDetailsActivityBinding((RelativeLayout) rootView, listview);
  }
}
