/*
 * Gives typed access to the views of the nap timing layout, whose root is a RelativeLayout.
 * inflate creates the tree from the layout resource and forwards the root to bind. bind resolves
 * two buttons, a header layout, a progress bar, a table, and two text views by id, stopping at the
 * first absent one with an exception that names it. If all are found, it returns an instance
 * holding them with the root, which getRoot exposes.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * A class that gives direct access to the views
 */
public final class DcNapTimingActivityBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a different root type throws a
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Button btnBack;

  public final Button btnUpdate;

  public final RelativeLayout lyHeader;

  public final ProgressBar progressBar;

  public final TableLayout tablelayout;

  public final TextView tvAdd;

  public final TextView txtHeader;

  /**
   * Private, so only bind can build an instance, and only once every view is confirmed present.
   */
  private DcNapTimingActivityBinding(RelativeLayout rootView, Button btnBack, Button btnUpdate,
      RelativeLayout lyHeader, ProgressBar progressBar, TableLayout tablelayout, TextView tvAdd,
      TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.lyHeader = lyHeader;
    this.progressBar = progressBar;
    this.tablelayout = tablelayout;
    this.tvAdd = tvAdd;
    this.txtHeader = txtHeader;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DcNapTimingActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DcNapTimingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent, so bind gets the
    // right view. parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.dc_nap_timing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DcNapTimingActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in a fixed order from btnBack to txtHeader; if tablelayout were missing, id would
    // keep R.id.tablelayout and the later lookups would be skipped.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tablelayout;
      TableLayout tablelayout = ViewBindings.findChildViewById(rootView, id);
      if (tablelayout == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new DcNapTimingActivityBinding((RelativeLayout) rootView, btnBack, btnUpdate, lyHeader,
          progressBar, tablelayout, tvAdd, txtHeader);
    }
    // Resolves the recorded id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
