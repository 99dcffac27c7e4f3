/*
 * Binds the activity_store_category layout, rooted in a RelativeLayout, to seven typed child
 * views: an AppBarLayout, an ImageView, two CardViews, a com.rey.material ProgressView, an
 * EditText and an appcompat Toolbar. Both inflate overloads end in bind, which looks each child up
 * by resource id in a fixed order and builds the binding only when all seven are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ActivityStoreCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed ImageView, so the view under R.id.btnClose must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView categoryView;

  @NonNull
  public final ProgressView progressView;

  /**
   * serachEditText and serachView match the ids R.id.serachEditText and R.id.serachView as
   * spelled, and bind looks up those exact ids.
   */
  @NonNull
  public final EditText serachEditText;

  @NonNull
  public final CardView serachView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStoreCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnClose,
      @NonNull CardView categoryView, @NonNull ProgressView progressView,
      @NonNull EditText serachEditText, @NonNull CardView serachView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnClose = btnClose;
    this.categoryView = categoryView;
    this.progressView = progressView;
    this.serachEditText = serachEditText;
    this.serachView = serachView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached root to add to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than parent, so bind gets the
    // RelativeLayout; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // On any failed lookup the break skips the constructor and id still holds the failing id; for
    // example, if btnClose is found but categoryView is not, the message names categoryView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.categoryView;
      CardView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.serachEditText;
      EditText serachEditText = ViewBindings.findChildViewById(rootView, id);
      if (serachEditText == null) {
        break missingId;
      }

      id = R.id.serachView;
      CardView serachView = ViewBindings.findChildViewById(rootView, id);
      if (serachView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityStoreCategoryBinding((RelativeLayout) rootView, appBarLayout, btnClose,
          categoryView, progressView, serachEditText, serachView, toolbar);
    }
    // getResourceName returns the full package:type/entry name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
