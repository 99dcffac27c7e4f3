/*
 * Binds the activity_my_downloads layout, whose root is a RelativeLayout, to typed fields: an
 * AppBarLayout, a Toolbar, a ChipGroup, three Chips and a RecyclerView. inflate hands the new tree
 * to bind, which fetches each id in turn and throws on the first one missing, naming that id. Once
 * built, the binding only holds references; it adds no listeners and sets no state on the views.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.rennonor.SchoolDiary.R;

public final class ActivityMyDownloadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Chip filterAll;

  @NonNull
  public final Chip filterDocs;

  /**
   * The ChipGroup; whether its chips act as a single-choice set depends on the group's checking
   * attributes, which this class leaves as inflated.
   */
  @NonNull
  public final ChipGroup filterGroup;

  @NonNull
  public final Chip filterMedia;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyDownloadsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Chip filterAll, @NonNull Chip filterDocs,
      @NonNull ChipGroup filterGroup, @NonNull Chip filterMedia,
      @NonNull RecyclerView mediaRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.filterAll = filterAll;
    this.filterDocs = filterDocs;
    this.filterGroup = filterGroup;
    this.filterMedia = filterMedia;
    this.mediaRecyclerView = mediaRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false so the inflater can give the root layout params from the
    // parent, then adds it below only if asked. This way bind gets the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_my_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order appBarLayout, filterAll, filterDocs, filterGroup, filterMedia,
   * mediaRecyclerView, toolbar; when several views are missing, the exception names the earliest
   * one in this order.
   */
  @NonNull
  public static ActivityMyDownloadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.filterAll;
      Chip filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filterDocs;
      Chip filterDocs = ViewBindings.findChildViewById(rootView, id);
      if (filterDocs == null) {
        break missingId;
      }

      id = R.id.filterGroup;
      ChipGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filterMedia;
      Chip filterMedia = ViewBindings.findChildViewById(rootView, id);
      if (filterMedia == null) {
        break missingId;
      }

      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new ActivityMyDownloadsBinding((RelativeLayout) rootView, appBarLayout, filterAll,
          filterDocs, filterGroup, filterMedia, mediaRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
