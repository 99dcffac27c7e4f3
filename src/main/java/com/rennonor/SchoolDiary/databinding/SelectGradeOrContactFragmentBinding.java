/*
 * Binds the select_grade_or_contact_fragment layout to typed fields under a RelativeLayout root: a
 * RecyclerView, a nested RelativeLayout, an EditText, a plain View, a LinearLayout, a CheckBox and
 * a TextView. Creation goes either through inflate, which hands the new root to bind, or straight
 * through bind on an existing root. bind checks the seven ids in declaration order. It either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class SelectGradeOrContactFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RecyclerView here, whereas the listRecipients field of the select_grade_contact_activity
   * binding is a ListView. Code moved between the two must use the matching API.
   */
  @NonNull
  public final RecyclerView listRecipients;

  @NonNull
  public final RelativeLayout listdetails;

  @NonNull
  public final EditText searchBar;

  /**
   * Declared as View, so the layout may use any widget for searchBarView, and narrower use needs a
   * cast.
   */
  @NonNull
  public final View searchBarView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView tvSelectrecipients;

  private SelectGradeOrContactFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listRecipients, @NonNull RelativeLayout listdetails,
      @NonNull EditText searchBar, @NonNull View searchBarView,
      @NonNull LinearLayout searchContainer, @NonNull CheckBox selectAll,
      @NonNull TextView tvSelectrecipients) {
    this.rootView = rootView;
    this.listRecipients = listRecipients;
    this.listdetails = listdetails;
    this.searchBar = searchBar;
    this.searchBarView = searchBarView;
    this.searchContainer = searchContainer;
    this.selectAll = selectAll;
    this.tvSelectrecipients = tvSelectrecipients;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGradeOrContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGradeOrContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind. Attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_grade_or_contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGradeOrContactFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.listRecipients;
      // A match found under a view class other than RecyclerView fails at this assignment with
      // ClassCastException rather than with the missing-id message.
      RecyclerView listRecipients = ViewBindings.findChildViewById(rootView, id);
      if (listRecipients == null) {
        break missingId;
      }

      id = R.id.listdetails;
      RelativeLayout listdetails = ViewBindings.findChildViewById(rootView, id);
      if (listdetails == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBarView;
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tv_selectrecipients;
      TextView tvSelectrecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectrecipients == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is called on a root of
      // another type.
      return new SelectGradeOrContactFragmentBinding((RelativeLayout) rootView, listRecipients,
          listdetails, searchBar, searchBarView, searchContainer, selectAll, tvSelectrecipients);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
