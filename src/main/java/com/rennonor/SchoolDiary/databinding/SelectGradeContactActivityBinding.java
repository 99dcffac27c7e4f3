/*
 * Binds the select_grade_contact_activity layout to twelve final fields. Its RelativeLayout root
 * holds four buttons, a ListView, two LinearLayouts, a nested RelativeLayout, an EditText, a plain
 * View, a CheckBox and a TextView. Callers inflate the layout or pass an existing root to bind.
 * bind looks up the twelve ids one after another, and only the full set yields an instance. The
 * first missing id stops the search and is reported by name in a NullPointerException, so later
 * ids are never checked in that case. Fields never change after the private constructor sets them.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class SelectGradeContactActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These buttons are android.widget.Button, unlike the rey material buttons bound for
   * search_book_adapter.
   */
  @NonNull
  public final Button btnSchool;

  @NonNull
  public final Button btnSelectGroup;

  @NonNull
  public final Button btnSelectRecipints;

  @NonNull
  public final Button btnStaffGroup;

  @NonNull
  public final ListView listRecipients;

  @NonNull
  public final LinearLayout listSwitcher;

  @NonNull
  public final RelativeLayout listdetails;

  @NonNull
  public final EditText searchBar;

  /**
   * Held as a plain View, so any widget type under searchBar1 satisfies the lookup. Callers must
   * cast to use anything beyond View.
   */
  @NonNull
  public final View searchBar1;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView tvSelectrecipients;

  private SelectGradeContactActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSchool, @NonNull Button btnSelectGroup,
      @NonNull Button btnSelectRecipints, @NonNull Button btnStaffGroup,
      @NonNull ListView listRecipients, @NonNull LinearLayout listSwitcher,
      @NonNull RelativeLayout listdetails, @NonNull EditText searchBar, @NonNull View searchBar1,
      @NonNull LinearLayout searchContainer, @NonNull CheckBox selectAll,
      @NonNull TextView tvSelectrecipients) {
    this.rootView = rootView;
    this.btnSchool = btnSchool;
    this.btnSelectGroup = btnSelectGroup;
    this.btnSelectRecipints = btnSelectRecipints;
    this.btnStaffGroup = btnStaffGroup;
    this.listRecipients = listRecipients;
    this.listSwitcher = listSwitcher;
    this.listdetails = listdetails;
    this.searchBar = searchBar;
    this.searchBar1 = searchBar1;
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
  public static SelectGradeContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGradeContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, because inflate with true would return the parent, and bind would then
    // search the parent rather than this layout's root. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.select_grade_contact_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGradeContactActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSchool;
      // Each lookup searches below rootView only and never matches rootView's own id, so the root
      // cannot stand in for any of these twelve views.
      Button btnSchool = ViewBindings.findChildViewById(rootView, id);
      if (btnSchool == null) {
        break missingId;
      }

      id = R.id.btnSelectGroup;
      Button btnSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGroup == null) {
        break missingId;
      }

      // Looks up btnSelectRecipints exactly as written, so the layout id must carry that same
      // name.
      id = R.id.btnSelectRecipints;
      Button btnSelectRecipints = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectRecipints == null) {
        break missingId;
      }

      id = R.id.btnStaffGroup;
      Button btnStaffGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnStaffGroup == null) {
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

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type (four Buttons, two LinearLayouts), so a swap would still compile.
      return new SelectGradeContactActivityBinding((RelativeLayout) rootView, btnSchool,
          btnSelectGroup, btnSelectRecipints, btnStaffGroup, listRecipients, listSwitcher,
          listdetails, searchBar, searchBar1, searchContainer, selectAll, tvSelectrecipients);
    }
    // id still holds the value from the lookup that broke out, for example R.id.searchBar when
    // only the EditText is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
