/*
 * Binds the contacts_list_activity layout: a com.rey.material FloatingActionButton, a Button, a
 * ListView, a ProgressBar and a TextView under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind, which finds the five children in order and constructs the binding only
 * when every one exists. A missing child stops bind with a NullPointerException naming that id.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.FloatingActionButton;
import com.rennonor.SchoolDiary.R;

public final class ContactsListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the com.rey.material FloatingActionButton, so the layout must use that class under
   * add_new_child, or bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton addNewChild;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ListView listRecipients;

  @NonNull
  public final ProgressBar progressbarLoading;

  @NonNull
  public final TextView tvSelectrecipients;

  private ContactsListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addNewChild, @NonNull Button btnSkip,
      @NonNull ListView listRecipients, @NonNull ProgressBar progressbarLoading,
      @NonNull TextView tvSelectrecipients) {
    this.rootView = rootView;
    this.addNewChild = addNewChild;
    this.btnSkip = btnSkip;
    this.listRecipients = listRecipients;
    this.progressbarLoading = progressbarLoading;
    this.tvSelectrecipients = tvSelectrecipients;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root. Attaching, if requested,
    // is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.contacts_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Any null breaks past the return to the throw. id is assigned just before each lookup, so a
    // missing ProgressBar reports progressbar_loading.
    missingId: {
      // Some resource ids here use underscores (add_new_child, progressbar_loading,
      // tv_selectrecipients) while the fields are camelCase, so renaming an id in the layout means
      // changing the R.id reference here.
      id = R.id.add_new_child;
      FloatingActionButton addNewChild = ViewBindings.findChildViewById(rootView, id);
      if (addNewChild == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.listRecipients;
      ListView listRecipients = ViewBindings.findChildViewById(rootView, id);
      if (listRecipients == null) {
        break missingId;
      }

      id = R.id.progressbar_loading;
      ProgressBar progressbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLoading == null) {
        break missingId;
      }

      id = R.id.tv_selectrecipients;
      TextView tvSelectrecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectrecipients == null) {
        break missingId;
      }

      return new ContactsListActivityBinding((RelativeLayout) rootView, addNewChild, btnSkip,
          listRecipients, progressbarLoading, tvSelectrecipients);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
