/*
 * Binds the my_wall_list_item_loadmore layout, whose LinearLayout root must contain footer_layout
 * and loadmore below it. inflate passes the inflated root to bind. bind resolves the two children
 * in that order and throws a NullPointerException naming the first missing id, so the private
 * constructor is reached only with both present.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class MyWallListItemLoadmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView loadmore;

  private MyWallListItemLoadmoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull TextView loadmore) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.loadmore = loadmore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWallListItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attaching the footer is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWallListItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; with attachToParent true the
    // parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.my_wall_list_item_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWallListItemLoadmoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The resource id footer_layout binds to the field footerLayout.
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.loadmore;
      TextView loadmore = ViewBindings.findChildViewById(rootView, id);
      if (loadmore == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups; a root of another type throws
      // ClassCastException here.
      return new MyWallListItemLoadmoreBinding((LinearLayout) rootView, footerLayout, loadmore);
    }
    // id holds footer_layout or loadmore, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
