/*
 * Gives typed access to the seventeen child views of the transport_activity layout: six
 * RelativeLayout containers, seven text views, a progress bar, an image button, an image and a
 * plain View. inflate builds the tree and passes its root to bind, which looks up each child by id
 * in a fixed order and, only when all are found, hands them with the root to the private
 * constructor. A missing child ends bind with a NullPointerException naming its resource id, so no
 * instance has an unset field.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class TransportActivityBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot as a RelativeLayout; it is a separate view from
   * rootLayout below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activeRoutesLayout;

  @NonNull
  public final ImageButton btnNavMore;

  @NonNull
  public final ProgressBar progressFetchingTrip;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * recenterButton is bound as a RelativeLayout, while recenterButton1 is a TextView; each has its
   * own id and both must be present.
   */
  @NonNull
  public final RelativeLayout recenterButton;

  @NonNull
  public final TextView recenterButton1;

  /**
   * rootLayout is found with findChildViewById, which searches below the root, so it is a
   * descendant and not the root itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * signalrStatusInner is a plain View, so any widget type under its id is accepted and only View
   * methods are reachable.
   */
  @NonNull
  public final View signalrStatusInner;

  @NonNull
  public final TextView signalrStatusText;

  @NonNull
  public final RelativeLayout staticRoutesLayout;

  @NonNull
  public final RelativeLayout statusContainerFrame;

  @NonNull
  public final ImageView trackerBackBtn;

  @NonNull
  public final TextView tvNoActiveRoute;

  /**
   * tvToolbar and tvToolbar1, like tvTrips and tvTrips1, are distinct TextViews with distinct ids;
   * each one is bound separately.
   */
  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final TextView tvToolbar1;

  @NonNull
  public final TextView tvTrips;

  @NonNull
  public final TextView tvTrips1;

  private TransportActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activeRoutesLayout, @NonNull ImageButton btnNavMore,
      @NonNull ProgressBar progressFetchingTrip, @NonNull RelativeLayout progressLayout,
      @NonNull RelativeLayout recenterButton, @NonNull TextView recenterButton1,
      @NonNull RelativeLayout rootLayout, @NonNull View signalrStatusInner,
      @NonNull TextView signalrStatusText, @NonNull RelativeLayout staticRoutesLayout,
      @NonNull RelativeLayout statusContainerFrame, @NonNull ImageView trackerBackBtn,
      @NonNull TextView tvNoActiveRoute, @NonNull TextView tvToolbar, @NonNull TextView tvToolbar1,
      @NonNull TextView tvTrips, @NonNull TextView tvTrips1) {
    this.rootView = rootView;
    this.activeRoutesLayout = activeRoutesLayout;
    this.btnNavMore = btnNavMore;
    this.progressFetchingTrip = progressFetchingTrip;
    this.progressLayout = progressLayout;
    this.recenterButton = recenterButton;
    this.recenterButton1 = recenterButton1;
    this.rootLayout = rootLayout;
    this.signalrStatusInner = signalrStatusInner;
    this.signalrStatusText = signalrStatusText;
    this.staticRoutesLayout = staticRoutesLayout;
    this.statusContainerFrame = statusContainerFrame;
    this.trackerBackBtn = trackerBackBtn;
    this.tvNoActiveRoute = tvNoActiveRoute;
    this.tvToolbar = tvToolbar;
    this.tvToolbar1 = tvToolbar1;
    this.tvTrips = tvTrips;
    this.tvTrips1 = tvTrips1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching is the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transport_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; a break
    // skips every later lookup and the constructor.
    missingId: {
      id = R.id.activeRoutes_layout;
      RelativeLayout activeRoutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeRoutesLayout == null) {
        break missingId;
      }

      id = R.id.btn_navMore;
      // If both btn_navMore and tv_trips1 are missing, the break happens here with id equal to
      // R.id.btn_navMore, so the exception names only that one.
      ImageButton btnNavMore = ViewBindings.findChildViewById(rootView, id);
      if (btnNavMore == null) {
        break missingId;
      }

      id = R.id.progress_fetching_trip;
      ProgressBar progressFetchingTrip = ViewBindings.findChildViewById(rootView, id);
      if (progressFetchingTrip == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recenterButton;
      RelativeLayout recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.recenterButton1;
      TextView recenterButton1 = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton1 == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.signalr_status_inner;
      View signalrStatusInner = ViewBindings.findChildViewById(rootView, id);
      if (signalrStatusInner == null) {
        break missingId;
      }

      id = R.id.signalr_status_text;
      TextView signalrStatusText = ViewBindings.findChildViewById(rootView, id);
      if (signalrStatusText == null) {
        break missingId;
      }

      id = R.id.staticRoutes_layout;
      RelativeLayout staticRoutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (staticRoutesLayout == null) {
        break missingId;
      }

      id = R.id.statusContainerFrame;
      RelativeLayout statusContainerFrame = ViewBindings.findChildViewById(rootView, id);
      if (statusContainerFrame == null) {
        break missingId;
      }

      id = R.id.tracker_backBtn;
      // trackerBackBtn is an ImageView while btnNavMore is an ImageButton; a view of an
      // incompatible type under one of these ids fails with ClassCastException at the assignment,
      // not with the missing-view exception.
      ImageView trackerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackerBackBtn == null) {
        break missingId;
      }

      id = R.id.tvNoActiveRoute;
      TextView tvNoActiveRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActiveRoute == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar1;
      TextView tvToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar1 == null) {
        break missingId;
      }

      id = R.id.tv_trips;
      TextView tvTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvTrips == null) {
        break missingId;
      }

      id = R.id.tv_trips1;
      TextView tvTrips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrips1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seventeen lookups succeed; a root of
      // another type throws ClassCastException here.
      return new TransportActivityBinding((RelativeLayout) rootView, activeRoutesLayout, btnNavMore,
          progressFetchingTrip, progressLayout, recenterButton, recenterButton1, rootLayout,
          signalrStatusInner, signalrStatusText, staticRoutesLayout, statusContainerFrame,
          trackerBackBtn, tvNoActiveRoute, tvToolbar, tvToolbar1, tvTrips, tvTrips1);
    }
    // getResourceName gives the package:type/entry name of the failing id, such as the name of
    // R.id.tracker_backBtn rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
