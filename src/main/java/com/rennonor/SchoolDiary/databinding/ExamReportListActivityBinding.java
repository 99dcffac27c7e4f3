/*
 * Binds the exam_report_list_activity layout, whose root is a CoordinatorLayout rather than a
 * RelativeLayout. It holds an AppBarLayout, a RecyclerView, an AppCompat Toolbar and a
 * LinearLayout, all required. Both inflate overloads feed bind. bind searches for each id in turn
 * and builds the binding only when all four are present, otherwise throwing with the first missing
 * id. getRoot is typed CoordinatorLayout to match the cast done in bind.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rennonor.SchoolDiary.R;

public final class ExamReportListActivityBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout because bind casts the root to that class; a layout with another root
   * type fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * the AppCompat class at this id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound as a LinearLayout under id verticalLine. A view of another class there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout verticalLine;

  private ExamReportListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerViewList,
      @NonNull Toolbar toolbar, @NonNull LinearLayout verticalLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerViewList = recyclerViewList;
    this.toolbar = toolbar;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamReportListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamReportListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. Attaching afterwards with a null parent and
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.exam_report_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamReportListActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is appBarLayout, recyclerViewList, toolbar, verticalLine. The exception reports
    // only the earliest absent one.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.verticalLine;
      LinearLayout verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root cast comes last. If every child exists but the root is not a CoordinatorLayout,
      // the result is ClassCastException rather than the missing-view message.
      return new ExamReportListActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          recyclerViewList, toolbar, verticalLine);
    }
    // id still holds the lookup that returned null. getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
