/*
 * Holds typed references to the views of the activity_profile_details layout, so callers reach
 * them as fields instead of looking each one up by id. Either inflate overload builds the view
 * tree and hands its root to bind, and bind can also be called directly on a tree that already
 * exists. bind resolves every required id under the root in a fixed order and only then calls the
 * private constructor, so a built instance never has a null view field. If any id is absent, no
 * instance is created and a NullPointerException naming the first absent id is thrown instead.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.view.SquareImageView;

/**
 * Immutable after construction: every field is final and is set once by the private constructor,
 * which only bind reaches, and only after each of its lookups has returned a non-null view.
 */
public final class ActivityProfileDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with the
   * CoordinatorLayout type that bind casts it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView childrenDetailTitle;

  @NonNull
  public final LinearLayout childrenDetailView;

  @NonNull
  public final CardView childrenDetailsCardView;

  @NonNull
  public final TextView childrenDetailsText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView emailCardView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final LinearLayout emailView;

  @NonNull
  public final CardView mediaCardView;

  @NonNull
  public final RecyclerView mediaGridView;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final LinearLayout mediaView;

  @NonNull
  public final CardView phoneCardView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final LinearLayout phoneView;

  /**
   * Typed as the app's SquareImageView, so the element with id profilePic must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SquareImageView profilePic;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final CardView roleCardView;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView roleTitle;

  @NonNull
  public final LinearLayout roleView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewAllImage;

  /**
   * The argument order must match the call at the end of bind. Many neighbouring parameters share
   * a type, such as TextView or CardView, so two swapped arguments would still compile and quietly
   * bind the wrong views.
   */
  private ActivityProfileDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView childrenDetailTitle,
      @NonNull LinearLayout childrenDetailView, @NonNull CardView childrenDetailsCardView,
      @NonNull TextView childrenDetailsText, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CardView emailCardView, @NonNull TextView emailText, @NonNull TextView emailTextView,
      @NonNull LinearLayout emailView, @NonNull CardView mediaCardView,
      @NonNull RecyclerView mediaGridView, @NonNull TextView mediaTitle,
      @NonNull LinearLayout mediaView, @NonNull CardView phoneCardView, @NonNull TextView phoneText,
      @NonNull TextView phoneTitle, @NonNull LinearLayout phoneView,
      @NonNull SquareImageView profilePic, @NonNull ProgressView progressView,
      @NonNull CardView roleCardView, @NonNull TextView roleText, @NonNull TextView roleTitle,
      @NonNull LinearLayout roleView, @NonNull NestedScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull ImageView viewAllImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.childrenDetailTitle = childrenDetailTitle;
    this.childrenDetailView = childrenDetailView;
    this.childrenDetailsCardView = childrenDetailsCardView;
    this.childrenDetailsText = childrenDetailsText;
    this.collapsingToolbar = collapsingToolbar;
    this.emailCardView = emailCardView;
    this.emailText = emailText;
    this.emailTextView = emailTextView;
    this.emailView = emailView;
    this.mediaCardView = mediaCardView;
    this.mediaGridView = mediaGridView;
    this.mediaTitle = mediaTitle;
    this.mediaView = mediaView;
    this.phoneCardView = phoneCardView;
    this.phoneText = phoneText;
    this.phoneTitle = phoneTitle;
    this.phoneView = phoneView;
    this.profilePic = profilePic;
    this.progressView = progressView;
    this.roleCardView = roleCardView;
    this.roleText = roleText;
    this.roleTitle = roleTitle;
    this.roleView = roleView;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.viewAllImage = viewAllImage;
  }

  /**
   * Satisfies ViewBinding with a narrower return type and returns the same root object bind
   * received, so changes made through it show in the live layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout's own root and
   * not the parent. A given parent is still used to resolve the root's layout parameters, and
   * attachment, if requested, happens separately through addView.
   */
  @NonNull
  public static ActivityProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_details, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing, the view has already been added to
    // parent by the time bind throws.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout containing these ids. Each lookup is
   * generic, so the found view is cast to the local's declared type on assignment, and a view of
   * another class under one of these ids fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityProfileDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and its id is reported.
    int id;
    // id is written before every lookup, so when a lookup yields null and breaks out, id still
    // holds the failing id. Example: if appBarLayout and childrenDetailTitle are found but
    // childrenDetailView is not, id is R.id.childrenDetailView at the break and none of the later
    // ids are checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.childrenDetailTitle;
      TextView childrenDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (childrenDetailTitle == null) {
        break missingId;
      }

      id = R.id.childrenDetailView;
      LinearLayout childrenDetailView = ViewBindings.findChildViewById(rootView, id);
      if (childrenDetailView == null) {
        break missingId;
      }

      id = R.id.childrenDetailsCardView;
      CardView childrenDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (childrenDetailsCardView == null) {
        break missingId;
      }

      id = R.id.childrenDetailsText;
      TextView childrenDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (childrenDetailsText == null) {
        break missingId;
      }

      // This lookup uses the snake_case id collapsing_toolbar, while the field it fills is named
      // collapsingToolbar, so renaming either one means editing the layout id and this line
      // together.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.emailCardView;
      CardView emailCardView = ViewBindings.findChildViewById(rootView, id);
      if (emailCardView == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.emailView;
      LinearLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.mediaCardView;
      CardView mediaCardView = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardView == null) {
        break missingId;
      }

      id = R.id.mediaGridView;
      RecyclerView mediaGridView = ViewBindings.findChildViewById(rootView, id);
      if (mediaGridView == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.mediaView;
      LinearLayout mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.phoneCardView;
      CardView phoneCardView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCardView == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.phoneTitle;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phoneView;
      LinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.profilePic;
      SquareImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.roleCardView;
      CardView roleCardView = ViewBindings.findChildViewById(rootView, id);
      if (roleCardView == null) {
        break missingId;
      }

      id = R.id.roleText;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.roleTitle;
      TextView roleTitle = ViewBindings.findChildViewById(rootView, id);
      if (roleTitle == null) {
        break missingId;
      }

      id = R.id.roleView;
      LinearLayout roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAllImage;
      ImageView viewAllImage = ViewBindings.findChildViewById(rootView, id);
      if (viewAllImage == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have succeeded. The cast of rootView to CoordinatorLayout
      // happens only here, so a root of another type fails with a ClassCastException after every
      // lookup has already passed.
      return new ActivityProfileDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          childrenDetailTitle, childrenDetailView, childrenDetailsCardView, childrenDetailsText,
          collapsingToolbar, emailCardView, emailText, emailTextView, emailView, mediaCardView,
          mediaGridView, mediaTitle, mediaView, phoneCardView, phoneText, phoneTitle, phoneView,
          profilePic, progressView, roleCardView, roleText, roleTitle, roleView, scroll, toolbar,
          viewAllImage);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message, and it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
