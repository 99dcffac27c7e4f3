/*
 * Binds the slidemenu_listitem row layout, a LinearLayout holding an icon and a label. The inflate
 * overloads build the row and pass its root to bind. bind finds both children by ID and constructs
 * the holder only when both are present; a missing one raises a NullPointerException with its
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class SlidemenuListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuLabel;

  private SlidemenuListitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon,
      @NonNull TextView menuLabel) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuLabel = menuLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidemenuListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut builds a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidemenuListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the inflated row root is returned. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.slidemenu_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidemenuListitemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is searched first, so a row lacking both views reports menu_icon and never looks up
    // menu_label.
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_label;
      TextView menuLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed.
      return new SlidemenuListitemBinding((LinearLayout) rootView, menuIcon, menuLabel);
    }
    // The integer ID is resolved to its resource name so the exception identifies which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
