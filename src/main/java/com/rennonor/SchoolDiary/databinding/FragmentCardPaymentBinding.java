/*
 * Wraps fragment_card_payment, a LinearLayout holding a TabPageIndicator and a ViewPager, in a
 * binding whose mainParentView field is the root itself. bind resolves indicator and then pager by
 * id, and throws with the first missing one's resource name.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rennonor.SchoolDiary.R;
import com.viewpagerindicator.TabPageIndicator;

public final class FragmentCardPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabPageIndicator indicator;

  /**
   * Same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout mainParentView;

  @NonNull
  public final ViewPager pager;

  private FragmentCardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TabPageIndicator indicator, @NonNull LinearLayout mainParentView,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.mainParentView = mainParentView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.indicator;
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Taken from rootView with no lookup, since findChildViewById searches only below the root;
      // this step cannot fail the missing-id check, though the cast needs a LinearLayout.
      LinearLayout mainParentView = (LinearLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as mainParentView, so both fields point to one view.
      return new FragmentCardPaymentBinding((LinearLayout) rootView, indicator, mainParentView,
          pager);
    }
    // Only indicator or pager can be named here, because the mainParentView step never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
