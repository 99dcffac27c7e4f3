/*
 * Binds the select_contact_activity layout to typed fields: a ListView, a nested RelativeLayout, a
 * material LinearProgressIndicator, a CheckBox and a TextView under a RelativeLayout root. Both
 * inflate overloads end in bind, which resolves the five ids in the order the fields are declared.
 * It constructs the binding only if every lookup succeeds. Any absence ends in a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames one of
 * these ids fails at bind time.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rennonor.SchoolDiary.R;

public final class SelectContactActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listSelectFriends;

  /**
   * A RelativeLayout found inside the root and distinct from rootView. The same id name,
   * listdetails, is also looked up by other bindings in this package.
   */
  @NonNull
  public final RelativeLayout listdetails;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView tvSelectrecipients;

  private SelectContactActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listSelectFriends, @NonNull RelativeLayout listdetails,
      @NonNull LinearProgressIndicator progressBar, @NonNull CheckBox selectAll,
      @NonNull TextView tvSelectrecipients) {
    this.rootView = rootView;
    this.listSelectFriends = listSelectFriends;
    this.listdetails = listdetails;
    this.progressBar = progressBar;
    this.selectAll = selectAll;
    this.tvSelectrecipients = tvSelectrecipients;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root for bind. attachToParent true with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.select_contact_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectContactActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.listSelectFriends;
      ListView listSelectFriends = ViewBindings.findChildViewById(rootView, id);
      if (listSelectFriends == null) {
        break missingId;
      }

      id = R.id.listdetails;
      RelativeLayout listdetails = ViewBindings.findChildViewById(rootView, id);
      if (listdetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The id is tv_selectrecipients while the field is tvSelectrecipients, so renaming the id in
      // the layout requires changing this lookup.
      id = R.id.tv_selectrecipients;
      TextView tvSelectrecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectrecipients == null) {
        break missingId;
      }

      return new SelectContactActivityBinding((RelativeLayout) rootView, listSelectFriends,
          listdetails, progressBar, selectAll, tvSelectrecipients);
    }
    // Reached only after a break, with id holding the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
