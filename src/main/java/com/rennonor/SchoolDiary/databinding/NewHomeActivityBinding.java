/*
 * Gives typed references to the views of the `new_home_activity` layout, whose root is a
 * `DrawerLayout`. `inflate` inflates the layout and hands it to `bind`; `bind` resolves ten child
 * views by ID, one after another, and builds the binding only if all are present, otherwise it
 * throws with the name of the first missing ID. The drawer layout is not looked up like the other
 * views but is the root itself, so `getRoot()` and the public `drawerLayout` field return the same
 * object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.rennonor.SchoolDiary.R;

/**
 * Every field is final and assigned once in the private constructor; a binding holds references to
 * views of one inflated hierarchy.
 */
public final class NewHomeActivityBinding implements ViewBinding {
    /**
     * Private, but reachable through `getRoot()` and also through the public `drawerLayout`, which
     * refers to the same view.
     */
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final Toolbar animToolbar;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Same object as `rootView`; `bind` passes the root for both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RecyclerView horizontalScrollView;

    @NonNull
    public final ImageView imgSchoolLogo;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewList;

    @NonNull
    public final View view1;

    /**
     * Called only from `bind`, after every lookup has succeeded.
     */
    private NewHomeActivityBinding(@NonNull DrawerLayout rootView, @NonNull Toolbar animToolbar,
                                   @NonNull AppBarLayout appbar,
                                   @NonNull CollapsingToolbarLayout collapsingToolbar,
                                   @NonNull DrawerLayout drawerLayout,
                                   @NonNull RecyclerView horizontalScrollView,
                                   @NonNull ImageView imgSchoolLogo, @NonNull RelativeLayout layout1,
                                   @NonNull NavigationView navigationView,
                                   @NonNull ProgressBar progressBar,
                                   @NonNull RecyclerView recyclerViewList, @NonNull View view1) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.drawerLayout = drawerLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.imgSchoolLogo = imgSchoolLogo;
    this.layout1 = layout1;
    this.navigationView = navigationView;
    this.progressBar = progressBar;
    this.recyclerViewList = recyclerViewList;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root instead of `parent`; attaching,
    // if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.new_home_activity, parent, false);
    // `parent` must be non-null when `attachToParent` is true, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a `break` it names the lookup that failed.
    int id;
    missingId: {
      // The resource ID `anim_toolbar` backs the field `animToolbar`; lookups run in this order,
      // and the first one that finds nothing ends the block.
      id = R.id.anim_toolbar;
      Toolbar animToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The drawer cast just above sits between lookups but has no `break`; a root of another type
      // throws `ClassCastException` instead of the missing-view message.
      id = R.id.horizontalScrollView;
      RecyclerView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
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

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // `rootView` is cast and passed both as the root and, through `drawerLayout`, as a field.
      return new NewHomeActivityBinding((DrawerLayout) rootView, animToolbar, appbar,
          collapsingToolbar, drawerLayout, horizontalScrollView, imgSchoolLogo, layout1,
          navigationView, progressBar, recyclerViewList, view1);
    }
    // A failed lookup of, for example, `R.id.progressBar` yields a message ending in
    // `:id/progressBar`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
