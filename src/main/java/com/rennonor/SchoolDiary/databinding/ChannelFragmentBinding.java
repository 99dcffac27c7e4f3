/*
 * Binds the channel_fragment layout, exposing a RecyclerView list and a SwipeRefreshLayout as
 * final fields beside the RelativeLayout root. inflate creates the tree and hands it to bind,
 * which resolves both children by id or throws.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ChannelFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listMyWall;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ChannelFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listMyWall, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.listMyWall = listMyWall;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root itself; it is attached to parent
    // afterwards only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listMyWall is checked first, so if both views are absent the exception names listMyWall.
      id = R.id.listMyWall;
      RecyclerView listMyWall = ViewBindings.findChildViewById(rootView, id);
      if (listMyWall == null) {
        break missingId;
      }

      // The layout id uses underscores and maps to the camel-case field swipeRefreshLayout. An
      // error for this view reports the underscore name.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ChannelFragmentBinding((RelativeLayout) rootView, listMyWall, swipeRefreshLayout);
    }
    // id holds whichever lookup failed, because every lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
