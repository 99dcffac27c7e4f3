/*
 * Binds the slidemenu layout, whose LinearLayout root contains a list, an overlay frame and a
 * header text. The inflate overloads create the view tree and give its root to bind. bind looks up
 * the three children in order and returns a holder only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class SlidemenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list is exposed as a ListView, so rows are supplied by an adapter the caller sets, not by
   * this class.
   */
  @NonNull
  public final ListView menuListview;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView txtMenuHeader;

  private SlidemenuBinding(@NonNull LinearLayout rootView, @NonNull ListView menuListview,
      @NonNull FrameLayout overlay, @NonNull TextView txtMenuHeader) {
    this.rootView = rootView;
    this.menuListview = menuListview;
    this.overlay = overlay;
    this.txtMenuHeader = txtMenuHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidemenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the slidemenu root itself. Attachment happens
    // separately and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.slidemenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidemenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it identifies the first missing child. For
    // example, a missing overlay leaves id at R.id.overlay and skips the header lookup.
    missingId: {
      id = R.id.menu_listview;
      ListView menuListview = ViewBindings.findChildViewById(rootView, id);
      if (menuListview == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.txtMenuHeader;
      TextView txtMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all three children were found.
      return new SlidemenuBinding((LinearLayout) rootView, menuListview, overlay, txtMenuHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
