/*
 * Binds the daycare_activities_list_activity layout: a RelativeLayout root with an AppBarLayout, a
 * Toolbar, a RecyclerView, a FloatingActionButton and the tvNoActivity text view. inflate builds
 * the layout and passes it to bind, or callers call bind on an existing root. bind checks the five
 * children one after another and returns a holder only when all exist. The first absent view ends
 * the search with a NullPointerException carrying its resource name.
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
import com.rey.material.widget.FloatingActionButton;
import com.rennonor.SchoolDiary.R;

public final class DaycareActivitiesListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnAddActivities;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoActivity;

  private DaycareActivitiesListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton btnAddActivities,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoActivity) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddActivities = btnAddActivities;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoActivity = tvNoActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareActivitiesListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareActivitiesListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does so only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.daycare_activities_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareActivitiesListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, so breaking out leaves id naming the
    // missing view. For example, with appBarLayout and btnAddActivities found but recyclerView
    // absent, the block exits with id set to R.id.recyclerView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddActivities;
      FloatingActionButton btnAddActivities = ViewBindings.findChildViewById(rootView, id);
      if (btnAddActivities == null) {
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

      id = R.id.tvNoActivity;
      TextView tvNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivity == null) {
        break missingId;
      }

      // Needs a RelativeLayout as the layout's top element; any other root type throws
      // ClassCastException at this cast.
      return new DaycareActivitiesListActivityBinding((RelativeLayout) rootView, appBarLayout,
          btnAddActivities, recyclerView, toolbar, tvNoActivity);
    }
    // Converts the ID to a name of the form package:id/entry, so the example above reports
    // <package>:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
