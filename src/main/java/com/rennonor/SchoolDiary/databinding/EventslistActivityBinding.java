/*
 * Binds the eventslist_activity layout: a RelativeLayout root holding a RelativeLayout with id
 * Container and an ExpandableListView with id eventsList. Either inflate overload builds the tree
 * and hands it to bind. bind requires both ids and reports the first one it cannot find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class EventslistActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name keeps the capitalised layout id Container as it stands. It is separate from the
   * root and must be found as a descendant of it.
   */
  @NonNull
  public final RelativeLayout Container;

  /**
   * An ExpandableListView; a plain ListView at this id would fail the assignment in bind.
   */
  @NonNull
  public final ExpandableListView eventsList;

  private EventslistActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Container, @NonNull ExpandableListView eventsList) {
    this.rootView = rootView;
    this.Container = Container;
    this.eventsList = eventsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventslistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventslistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives, because attachToRoot is false
    // here.
    View root = inflater.inflate(R.layout.eventslist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventslistActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first. If Container and eventsList are both missing, the exception names
      // Container.
      id = R.id.Container;
      RelativeLayout Container = ViewBindings.findChildViewById(rootView, id);
      if (Container == null) {
        break missingId;
      }

      id = R.id.eventsList;
      ExpandableListView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new EventslistActivityBinding((RelativeLayout) rootView, Container, eventsList);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
