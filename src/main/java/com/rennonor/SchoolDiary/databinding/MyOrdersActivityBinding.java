/*
 * Holds direct references to the screen-level views of the my_orders_activity layout: an app bar,
 * a toolbar, a RecyclerView for the list and a progress indicator, all beneath a RelativeLayout
 * root. inflate creates the whole view tree and hands it to bind, and bind can also wrap a view
 * the caller has already inflated. If any of the four views cannot be found, bind throws a
 * NullPointerException that names the first missing id, and no binding is returned.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class MyOrdersActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * ProgressView comes from the com.rey.material widget library rather than from the platform, so
   * the view with this id has to be of that type.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the androidx appcompat Toolbar and not android.widget.Toolbar, so the view with this
   * id in the layout has to be the appcompat version.
   */
  @NonNull
  public final Toolbar toolbar;

  private MyOrdersActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrdersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrdersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so a given parent only supplies layout parameters;
    // attachToParent may be true only when parent is non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.my_orders_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrdersActivityBinding bind(@NonNull View rootView) {
    int id;
    // The views are searched in the order appBarLayout, progressView, recyclerView, toolbar, and
    // the first null breaks out of the block with id naming that view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the root is cast unchecked and has to
      // be a RelativeLayout.
      return new MyOrdersActivityBinding((RelativeLayout) rootView, appBarLayout, progressView,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
