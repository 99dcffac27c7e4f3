/*
 * Gives typed access to the views of the medications layout. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id and throws
 * at the first one that is absent; otherwise it stores the root and all six children in a new
 * instance, so callers can use getRoot as the content view and the public fields without further
 * id lookups.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * A class that gives direct access to the views
 */
public final class DcMedicationsActivityBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of another type fails with
   * ClassCastException before any instance exists.
   */
  private final LinearLayout rootView;

  public final ListView listMedication;

  public final ListView listNap;

  public final ProgressView progressView;

  public final TextView tvTotalDuration;

  public final TextView tvTotalDurationLable;

  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances come only through bind, which has already checked every argument against
   * null.
   */
  private DcMedicationsActivityBinding(LinearLayout rootView, ListView listMedication,
      ListView listNap, ProgressView progressView, TextView tvTotalDuration,
      TextView tvTotalDurationLable, ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.listMedication = listMedication;
    this.listNap = listNap;
    this.progressView = progressView;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalDurationLable = tvTotalDurationLable;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DcMedicationsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DcMedicationsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dc_medications_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DcMedicationsActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.listMedication;
      ListView listMedication = ViewBindings.findChildViewById(rootView, id);
      if (listMedication == null) {
        break missingId;
      }

      id = R.id.listNap;
      ListView listNap = ViewBindings.findChildViewById(rootView, id);
      if (listNap == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDurationLable;
      TextView tvTotalDurationLable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationLable == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; if listNap were absent, id would still hold
      // R.id.listNap and the message below would name it.
      return new DcMedicationsActivityBinding((LinearLayout) rootView, listMedication, listNap,
          progressView, tvTotalDuration, tvTotalDurationLable, viewFlipper);
    }
    // Turns the numeric id into its full resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
