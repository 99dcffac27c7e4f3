/*
 * Holds direct references to the two header TextViews of the my_order_toolbar layout, subHeader
 * and txtHeader, which sit under a RelativeLayout root. inflate creates the view and passes it to
 * bind, and bind can also wrap an existing view, throwing a NullPointerException that names the
 * first id it cannot find.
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

public final class MyOrderToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final TextView txtHeader;

  private MyOrderToolbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView subHeader,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.subHeader = subHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so a given parent only supplies layout parameters;
    // attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.my_order_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderToolbarBinding bind(@NonNull View rootView) {
    int id;
    // subHeader is looked up before txtHeader, so if both are missing, the error reports
    // subHeader.
    missingId: {
      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast without a check, so the top view of the layout has to be a
      // RelativeLayout.
      return new MyOrderToolbarBinding((RelativeLayout) rootView, subHeader, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
