/*
 * Binds the activity_my_order_intro_screen layout to one object that holds a typed final field for
 * each required view. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by ID, casts the root to RelativeLayout and hands everything to the private
 * constructor, so a binding exists only once every required view has been found.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rennonor.SchoolDiary.R;

public final class ActivityMyOrderIntroScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout linearLayoutIndicator;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout myOrderHelpRoot;

  @NonNull
  public final ViewPager myOrderHelpViewPager;

  private ActivityMyOrderIntroScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSkip, @NonNull LinearLayout linearLayoutIndicator,
      @NonNull RelativeLayout myOrderHelpRoot, @NonNull ViewPager myOrderHelpViewPager) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.linearLayoutIndicator = linearLayoutIndicator;
    this.myOrderHelpRoot = myOrderHelpRoot;
    this.myOrderHelpViewPager = myOrderHelpViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout's own root rather than parent,
    // which is what bind expects. parent still supplies the layout parameters, and attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_my_order_intro_screen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderIntroScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.linear_layout_indicator;
      LinearLayout linearLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndicator == null) {
        break missingId;
      }

      // This cast runs before the pager lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when the pager is also absent.
      RelativeLayout myOrderHelpRoot = (RelativeLayout) rootView;

      id = R.id.myOrder_help_view_pager;
      ViewPager myOrderHelpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myOrderHelpViewPager == null) {
        break missingId;
      }

      return new ActivityMyOrderIntroScreenBinding((RelativeLayout) rootView, btnSkip,
          linearLayoutIndicator, myOrderHelpRoot, myOrderHelpViewPager);
    }
    // Example: if btn_skip is found but linear_layout_indicator is not, id still holds
    // R.id.linear_layout_indicator, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
