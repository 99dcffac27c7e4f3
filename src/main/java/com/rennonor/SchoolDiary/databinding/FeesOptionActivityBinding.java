/*
 * Binds the fees_option_activity layout, a RelativeLayout root, to a holder whose final fields
 * point at its divider and its ViewPager. Both inflate overloads end in bind. bind looks each
 * required id up in a fixed order and builds the holder only once every lookup has returned a
 * view. The first id that cannot be found stops the search and is reported by name in a
 * NullPointerException, so a layout that lacks either id fails at bind time.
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

public final class FeesOptionActivityBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull

  public final View divider;

  @NonNull

  public final ViewPager pager;

  private FeesOptionActivityBinding(@NonNull final RelativeLayout rootView,

      @NonNull final View divider, @NonNull final ViewPager pager) {

    this.rootView = rootView;

    this.divider = divider;

    this.pager = pager;
  }

  @Override
  @NonNull

  public RelativeLayout getRoot() {

    return rootView;
  }

  @NonNull

  public static FeesOptionActivityBinding inflate(@NonNull final LayoutInflater inflater) {

    return inflate(inflater, null, false);
  }

  @NonNull

  public static FeesOptionActivityBinding inflate(@NonNull final LayoutInflater inflater,

      @Nullable final ViewGroup parent, final boolean attachToParent) {

    // The parent is passed only so the inflater can derive layout params from it. Attaching is
    // left to the next step, so both inflate paths share one bind call.
    final View root = inflater.inflate(R.layout.fees_option_activity, parent, false);

    if (attachToParent) {

      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull

  public static FeesOptionActivityBinding bind(@NonNull final View rootView) {

    int id;

    missingId:

    {

      id = R.id.divider;

      final View divider = ViewBindings.findChildViewById(rootView, id);

      if (divider == null) {

        break missingId;
      }

      id = R.id.pager;

      final ViewPager pager = ViewBindings.findChildViewById(rootView, id);

      if (pager == null) {

        break missingId;
      }

      return new FeesOptionActivityBinding((RelativeLayout) rootView, divider, pager);
    }

    final String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
