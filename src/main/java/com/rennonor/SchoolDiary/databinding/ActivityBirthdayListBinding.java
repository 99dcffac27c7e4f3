/*
 * Wraps the birthday-list layout and holds direct references to its toolbar, app bar, month
 * selector with previous and next buttons, month label, list and empty-state text. A caller gets
 * an instance from one of the inflate methods or from bind. The inflate paths build the view tree
 * and hand its root to bind, which resolves every child by ID once, so later code reads fields
 * instead of searching the tree.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rennonor.SchoolDiary.R;

public final class ActivityBirthdayListBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts whatever view it receives to RelativeLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMonthSelector;

  @NonNull
  public final TextView textNoBithday;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument
   * was found.
   */
  private ActivityBirthdayListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMonthSelector,
      @NonNull TextView textNoBithday, @NonNull Toolbar toolbar, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.recyclerView = recyclerView;
    this.rlMonthSelector = rlMonthSelector;
    this.textNoBithday = textNoBithday;
    this.toolbar = toolbar;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBirthdayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters can come from it, while
   * attaching is done separately by addView. When attachToParent is true the parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityBirthdayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_birthday_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order and stops at the first one not found. For example, if the
   * tree has appBarLayout but no btnNext, the labeled block is left with id still set to
   * R.id.btnNext, so the error names that view and none of the later lookups run.
   */
  @NonNull
  public static ActivityBirthdayListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlMonthSelector;
      RelativeLayout rlMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthSelector == null) {
        break missingId;
      }

      id = R.id.textNoBithday;
      TextView textNoBithday = ViewBindings.findChildViewById(rootView, id);
      if (textNoBithday == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ActivityBirthdayListBinding((RelativeLayout) rootView, appBarLayout, btnNext,
          btnPrevious, recyclerView, rlMonthSelector, textNoBithday, toolbar, tvMonth);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
