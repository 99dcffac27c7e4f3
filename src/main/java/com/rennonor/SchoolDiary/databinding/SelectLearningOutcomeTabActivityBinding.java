/*
 * Binds the select_learning_outcome_tab_activity layout, whose RelativeLayout root holds thirteen
 * required views, among them an AppBarLayout, a Toolbar, a Spinner, two Buttons, a ProgressView
 * and a StateProgressBar. inflate builds the tree and hands it to bind. bind resolves every ID in
 * a fixed order and either returns a binding whose fields are all non-null or throws, naming the
 * first absent view. The fields are final, so a binding stays tied to one view tree, and a
 * re-inflated layout needs a new binding.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class SelectLearningOutcomeTabActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner ageSpinner;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bottomSheet;

  /**
   * This Button is the com.rey.material widget, not android.widget.Button, so code that casts this
   * view or calls widget-specific methods on it must use that type; the same holds for viewAll.
   */
  @NonNull
  public final Button clearAll;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final ImageView star;

  @NonNull
  public final StateProgressBar stateProgress;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button viewAll;

  /**
   * The constructor is private, so instances come only from bind, after all thirteen lookups have
   * succeeded.
   */
  private SelectLearningOutcomeTabActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner ageSpinner, @NonNull AppBarLayout appBarLayout,
      @NonNull RelativeLayout bottomSheet, @NonNull Button clearAll,
      @NonNull FrameLayout frameLayout, @NonNull ProgressView progressView,
      @NonNull TextView selectedCount, @NonNull ImageView star,
      @NonNull StateProgressBar stateProgress, @NonNull RelativeLayout tabLayout,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull Button viewAll) {
    this.rootView = rootView;
    this.ageSpinner = ageSpinner;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.clearAll = clearAll;
    this.frameLayout = frameLayout;
    this.progressView = progressView;
    this.selectedCount = selectedCount;
    this.star = star;
    this.stateProgress = stateProgress;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLearningOutcomeTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to supply layout params, and the root is left for the
    // caller to attach, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLearningOutcomeTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent instead of the inflated
    // view when it attaches, and bind needs the layout's own root. Attaching happens separately
    // below, and it needs a non-null parent when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.select_learning_outcome_tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLearningOutcomeTabActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in alphabetical ID order, and the first null leaves the block with id set to
    // that view. If toolbar and viewAll are both missing, the exception names toolbar, and viewAll
    // is never looked up.
    missingId: {
      id = R.id.ageSpinner;
      Spinner ageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ageSpinner == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.clearAll;
      Button clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.stateProgress;
      StateProgressBar stateProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateProgress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAll;
      Button viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // All thirteen views were found. The cast still requires the tree's top view to be a
      // RelativeLayout, or it throws ClassCastException.
      return new SelectLearningOutcomeTabActivityBinding((RelativeLayout) rootView, ageSpinner,
          appBarLayout, bottomSheet, clearAll, frameLayout, progressView, selectedCount, star,
          stateProgress, tabLayout, title, toolbar, viewAll);
    }
    // getResourceName yields the package-qualified name, such as
    // com.rennonor.SchoolDiary:id/stateProgress, which is easier to trace than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
