/*
 * Gives typed, non-null references to the eleven required child views of the
 * list_grade_child_activity layout, rooted at a RelativeLayout. inflate builds the view tree and
 * hands it to bind, and bind can also wrap a tree that already exists. bind checks each id in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Instances exist only through bind, so every public field is set and non-null.
 */
public final class ListGradeChildActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final ListView listChild;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final EditText searchBar;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View searchBar1;

  @NonNull
  public final FloatingActionButton searchChild;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView textNoBithday;

  @NonNull
  public final TextView tvMonth;

  private ListGradeChildActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull ListView listChild, @NonNull RelativeLayout lyHeader,
      @NonNull ProgressView progressView, @NonNull EditText searchBar, @NonNull View searchBar1,
      @NonNull FloatingActionButton searchChild, @NonNull LinearLayout searchContainer,
      @NonNull TextView textNoBithday, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.listChild = listChild;
    this.lyHeader = lyHeader;
    this.progressView = progressView;
    this.searchBar = searchBar;
    this.searchBar1 = searchBar1;
    this.searchChild = searchChild;
    this.searchContainer = searchContainer;
    this.textNoBithday = textNoBithday;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGradeChildActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are not derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGradeChildActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is this layout's root; attaching, if
    // asked for, happens on the next step.
    View root = inflater.inflate(R.layout.list_grade_child_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGradeChildActivityBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id survives the break and can be reported.
    int id;
    // A break from any check skips the constructor call and lands on the throw.
    missingId: {
      // Lookups run in this order, and id is updated before each one, so the first absent view in
      // the order is the one reported.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.listChild;
      ListView listChild = ViewBindings.findChildViewById(rootView, id);
      if (listChild == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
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

      id = R.id.searchChild;
      FloatingActionButton searchChild = ViewBindings.findChildViewById(rootView, id);
      if (searchChild == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.textNoBithday;
      TextView textNoBithday = ViewBindings.findChildViewById(rootView, id);
      if (textNoBithday == null) {
        break missingId;
      }

      // The field name and the resource name differ here: the lookup uses tv_month, so the layout
      // must keep that exact id.
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Runs only when all eleven views were found; the cast fails with ClassCastException if the
      // given root is not a RelativeLayout.
      return new ListGradeChildActivityBinding((RelativeLayout) rootView, btnNext, btnPrevious,
          listChild, lyHeader, progressView, searchBar, searchBar1, searchChild, searchContainer,
          textNoBithday, tvMonth);
    }
    // Converts the numeric id to its package:type/entry name so that the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
