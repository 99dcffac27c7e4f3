/*
 * Holds typed references to the views of the single_menu_item layout so callers can reach its
 * texts, picture and inner container without repeated lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by ID and constructs
 * the holder only when all five are found. A missing child ends the lookup with a
 * NullPointerException naming the first absent ID, and a root that is not a RelativeLayout fails
 * the final cast.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class SingleMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a child found by ID below the root, a separate object from the view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textNotification;

  @NonNull
  public final TextView textNotificationCount;

  private SingleMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContainer, @NonNull ImageView picture,
      @NonNull TextView textHeader, @NonNull TextView textNotification,
      @NonNull TextView textNotificationCount) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.picture = picture;
    this.textHeader = textHeader;
    this.textNotification = textNotification;
    this.textNotificationCount = textNotificationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the layout's own root instead of
    // parent, which is the view bind needs. Attaching is done by hand afterwards, so parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.single_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found. For example, if picture is absent, the search stops there and textHeader is never
    // looked up.
    missingId: {
      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textNotification;
      TextView textNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNotification == null) {
        break missingId;
      }

      id = R.id.textNotificationCount;
      TextView textNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationCount == null) {
        break missingId;
      }

      return new SingleMenuItemBinding((RelativeLayout) rootView, llContainer, picture, textHeader,
          textNotification, textNotificationCount);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
