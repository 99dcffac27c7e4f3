/*
 * Wraps the inflated period-list layout and gives typed access to its eight named child views
 * under a RelativeLayout root. The inflate overloads inflate the layout and hand its root to bind,
 * which checks each id in turn and throws on the first missing one rather than returning a partial
 * object. A successful bind stores the views in final fields that callers read directly.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPeriodListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView generalHeaderText;

  @NonNull
  public final TextView periodHeaderText;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textGeneralAttendance;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoPeriods;

  /**
   * Private, so every instance comes from bind with all eight views already confirmed non-null.
   */
  private ActivityPeriodListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView generalHeaderText,
      @NonNull TextView periodHeaderText, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textGeneralAttendance,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoPeriods) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.generalHeaderText = generalHeaderText;
    this.periodHeaderText = periodHeaderText;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.textGeneralAttendance = textGeneralAttendance;
    this.toolbar = toolbar;
    this.tvNoPeriods = tvNoPeriods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attachment, if requested, is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_period_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Leaving this block by break skips construction and falls through to the exception below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.generalHeaderText;
      TextView generalHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (generalHeaderText == null) {
        break missingId;
      }

      id = R.id.periodHeaderText;
      TextView periodHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (periodHeaderText == null) {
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

      id = R.id.textGeneralAttendance;
      TextView textGeneralAttendance = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralAttendance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoPeriods;
      TextView tvNoPeriods = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPeriods == null) {
        break missingId;
      }

      // The cast needs the given root to be a RelativeLayout; any other view type causes a
      // ClassCastException here even though every child was found.
      return new ActivityPeriodListBinding((RelativeLayout) rootView, appBarLayout,
          generalHeaderText, periodHeaderText, progressView, recyclerView, textGeneralAttendance,
          toolbar, tvNoPeriods);
    }
    // Converts the failing id to its full resource name, so a missing tvNoPeriods would be
    // reported with a message ending in id/tvNoPeriods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
