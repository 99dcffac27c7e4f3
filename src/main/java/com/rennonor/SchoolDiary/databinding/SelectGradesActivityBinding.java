/*
 * Binds the select_grades_activity layout to six final fields: its RelativeLayout root holds a
 * RecyclerView, an EditText, a LinearLayout, a CheckBox, a nested RelativeLayout and a TextView.
 * inflate builds the tree and passes its root to bind, and bind can also be called directly on a
 * root built elsewhere. bind looks up the six ids in order and returns a binding only when all are
 * present; otherwise it throws, naming the first absent id.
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

public final class SelectGradesActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Named selectAllCheckBox here, not selectAll as in the other selection bindings, and looked up
   * by R.id.selectAllCheckBox.
   */
  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final RelativeLayout selectAllLayout;

  @NonNull
  public final TextView textSelectAll;

  private SelectGradesActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewList, @NonNull EditText searchBar,
      @NonNull LinearLayout searchContainer, @NonNull CheckBox selectAllCheckBox,
      @NonNull RelativeLayout selectAllLayout, @NonNull TextView textSelectAll) {
    this.rootView = rootView;
    this.recyclerViewList = recyclerViewList;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllLayout = selectAllLayout;
    this.textSelectAll = textSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGradesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGradesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root as the result for bind, since with true inflate would
    // return the parent. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.select_grades_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGradesActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerViewList;
      // Every lookup searches rootView's descendants. A view found with the right id but the wrong
      // class fails the assignment with ClassCastException.
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      RelativeLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      // Last check: if this is the only missing view, the exception names textSelectAll after the
      // five earlier lookups have succeeded.
      id = R.id.textSelectAll;
      TextView textSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (textSelectAll == null) {
        break missingId;
      }

      return new SelectGradesActivityBinding((RelativeLayout) rootView, recyclerViewList, searchBar,
          searchContainer, selectAllCheckBox, selectAllLayout, textSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
