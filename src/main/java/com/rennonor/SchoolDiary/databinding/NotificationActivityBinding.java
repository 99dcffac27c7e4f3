/*
 * Gives typed references to the views of the `notification_activity` layout, whose root is a
 * `RelativeLayout`. The one-argument `inflate` delegates to the three-argument one, which inflates
 * without attaching, adds the root to the parent when asked, and ends in `bind`. `bind` resolves
 * nine child views in a fixed order and constructs the binding only when all exist; at the first
 * missing ID it stops and throws a `NullPointerException` naming that ID. The layout holds both a
 * platform `ProgressBar` and a `ProgressView` from the `com.rey.material` widget library, each
 * bound as its own field.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * View binding for the `notification_activity` layout. Gives direct references to the views of
 * that layout without explicit `findViewById()` calls, for example:
 *
 *  protected void onCreate(Bundle savedInstanceState) {
 *         NotificationActivityBinding binding = NotificationActivityBinding.inflate(getLayoutInflater());
 *         setContentView(binding.getRoot());
 *  }
 */
public final class NotificationActivityBinding implements ViewBinding {
  /**
   * The root view of the `notification_activity` layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The resource ID is `appBarLayout`, which differs from the `appbar` ID used by the home
   * layouts.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout layoutNotification;

  /**
   * The `TextView` with the ID `msg_details`.
   */
  @NonNull
  public final TextView msgDetails;

  @NonNull
  public final TextView msgSubDetails;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A widget from the `com.rey.material` library, separate from `progressBar`; both must exist in
   * the layout for `bind` to succeed.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView warningImg;

  /**
   * Called only from `bind`, once all nine lookups have returned non-null views.
   */
  private NotificationActivityBinding(@NonNull RelativeLayout rootView,
                                      @NonNull AppBarLayout appBarLayout,
                                      @NonNull RelativeLayout layoutNotification,
                                      @NonNull TextView msgDetails, @NonNull TextView msgSubDetails,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull ProgressView progressView,
                                      @NonNull RecyclerView recyclerViewList,
                                      @NonNull Toolbar toolbar, @NonNull ImageView warningImg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutNotification = layoutNotification;
    this.msgDetails = msgDetails;
    this.msgSubDetails = msgSubDetails;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.recyclerViewList = recyclerViewList;
    this.toolbar = toolbar;
    this.warningImg = warningImg;
  }

  /**
   * @return the root view of the layout.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static NotificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout; `parent` may be `null`, but must not be when `attachToParent` is true.
   */
  @NonNull
  public static NotificationActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than `parent`, which `bind`
    // needs; attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.notification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated `notification_activity` layout.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new `NotificationActivityBinding`.
   */
  @NonNull
  public static NotificationActivityBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that, after a `break`, the failing ID is still
    // available for the message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; if `msg_details` and `warning_img`
      // were both absent, only `msg_details` would be reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Several IDs here use underscores (`layout_notification`, `msg_details`, `msg_sub_details`,
      // `warning_img`) while their fields are camel case; errors report the underscore form.
      id = R.id.layout_notification;
      RelativeLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.msg_details;
      TextView msgDetails = ViewBindings.findChildViewById(rootView, id);
      if (msgDetails == null) {
        break missingId;
      }

      id = R.id.msg_sub_details;
      TextView msgSubDetails = ViewBindings.findChildViewById(rootView, id);
      if (msgSubDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, the thrown message ends in `:id/warning_img`.
      id = R.id.warning_img;
      ImageView warningImg = ViewBindings.findChildViewById(rootView, id);
      if (warningImg == null) {
        break missingId;
      }

      // The cast requires the root to be a `RelativeLayout`; another root type throws
      // `ClassCastException` rather than the missing-view error.
      return new NotificationActivityBinding((RelativeLayout) rootView, appBarLayout,
          layoutNotification, msgDetails, msgSubDetails, progressBar, progressView, recyclerViewList,
          toolbar, warningImg);
    }
    // Reached only by a `break`; the numeric ID is turned into its `package:id/name` form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
