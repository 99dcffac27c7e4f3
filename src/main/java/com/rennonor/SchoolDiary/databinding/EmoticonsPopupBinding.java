/*
 * Wraps the emoticons_popup layout and exposes its root RelativeLayout and four required child
 * views as final fields. Both inflate overloads build the view tree and pass it to bind. Callers
 * that already hold an inflated view can call bind directly. bind looks up each child id in turn
 * and either builds the binding or throws naming the first missing id. The fields are set once in
 * the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rennonor.SchoolDiary.R;

public final class EmoticonsPopupBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind. It is typed RelativeLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ViewPager emoticonsPager;

  @NonNull
  public final GridView footerMenuGrid;

  @NonNull
  public final RelativeLayout upper;

  private EmoticonsPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull ViewPager emoticonsPager, @NonNull GridView footerMenuGrid,
      @NonNull RelativeLayout upper) {
    this.rootView = rootView;
    this.back = back;
    this.emoticonsPager = emoticonsPager;
    this.footerMenuGrid = footerMenuGrid;
    this.upper = upper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout params for the root; attaching
    // is done separately below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.emoticons_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonsPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emoticons_pager;
      ViewPager emoticonsPager = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsPager == null) {
        break missingId;
      }

      id = R.id.footer_menu_grid;
      GridView footerMenuGrid = ViewBindings.findChildViewById(rootView, id);
      if (footerMenuGrid == null) {
        break missingId;
      }

      id = R.id.upper;
      RelativeLayout upper = ViewBindings.findChildViewById(rootView, id);
      if (upper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all four children were found.
      return new EmoticonsPopupBinding((RelativeLayout) rootView, back, emoticonsPager,
          footerMenuGrid, upper);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if back is found but emoticons_pager is not, id is R.id.emoticons_pager and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
