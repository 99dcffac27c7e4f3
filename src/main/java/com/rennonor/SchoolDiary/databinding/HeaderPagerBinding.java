/*
 * Wraps an inflated header_pager layout, exposing a ViewPager and a CirclePageIndicator. inflate
 * hands the root to bind. bind looks up pager first and titles second, and throws naming whichever
 * is missing first.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rennonor.SchoolDiary.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Holds pager and titles of header_pager from R.layout. Both are required, so bind fails if
 * either is missing.
 */
public final class HeaderPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CirclePageIndicator titles;

  private HeaderPagerBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
      @NonNull CirclePageIndicator titles) {
    this.rootView = rootView;
    this.pager = pager;
    this.titles = titles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value at the layout root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.header_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the view that was not found.
    int id;
    // Breaking out skips the return; id then names the missing child, and if both are absent only
    // pager is reported.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when pager was found, so a throw after this lookup always names titles.
      id = R.id.titles;
      CirclePageIndicator titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element must be a RelativeLayout or this throws
      // ClassCastException.
      return new HeaderPagerBinding((RelativeLayout) rootView, pager, titles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
