/*
 * Turns the activity_country_config layout into a set of typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent. It then either builds the binding or throws a
 * NullPointerException naming that id. Callers reach the country display, the error and progress
 * groups and the two buttons through the public final fields, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class ActivityCountryConfigBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind stores the same ConstraintLayout here and in the public
   * rootView field, so both name one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MaterialButton changeCountryButton;

  @NonNull
  public final LinearLayout countryContainer;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Not found by id like the others: bind fills it with the root view itself, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ActivityCountryConfigBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialButton changeCountryButton, @NonNull LinearLayout countryContainer,
      @NonNull ImageView countryFlag, @NonNull TextView countryName, @NonNull Group errorGroup,
      @NonNull ImageView errorImage, @NonNull Group progressGroup,
      @NonNull ProgressView progressView, @NonNull MaterialButton retryButton,
      @NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView_ = rootView_;
    this.changeCountryButton = changeCountryButton;
    this.countryContainer = countryContainer;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.errorGroup = errorGroup;
    this.errorImage = errorImage;
    this.progressGroup = progressGroup;
    this.progressView = progressView;
    this.retryButton = retryButton;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCountryConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so root layout attributes that need a
    // parent's LayoutParams are not applied; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams. Attaching is
    // done with addView instead of by the inflater, so the inflater returns the layout's own root
    // rather than the parent, and bind gets that root. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_country_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryConfigBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // Any missing view breaks out of this labeled block to the error path below; the return inside
    // is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.changeCountryButton;
      // findChildViewById is generic and searches beneath rootView, not rootView itself. A view of
      // another type under this id fails the assignment with a ClassCastException instead of
      // giving null.
      MaterialButton changeCountryButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCountryButton == null) {
        break missingId;
      }

      id = R.id.countryContainer;
      LinearLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookups never examine the root. A
      // root that is not a ConstraintLayout throws ClassCastException here, before text is
      // checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root field and the public rootView
      // field.
      return new ActivityCountryConfigBinding(rootView_, changeCountryButton, countryContainer,
          countryFlag, countryName, errorGroup, errorImage, progressGroup, progressView,
          retryButton, rootView_, text);
    }
    // Reached only through a break. Example: if countryName is absent, the first three lookups
    // succeed and id stays at R.id.countryName. getResourceName turns it into its full
    // package:type/entry name for the message, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
