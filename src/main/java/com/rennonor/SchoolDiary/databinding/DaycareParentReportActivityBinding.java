/*
 * Binds the daycare_parent_report_activity layout, a RelativeLayout root holding an app bar, a
 * toolbar, a list, rating widgets, text views, an OK button and a progress view, into one object
 * of public final references. Callers either inflate a new tree or hand an existing one to bind,
 * and both routes run bind. bind looks up each of the eleven required children in a fixed order
 * and either builds the holder or throws on the first one absent. Nothing is looked up again after
 * construction, so the references stay tied to the tree that was passed in.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class DaycareParentReportActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This Button and the ProgressView are the com.rey.material widgets, not the android.widget
   * ones; findChildViewById returns whatever type the variable declares, so the layout must use
   * these classes or the assignment fails with ClassCastException.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RelativeLayout relative1;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View timeLineView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtNoData;

  private DaycareParentReportActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnOk,
      @NonNull ProgressView progressView, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingView, @NonNull RecyclerView recyclerViewList,
      @NonNull RelativeLayout relative1, @NonNull View timeLineView, @NonNull Toolbar toolbar,
      @NonNull TextView txtFeedback, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnOk = btnOk;
    this.progressView = progressView;
    this.ratingBar = ratingBar;
    this.ratingView = ratingView;
    this.recyclerViewList = recyclerViewList;
    this.relative1 = relative1;
    this.timeLineView = timeLineView;
    this.toolbar = toolbar;
    this.txtFeedback = txtFeedback;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareParentReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareParentReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; attachment happens only through addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.daycare_parent_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareParentReportActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Checks run in declaration order, so when several children are missing only the first,
      // counting from appBarLayout, is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingView;
      LinearLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.relative1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      View timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      TextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout throws
      // ClassCastException only after all eleven children were found.
      return new DaycareParentReportActivityBinding((RelativeLayout) rootView, appBarLayout, btnOk,
          progressView, ratingBar, ratingView, recyclerViewList, relative1, timeLineView, toolbar,
          txtFeedback, txtNoData);
    }
    // Reached only through break, with id holding the resource id of the first missing child;
    // getResourceName turns it into a readable package:type/entry name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
