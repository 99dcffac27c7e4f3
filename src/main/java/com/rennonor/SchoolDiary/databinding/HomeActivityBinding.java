/*
 * Wraps the home screen layout, whose root is a drawer, and holds direct references to the views
 * the screen works with. Both inflate overloads end in bind, and a caller that already has an
 * inflated view can call bind directly. bind looks up each required view under the root in a fixed
 * order and either builds the holder or throws, naming the first view it could not find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.rennonor.SchoolDiary.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Points to the same object as the root, since bind passes the cast root view for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView grid;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgSchoolLogo;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private HomeActivityBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull ListView grid,
      @NonNull ImageView imgNotification, @NonNull ImageView imgSchoolLogo,
      @NonNull NavigationView navigationView, @NonNull TextView notificationBadge,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.grid = grid;
    this.imgNotification = imgNotification;
    this.imgSchoolLogo = imgSchoolLogo;
    this.navigationView = navigationView;
    this.notificationBadge = notificationBadge;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true; the parent only lets the
    // root get matching layout parameters, and the view is added explicitly below.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself serves as the drawer, so it cannot be missing; a root of any other type
      // fails this cast with ClassCastException rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.grid;
      ListView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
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

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HomeActivityBinding((DrawerLayout) rootView, appBarLayout, drawerLayout, grid,
          imgNotification, imgSchoolLogo, navigationView, notificationBadge, toolbar);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found;
    // for example, with both grid and toolbar absent, the message names grid because grid is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
