/*
 * Binds the route_alert_dialog_recycler_view layout, whose root is a CardView holding a
 * ProgressView and a RecyclerView exposed as routeDialoge. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up progressView, then routeDialoge, and throws a
 * NullPointerException naming the first one absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class RouteAlertDialogRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView routeDialoge;

  private RouteAlertDialogRecyclerViewBinding(@NonNull CardView rootView,
      @NonNull ProgressView progressView, @NonNull RecyclerView routeDialoge) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.routeDialoge = routeDialoge;
  }

  /**
   * Narrowed to CardView, so callers can use card methods on the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteAlertDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteAlertDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.route_alert_dialog_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteAlertDialogRecyclerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Checked after progressView, so if both are absent the message names progressView instead.
      id = R.id.routeDialoge;
      RecyclerView routeDialoge = ViewBindings.findChildViewById(rootView, id);
      if (routeDialoge == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; any other class fails here with
      // ClassCastException.
      return new RouteAlertDialogRecyclerViewBinding((CardView) rootView, progressView,
          routeDialoge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
