/*
 * Wraps the inflated parent-concern screen layout and hands out typed references to its 23 named
 * child views plus the CoordinatorLayout root. Callers use one of the inflate overloads, which
 * inflate the layout and pass its root to bind; bind can also be called directly on a view tree
 * that is already inflated. bind looks up every child id in a fixed order and stops at the first
 * one that is missing, throwing instead of building a partial binding. After construction the
 * object holds no state beyond its final view references, so it can be read from anywhere the
 * views themselves may be used.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennonor.SchoolDiary.R;

/**
 * Every view field is final and is assigned once in the private constructor, so an instance exists
 * only when bind has found all required views.
 */
public final class ActivityParentConcernBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout rather
   * than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView bottomCatList;

  @NonNull
  public final CardView bottomSheetChild;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabMic;

  /**
   * Fully qualified because the Material FloatingActionButton already owns the simple name in this
   * file; this field holds the other library's widget class of the same name.
   */
  @NonNull
  public final com.rey.material.widget.FloatingActionButton fbAcademic;

  @NonNull
  public final RelativeLayout requestLayout;

  @NonNull
  public final ConstraintLayout rootlayout;

  @NonNull
  public final RecyclerView rvParentConcern;

  @NonNull
  public final SearchView searchTrip;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout titleSelectchild;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAcademic;

  @NonNull
  public final TextView tvNoConcern;

  @NonNull
  public final TextView tvNonAcademic;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View view;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes every argument
   * only after checking it is non-null.
   */
  private ActivityParentConcernBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView bottomCatList,
      @NonNull CardView bottomSheetChild, @NonNull RecyclerView categoryList,
      @NonNull RecyclerView childList, @NonNull FloatingActionButton fabCamera,
      @NonNull FloatingActionButton fabMic,
      @NonNull com.rey.material.widget.FloatingActionButton fbAcademic,
      @NonNull RelativeLayout requestLayout, @NonNull ConstraintLayout rootlayout,
      @NonNull RecyclerView rvParentConcern, @NonNull SearchView searchTrip,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayout titleSelectchild, @NonNull Toolbar toolbar, @NonNull TextView tvAcademic,
      @NonNull TextView tvNoConcern, @NonNull TextView tvNonAcademic, @NonNull TextView tvRequest,
      @NonNull TextView tvStatus, @NonNull View view, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomCatList = bottomCatList;
    this.bottomSheetChild = bottomSheetChild;
    this.categoryList = categoryList;
    this.childList = childList;
    this.fabCamera = fabCamera;
    this.fabMic = fabMic;
    this.fbAcademic = fbAcademic;
    this.requestLayout = requestLayout;
    this.rootlayout = rootlayout;
    this.rvParentConcern = rvParentConcern;
    this.searchTrip = searchTrip;
    this.shimmerLayout = shimmerLayout;
    this.swipeContainer = swipeContainer;
    this.titleSelectchild = titleSelectchild;
    this.toolbar = toolbar;
    this.tvAcademic = tvAcademic;
    this.tvNoConcern = tvNoConcern;
    this.tvNonAcademic = tvNonAcademic;
    this.tvRequest = tvRequest;
    this.tvStatus = tvStatus;
    this.view = view;
    this.viewTwo = viewTwo;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, which bind obtained by casting the view it
   * was given.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityParentConcernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be null only when attachToParent is false; with true and a null parent, the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityParentConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters suited to it, but attach
    // is forced to false here and any attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_parent_concern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing view throws only once the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Looks up each id among the descendants of rootView; rootView must itself be a
   * CoordinatorLayout or the cast when constructing throws a ClassCastException.
   */
  @NonNull
  public static ActivityParentConcernBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when control breaks out of the labelled block it still
    // holds the id that failed, which the code after the block uses to build the error message.
    int id;
    // A break from any null check skips the construction at the end of the block; only the first
    // missing view is reported, even if later ones are missing too.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomCatList;
      CardView bottomCatList = ViewBindings.findChildViewById(rootView, id);
      if (bottomCatList == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_child;
      CardView bottomSheetChild = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChild == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.child_list;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.fabCamera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fabMic;
      FloatingActionButton fabMic = ViewBindings.findChildViewById(rootView, id);
      if (fabMic == null) {
        break missingId;
      }

      id = R.id.fb_academic;
      com.rey.material.widget.FloatingActionButton fbAcademic = ViewBindings.findChildViewById(rootView, id);
      if (fbAcademic == null) {
        break missingId;
      }

      id = R.id.request_layout;
      RelativeLayout requestLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLayout == null) {
        break missingId;
      }

      id = R.id.rootlayout;
      ConstraintLayout rootlayout = ViewBindings.findChildViewById(rootView, id);
      if (rootlayout == null) {
        break missingId;
      }

      id = R.id.rv_parentConcern;
      RecyclerView rvParentConcern = ViewBindings.findChildViewById(rootView, id);
      if (rvParentConcern == null) {
        break missingId;
      }

      id = R.id.search_trip;
      SearchView searchTrip = ViewBindings.findChildViewById(rootView, id);
      if (searchTrip == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title_selectchild;
      LinearLayout titleSelectchild = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectchild == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_academic;
      TextView tvAcademic = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademic == null) {
        break missingId;
      }

      id = R.id.tv_noConcern;
      TextView tvNoConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConcern == null) {
        break missingId;
      }

      id = R.id.tv_non_academic;
      TextView tvNonAcademic = ViewBindings.findChildViewById(rootView, id);
      if (tvNonAcademic == null) {
        break missingId;
      }

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views, in the same order as the
      // constructor parameters.
      return new ActivityParentConcernBinding((CoordinatorLayout) rootView, appBarLayout,
          bottomCatList, bottomSheetChild, categoryList, childList, fabCamera, fabMic, fbAcademic,
          requestLayout, rootlayout, rvParentConcern, searchTrip, shimmerLayout, swipeContainer,
          titleSelectchild, toolbar, tvAcademic, tvNoConcern, tvNonAcademic, tvRequest, tvStatus,
          view, viewTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry form; if tv_status were the
    // first missing view, the message would end in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
