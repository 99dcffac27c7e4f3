/*
 * Binds the contact_fragment layout, which must have a RelativeLayout root holding a ListView
 * listRecipients and a RelativeLayout recipientsListContainer. inflate builds the tree and passes
 * its root to bind, which finds both children in that order and constructs the binding only if
 * both exist. Otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class ContactFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listRecipients;

  @NonNull
  public final RelativeLayout recipientsListContainer;

  private ContactFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listRecipients, @NonNull RelativeLayout recipientsListContainer) {
    this.rootView = rootView;
    this.listRecipients = listRecipients;
    this.recipientsListContainer = recipientsListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root and not parent. Attaching, when
    // requested, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // A null from either lookup breaks to the throw below with id still naming that view; a
    // missing container, for example, reports recipientsListContainer.
    missingId: {
      id = R.id.listRecipients;
      ListView listRecipients = ViewBindings.findChildViewById(rootView, id);
      if (listRecipients == null) {
        break missingId;
      }

      id = R.id.recipientsListContainer;
      RelativeLayout recipientsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipientsListContainer == null) {
        break missingId;
      }

      return new ContactFragmentBinding((RelativeLayout) rootView, listRecipients,
          recipientsListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
