/*
 * Binds the views of the daycare_add_activity_activity layout to typed, non-null fields. inflate
 * builds that layout and passes its root to bind. bind looks up each child id in order and throws
 * a NullPointerException naming the first id it cannot find; otherwise it calls the private
 * constructor. Unlike the others, llOuter is not searched for but is the root view itself, so
 * llOuter and getRoot() return the same object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Holds only view references, which are fixed once bind succeeds.
 */
public final class DaycareAddActivityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInner;

  /**
   * Same object as rootView, so changing its properties changes the root.
   */
  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeTimeView;

  /**
   * Typed as the imported material widget Button, not android.widget.Button, so its API follows
   * that library.
   */
  @NonNull
  public final Button removeTime;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvTimeValue;

  private DaycareAddActivityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInner, @NonNull LinearLayout llOuter,
      @NonNull ProgressView progressView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeTimeView, @NonNull Button removeTime,
      @NonNull TextView textTime, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.llInner = llInner;
    this.llOuter = llOuter;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.relativeTimeView = relativeTimeView;
    this.removeTime = removeTime;
    this.textTime = textTime;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareAddActivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareAddActivityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own view, then attaches it
    // separately if asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.daycare_add_activity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareAddActivityActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any break leaves id set to the lookup that failed, and the code after the block names that
    // id in the exception.
    missingId: {
      id = R.id.llInner;
      LinearLayout llInner = ViewBindings.findChildViewById(rootView, id);
      if (llInner == null) {
        break missingId;
      }

      // The root layout itself serves as llOuter.
      LinearLayout llOuter = (LinearLayout) rootView;

      // Because the root was already cast above, a root that is not a LinearLayout fails with
      // ClassCastException before the remaining ids are checked.
      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeTimeView;
      RelativeLayout relativeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (relativeTimeView == null) {
        break missingId;
      }

      id = R.id.removeTime;
      Button removeTime = ViewBindings.findChildViewById(rootView, id);
      if (removeTime == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llOuter, since both refer to the same view.
      return new DaycareAddActivityActivityBinding((LinearLayout) rootView, llInner, llOuter,
          progressView, recyclerView, relativeTimeView, removeTime, textTime, tvTimeValue);
    }
    // Example: a layout without tvTimeValue passes every earlier lookup and reports that id's
    // resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
