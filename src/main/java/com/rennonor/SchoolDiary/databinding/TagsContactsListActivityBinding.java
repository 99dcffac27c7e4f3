/*
 * Holds typed references to the views of the tags_contacts_list_activity layout, so callers can
 * reach them without repeated id lookups. An instance comes from bind, either called directly on
 * an already inflated tree or through one of the inflate methods, which inflate the layout and
 * then pass its root to bind. bind looks up each required id under the root in a fixed order. It
 * either returns an instance with every field filled or throws an exception naming the first id it
 * could not find. The root must be a RelativeLayout because bind casts it to one.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class TagsContactsListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectGroup;

  @NonNull
  public final Button btnSelectRecipints;

  @NonNull
  public final ListView listRecipients;

  @NonNull
  public final LinearLayout listSwitcher;

  @NonNull
  public final RelativeLayout recipientsListContainer;

  @NonNull
  public final EditText searchBar;

  /**
   * Declared as a plain View, so bind accepts any widget type that carries this id; callers must
   * cast it to use more than View methods.
   */
  @NonNull
  public final View searchBar1;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView tvSelectrecipients;

  private TagsContactsListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelectGroup, @NonNull Button btnSelectRecipints,
      @NonNull ListView listRecipients, @NonNull LinearLayout listSwitcher,
      @NonNull RelativeLayout recipientsListContainer, @NonNull EditText searchBar,
      @NonNull View searchBar1, @NonNull LinearLayout searchContainer,
      @NonNull TextView tvSelectrecipients) {
    this.rootView = rootView;
    this.btnSelectGroup = btnSelectGroup;
    this.btnSelectRecipints = btnSelectRecipints;
    this.listRecipients = listRecipients;
    this.listSwitcher = listSwitcher;
    this.recipientsListContainer = recipientsListContainer;
    this.searchBar = searchBar;
    this.searchBar1 = searchBar1;
    this.searchContainer = searchContainer;
    this.tvSelectrecipients = tvSelectrecipients;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsContactsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsContactsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asks for attaching, because inflating with attach
    // set to true returns the parent rather than the layout root, and bind would then search the
    // wrong view. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.tags_contacts_list_activity, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsContactsListActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if btnSelectGroup is found but btnSelectRecipints is not, id still holds
      // R.id.btnSelectRecipints at the break, so the message names that id and the later lookups
      // are skipped.
      id = R.id.btnSelectGroup;
      Button btnSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGroup == null) {
        break missingId;
      }

      id = R.id.btnSelectRecipints;
      Button btnSelectRecipints = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectRecipints == null) {
        break missingId;
      }

      id = R.id.listRecipients;
      ListView listRecipients = ViewBindings.findChildViewById(rootView, id);
      if (listRecipients == null) {
        break missingId;
      }

      id = R.id.listSwitcher;
      LinearLayout listSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (listSwitcher == null) {
        break missingId;
      }

      id = R.id.recipientsListContainer;
      RelativeLayout recipientsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipientsListContainer == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBar1;
      View searchBar1 = ViewBindings.findChildViewById(rootView, id);
      if (searchBar1 == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_selectrecipients;
      TextView tvSelectrecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectrecipients == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new TagsContactsListActivityBinding((RelativeLayout) rootView, btnSelectGroup,
          btnSelectRecipints, listRecipients, listSwitcher, recipientsListContainer, searchBar,
          searchBar1, searchContainer, tvSelectrecipients);
    }
    // This is reached only through a break. It turns the numeric id into its full resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
