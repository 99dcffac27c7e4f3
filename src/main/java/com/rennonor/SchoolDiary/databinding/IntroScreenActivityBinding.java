/*
 * Holds the views of the intro_screen_activity layout, rooted at a relative layout that is exposed
 * again as activityHelpRoot, with the pager, buttons and indicator row found beneath it. Both
 * inflate overloads finish in bind, which looks up each child in declaration order and throws
 * naming the first one that is absent.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rennonor.SchoolDiary.R;

public final class IntroScreenActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout activityHelpRoot;

  /**
   * Typed as Button, so the element with this id must be a Button or a subclass; a plain TextView
   * there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Button activityHelpSkipTextview;

  @NonNull
  public final ViewPager activityHelpViewPager;

  @NonNull
  public final ImageButton activityNextButton;

  @NonNull
  public final Button activityTutorialDone;

  @NonNull
  public final LinearLayout linearLayoutIndicator;

  private IntroScreenActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHelpRoot, @NonNull Button activityHelpSkipTextview,
      @NonNull ViewPager activityHelpViewPager, @NonNull ImageButton activityNextButton,
      @NonNull Button activityTutorialDone, @NonNull LinearLayout linearLayoutIndicator) {
    this.rootView = rootView;
    this.activityHelpRoot = activityHelpRoot;
    this.activityHelpSkipTextview = activityHelpSkipTextview;
    this.activityHelpViewPager = activityHelpViewPager;
    this.activityNextButton = activityNextButton;
    this.activityTutorialDone = activityTutorialDone;
    this.linearLayoutIndicator = linearLayoutIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.intro_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroScreenActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Taken from the root and so never missing; a root that is not a RelativeLayout throws
      // ClassCastException before any lookup.
      RelativeLayout activityHelpRoot = (RelativeLayout) rootView;

      id = R.id.activity_help_skip_textview;
      Button activityHelpSkipTextview = ViewBindings.findChildViewById(rootView, id);
      if (activityHelpSkipTextview == null) {
        break missingId;
      }

      id = R.id.activity_help_view_pager;
      ViewPager activityHelpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityHelpViewPager == null) {
        break missingId;
      }

      id = R.id.activity_next_button;
      ImageButton activityNextButton = ViewBindings.findChildViewById(rootView, id);
      if (activityNextButton == null) {
        break missingId;
      }

      id = R.id.activity_tutorial_done;
      Button activityTutorialDone = ViewBindings.findChildViewById(rootView, id);
      if (activityTutorialDone == null) {
        break missingId;
      }

      id = R.id.linear_layout_indicator;
      LinearLayout linearLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndicator == null) {
        break missingId;
      }

      return new IntroScreenActivityBinding((RelativeLayout) rootView, activityHelpRoot,
          activityHelpSkipTextview, activityHelpViewPager, activityNextButton,
          activityTutorialDone, linearLayoutIndicator);
    }
    // If, say, the next button and the done button are both absent, the break comes at
    // activity_next_button, so that name appears in the message and later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
