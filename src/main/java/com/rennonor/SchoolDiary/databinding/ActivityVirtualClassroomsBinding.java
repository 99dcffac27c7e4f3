/*
 * Wraps activity_virtual_classrooms and exposes its toolbar, the noVcLayout container, the error
 * text, the swipe-refresh container and the recycler view. Inflation and binding form one path
 * through bind, which resolves the five child IDs in order and builds the binding only when all
 * five are found. The fields are final and are set once in the private constructor.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennonor.SchoolDiary.R;

/**
 * Binds activity_virtual_classrooms. Every child is required; bind throws naming the first one missing.
 */
public final class ActivityVirtualClassroomsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's root must be
   * one.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final LinearLayout noVcLayout;

  public final TextView errorText;

  public final SwipeRefreshLayout swipeContainer;

  public final RecyclerView vcsRecyclerView;

  private ActivityVirtualClassroomsBinding(LinearLayout rootView, Toolbar toolbar, LinearLayout noVcLayout, TextView errorText, SwipeRefreshLayout swipeContainer, RecyclerView vcsRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.noVcLayout = noVcLayout;
    this.errorText = errorText;
    this.swipeContainer = swipeContainer;
    this.vcsRecyclerView = vcsRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualClassroomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualClassroomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent. When
    // attachToParent is true, the root is added separately and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_virtual_classrooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualClassroomsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, and a null result breaks out with it unchanged, so the
    // thrown message names the first missing view. For example, it names errorText when toolbar
    // and noVcLayout exist but errorText does not.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.noVcLayout;
      LinearLayout noVcLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVcLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.vcsRecyclerView;
      RecyclerView vcsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vcsRecyclerView == null) {
        break missingId;
      }

      return new ActivityVirtualClassroomsBinding((LinearLayout) rootView, toolbar, noVcLayout, errorText, swipeContainer, vcsRecyclerView);
    }
    // Converts the numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
