package com.rennonor.SchoolDiary.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * A view binding for the layout file damaged_list_item.xml.
 * Provides direct access to views by their ID without casting or findViewById calls.
 */
public final class DamagedListItemBinding implements ViewBinding {

  /** The root view.  */
  @NonNull
  private final FrameLayout rootView;

  /** The view with the ID deleteButton.  */
  @NonNull
  public final ImageView deleteButton;

  /** The view with the ID picture.  */
  @NonNull
  public final ImageView picture;

  /**
   * Private; bind passes both image views only after finding them.
   */
  private DamagedListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteButton,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.picture = picture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DamagedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static DamagedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only resolves layout parameters, and attaching is
    // done below.
    View view = inflater.inflate(R.layout.damaged_list_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DamagedListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so deleteButton is reported first if both are missing.
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DamagedListItemBinding((FrameLayout) rootView, deleteButton, picture);
    }
    // Names the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
