/*
 * Holds typed references to the views of the date_for_event_activity layout, so callers can reach
 * calendar, the from and to views, layout1 and view1 without repeated lookups. Callers get an
 * instance from inflate, which builds the layout and passes its root to bind, or by calling bind
 * on a root they already have. bind searches for the nine child views in a fixed order and
 * constructs the holder only once all of them are found. Every field is final, so the references
 * stay fixed for the life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DateForEventActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final RelativeLayout fromLayout;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView fromValue;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout toLayout;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView toValue;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private DateForEventActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendar, @NonNull RelativeLayout fromLayout,
      @NonNull TextView fromText, @NonNull TextView fromValue, @NonNull LinearLayout layout1,
      @NonNull RelativeLayout toLayout, @NonNull TextView toText, @NonNull TextView toValue,
      @NonNull View view1) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.fromLayout = fromLayout;
    this.fromText = fromText;
    this.fromValue = fromValue;
    this.layout1 = layout1;
    this.toLayout = toLayout;
    this.toText = toText;
    this.toValue = toValue;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was handed to bind, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static DateForEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateForEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. The root
    // is then added by hand when attachToParent is true, and parent must be non-null in that case
    // because addView is called on it.
    View root = inflater.inflate(R.layout.date_for_event_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateForEventActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource ID in id before searching, so breaking out of this block
    // leaves id naming the first view not found. For example, if calendar and fromLayout exist but
    // fromText does not, the block exits at the third check with id equal to R.id.fromText.
    missingId: {
      id = R.id.calendar;
      LinearLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      RelativeLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.fromValue;
      TextView fromValue = ViewBindings.findChildViewById(rootView, id);
      if (fromValue == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.toLayout;
      RelativeLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.toValue;
      TextView toValue = ViewBindings.findChildViewById(rootView, id);
      if (toValue == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new DateForEventActivityBinding((RelativeLayout) rootView, calendar, fromLayout,
          fromText, fromValue, layout1, toLayout, toText, toValue, view1);
    }
    // getResourceName turns the numeric ID into the form package:type/entry, so the example above
    // yields the message "Missing required view with ID: <package>:id/fromText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
