/*
 * Turns the channel_list_activity layout into one object that holds its RelativeLayout root and
 * twelve child views, each by its own type. Both inflate overloads build the view tree and then
 * call bind. bind also accepts a tree inflated elsewhere, so every instance goes through the same
 * lookups in the same order. The fields are final, so an instance keeps pointing at the same views
 * for its whole life.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Binds channel_list_activity from R.layout. Every field is non-null once an instance exists,
 * because bind throws before the constructor if any child is absent.
 */
public final class ChannelListActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnNext;

  public final Button btnPrevious;

  public final ExpandableListView listChild;

  public final RelativeLayout lyHeader;

  public final ProgressView progressView;

  public final EditText searchBar;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies bind; a caller that needs
   * a specific type has to cast it.
   */
  public final View searchBar1;

  /**
   * This is the rey material FloatingActionButton, per the import, so the layout must declare that
   * class or the assignment in bind fails with ClassCastException.
   */
  public final FloatingActionButton searchChild;

  public final LinearLayout searchContainer;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView textNoBithday;

  public final TextView tvMonth;

  private ChannelListActivityBinding(RelativeLayout rootView, Button btnNext, Button btnPrevious,
      ExpandableListView listChild, RelativeLayout lyHeader, ProgressView progressView,
      EditText searchBar, View searchBar1, FloatingActionButton searchChild,
      LinearLayout searchContainer, ShimmerFrameLayout shimmerLayout, TextView textNoBithday,
      TextView tvMonth) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.listChild = listChild;
    this.lyHeader = lyHeader;
    this.progressView = progressView;
    this.searchBar = searchBar;
    this.searchBar1 = searchBar1;
    this.searchChild = searchChild;
    this.searchContainer = searchContainer;
    this.shimmerLayout = shimmerLayout;
    this.textNoBithday = textNoBithday;
    this.tvMonth = tvMonth;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached, so the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here, even when requested, because LayoutInflater would then
    // return parent instead of the new root, and bind needs the inflated root. parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.channel_list_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelListActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out past the return with id still naming the missing view. For
    // example, with btnNext found and btnPrevious absent, id ends as R.id.btnPrevious and the ten
    // later lookups never run.
    missingId: {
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

      id = R.id.listChild;
      ExpandableListView listChild = ViewBindings.findChildViewById(rootView, id);
      if (listChild == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBar1;
      View searchBar1 = ViewBindings.findChildViewById(rootView, id);
      if (searchBar1 == null) {
        break missingId;
      }

      id = R.id.searchChild;
      FloatingActionButton searchChild = ViewBindings.findChildViewById(rootView, id);
      if (searchChild == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textNoBithday;
      TextView textNoBithday = ViewBindings.findChildViewById(rootView, id);
      if (textNoBithday == null) {
        break missingId;
      }

      // The resource ID is tv_month while the field is tvMonth, so a missing view here is reported
      // as id/tv_month.
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view message.
      return new ChannelListActivityBinding((RelativeLayout) rootView, btnNext, btnPrevious,
          listChild, lyHeader, progressView, searchBar, searchBar1, searchChild, searchContainer,
          shimmerLayout, textNoBithday, tvMonth);
    }
    // The resulting exception is a NullPointerException, so that is what a caller must catch for a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
