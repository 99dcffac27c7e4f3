/*
 * Binds the contact_menu_activity layout, a RelativeLayout root holding three TextViews named as
 * buttons and three plain Views. inflate builds the tree and passes its root to bind, which looks
 * up the six children in field order and constructs the binding only when all of them exist. The
 * first absent child stops the lookups and ends in a NullPointerException naming its id, so a
 * returned binding never has a null field.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ContactMenuActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnChildren;

  @NonNull
  public final TextView btnContacts;

  @NonNull
  public final TextView btnGroup;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only bind calls it, after checking each argument. The three View parameters share a type, so
   * swapping view1 and view3 here would compile yet bind the wrong views.
   */
  private ContactMenuActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnChildren, @NonNull TextView btnContacts, @NonNull TextView btnGroup,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnChildren = btnChildren;
    this.btnContacts = btnContacts;
    this.btnGroup = btnGroup;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root, not parent. Attaching happens
    // through addView only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMenuActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each null breaks out of this block past the return. id was set just before that lookup, so
    // if btnGroup is missing the message names btnGroup, and view1 to view3 are never searched.
    missingId: {
      id = R.id.btnChildren;
      TextView btnChildren = ViewBindings.findChildViewById(rootView, id);
      if (btnChildren == null) {
        break missingId;
      }

      id = R.id.btnContacts;
      TextView btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      TextView btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ContactMenuActivityBinding((RelativeLayout) rootView, btnChildren, btnContacts,
          btnGroup, view1, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
