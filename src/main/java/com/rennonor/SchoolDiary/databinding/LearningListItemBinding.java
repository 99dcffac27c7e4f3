/*
 * Binds a learning list item layout whose RelativeLayout root holds a button, a card, a rating
 * bar, a LinearLayout and several text views. inflate builds the tree, and bind resolves ten
 * children by id in a fixed order, throwing a NullPointerException that names the first one it
 * cannot find. childLayout is not looked up: bind assigns it the root itself, so childLayout and
 * getRoot return the same RelativeLayout. The public field named root is a separate LinearLayout
 * found by R.id.root, not the binding's root view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class LearningListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout childLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView minMaxMonthText;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Child LinearLayout found by the id root; it is unrelated to getRoot, which returns the
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView time;

  private LearningListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull RelativeLayout buttonLayout, @NonNull CardView cardView,
      @NonNull RelativeLayout childLayout, @NonNull TextView headerText, @NonNull TextView heading,
      @NonNull TextView itemText, @NonNull TextView minMaxMonthText, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout root, @NonNull TextView time) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.buttonLayout = buttonLayout;
    this.cardView = cardView;
    this.childLayout = childLayout;
    this.headerText = headerText;
    this.heading = heading;
    this.itemText = itemText;
    this.minMaxMonthText = minMaxMonthText;
    this.ratingBar = ratingBar;
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root; a given parent still supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.learning_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The field is cardView but the layout id is card_view, so renaming the id in the layout
      // means changing this reference too.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from rootView directly, between lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here, ahead of any later missing child.
      RelativeLayout childLayout = (RelativeLayout) rootView;

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.minMaxMonthText;
      TextView minMaxMonthText = ViewBindings.findChildViewById(rootView, id);
      if (minMaxMonthText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new LearningListItemBinding((RelativeLayout) rootView, btnClear, buttonLayout,
          cardView, childLayout, headerText, heading, itemText, minMaxMonthText, ratingBar, root,
          time);
    }
    // Example: if every lookup up to ratingBar succeeds but no view has R.id.root, id holds
    // R.id.root at the break and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
