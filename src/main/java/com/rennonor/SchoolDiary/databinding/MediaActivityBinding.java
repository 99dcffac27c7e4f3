/*
 * Binds the media_activity layout: a RelativeLayout root with three Buttons, a LinearLayout and a
 * RecyclerView. Callers get the typed views by inflating through inflate, which always delegates
 * to bind, or by calling bind on an existing root. bind resolves each child in declaration order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class MediaActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAll;

  @NonNull
  public final Button buttonDocs;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button buttonMedia;

  @NonNull
  public final RecyclerView recyclerViewList;

  private MediaActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAll,
      @NonNull Button buttonDocs, @NonNull LinearLayout buttonLayout, @NonNull Button buttonMedia,
      @NonNull RecyclerView recyclerViewList) {
    this.rootView = rootView;
    this.buttonAll = buttonAll;
    this.buttonDocs = buttonDocs;
    this.buttonLayout = buttonLayout;
    this.buttonMedia = buttonMedia;
    this.recyclerViewList = recyclerViewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the root's layout_ attributes from XML are then
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_activity, parent, false);
    // parent must be non-null when attachToParent is true; addView then uses the layout params
    // built for that parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonAll;
      Button buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.buttonDocs;
      Button buttonDocs = ViewBindings.findChildViewById(rootView, id);
      if (buttonDocs == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      // buttonLayout is found by a child search like the buttons, so it must sit below the root
      // rather than be the root.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonMedia;
      Button buttonMedia = ViewBindings.findChildViewById(rootView, id);
      if (buttonMedia == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      // The androidx RecyclerView type is required for this id, or the typed lookup throws
      // ClassCastException.
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException for any
      // root that is not a RelativeLayout.
      return new MediaActivityBinding((RelativeLayout) rootView, buttonAll, buttonDocs,
          buttonLayout, buttonMedia, recyclerViewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
