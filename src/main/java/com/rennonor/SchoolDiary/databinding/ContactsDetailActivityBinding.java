/*
 * Binds the contacts_detail_activity layout: two AppBarLayouts, a TabLayout, an appcompat Toolbar
 * and a ViewPager beneath a RelativeLayout root. inflate builds the tree and passes its root to
 * bind, which finds each child in turn and constructs the binding only if all five exist. The
 * first absent child ends the search with a NullPointerException naming its id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rennonor.SchoolDiary.R;

public final class ContactsDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout1;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final TabLayout tabs;

  /**
   * This is the androidx appcompat Toolbar, not the platform android.widget.Toolbar; a platform
   * Toolbar under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ContactsDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout1, @NonNull AppBarLayout appBarLayout2,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout1 = appBarLayout1;
    this.appBarLayout2 = appBarLayout2;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attaching it would return parent instead of this
    // layout's root. The addView below attaches only on request.
    View root = inflater.inflate(R.layout.contacts_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsDetailActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run in field order and stop at the first null, with id still holding that view's id.
    // With no tabs, for example, the message names tabs, and toolbar and viewPager are never
    // searched.
    missingId: {
      id = R.id.appBarLayout1;
      AppBarLayout appBarLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout1 == null) {
        break missingId;
      }

      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another class whose
      // children are all present throws ClassCastException here.
      return new ContactsDetailActivityBinding((RelativeLayout) rootView, appBarLayout1,
          appBarLayout2, tabs, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
