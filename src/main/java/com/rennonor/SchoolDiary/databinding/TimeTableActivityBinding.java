/*
 * Binds the views of the time_table_activity layout under a RelativeLayout root. These are an app
 * bar with a toolbar, tabs, a ViewPager, previous and next image views, a header, a month label
 * and a no-data text. The inflate methods inflate the layout and delegate to bind. bind looks up
 * nine ids in a fixed order and either returns a binding with every field set or throws an
 * exception naming the first id it could not find. The binding only holds references; it does not
 * connect the tabs to the pager.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rennonor.SchoolDiary.R;

public final class TimeTableActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view with the toolbar id must be of that
   * class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMonth;

  /**
   * Typed as androidx.viewpager ViewPager, not ViewPager2, so the layout must use that class for
   * this id.
   */
  @NonNull
  public final ViewPager viewPager;

  private TimeTableActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrevious, @NonNull RelativeLayout lyHeader,
      @NonNull TextView noDataText, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView tvMonth, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.lyHeader = lyHeader;
    this.noDataText = noDataText;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvMonth = tvMonth;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeTableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeTableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach set to true returns the parent instead of
    // the layout root, and bind must search from the layout root.
    View root = inflater.inflate(R.layout.time_table_activity, parent, false);
    // A parent must be given when this is true; a null parent throws a NullPointerException in
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeTableActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports. For example, if both
      // tabs and viewPager are missing, the break happens at tabs, so only tabs is named.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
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

      // The Java field is tvMonth, but the resource id is tv_month.
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new TimeTableActivityBinding((RelativeLayout) rootView, appBarLayout, btnNext,
          btnPrevious, lyHeader, noDataText, tabs, toolbar, tvMonth, viewPager);
    }
    // id holds the last id assigned before the break, which is the missing one, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
