/*
 * Gives typed references to the views of the `new_home_activity_1` layout, whose root is a
 * `RelativeLayout`. Callers either inflate the layout through `inflate`, which hands the new
 * hierarchy to `bind`, or pass an already inflated hierarchy to `bind` directly. `bind` looks up
 * nine child views by ID in a fixed order and builds an instance only when every one is found;
 * otherwise it throws naming the first missing ID. All fields are final and set once in the
 * private constructor, so a binding never changes after creation.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rennonor.SchoolDiary.R;

/**
 * View binding for the `new_home_activity_1` layout. An instance holds direct references to
 * all views that have an ID in that layout.
 */
public final class NewHomeActivity1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot()`, which returns it typed as the layout's root
   * class so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView horizontalScrollView;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgSchoolLogo;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view1;

  /**
   * Only `bind` calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private NewHomeActivity1Binding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
                                  @NonNull RecyclerView horizontalScrollView, @NonNull ImageView imgNotification,
                                  @NonNull ImageView imgSchoolLogo, @NonNull RelativeLayout layout1,
                                  @NonNull TextView notificationBadge, @NonNull RecyclerView recyclerViewList,
                                  @NonNull Toolbar toolbar, @NonNull View view1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.horizontalScrollView = horizontalScrollView;
    this.imgNotification = imgNotification;
    this.imgSchoolLogo = imgSchoolLogo;
    this.layout1 = layout1;
    this.notificationBadge = notificationBadge;
    this.recyclerViewList = recyclerViewList;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflater has no
   * container from which to build the root's layout params.
   */
  @NonNull
  public static NewHomeActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeActivity1Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach (third argument false), because attaching there would
    // make it return `parent` instead of the inflated root; `parent`, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.new_home_activity_1, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the `new_home_activity_1` layout.
   *
   * @param rootView the root view of the layout, a `RelativeLayout`.
   * @return `NewHomeActivity1Binding`
   */
  @NonNull
  public static NewHomeActivity1Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a `break`, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; if both `toolbar` and `view1` were
      // absent, only `toolbar` would be reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      RecyclerView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgSchoolLogo;
      ImageView imgSchoolLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSchoolLogo == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // The resource ID is `notification_badge` while the field is `notificationBadge`; a missing
      // view is reported under the resource name, ending in `:id/notification_badge`.
      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the root passed to `bind` to be a `RelativeLayout`; any other root type
      // throws `ClassCastException` here, after all lookups have succeeded.
      return new NewHomeActivity1Binding((RelativeLayout) rootView, appbar, horizontalScrollView,
          imgNotification, imgSchoolLogo, layout1, notificationBadge, recyclerViewList, toolbar,
          view1);
    }
    // Reached only through a `break`; `getResourceName` turns the numeric ID into
    // `package:id/name` text so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
