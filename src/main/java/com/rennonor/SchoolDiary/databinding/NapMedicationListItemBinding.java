/*
 * Binds the views of the nap_medication_list_item layout to eight typed final fields under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind, which
 * looks up each id among the root's descendants. bind throws for the first id that is absent and
 * otherwise calls the private constructor. Unlike layouts whose root doubles as a field, this root
 * is only cast in the final constructor call.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class NapMedicationListItemBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final EditText etDosage;

  @NonNull
  public final EditText etMedicine;

  @NonNull
  public final LinearLayout llMedication;

  @NonNull
  public final LinearLayout llNap;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToTime;

  /**
   * Private, so instances come only from bind once all eight views have been found.
   */
  private NapMedicationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnRemove, @NonNull EditText etDosage, @NonNull EditText etMedicine,
      @NonNull LinearLayout llMedication, @NonNull LinearLayout llNap, @NonNull TextView tvFromTime,
      @NonNull TextView tvTime, @NonNull TextView tvToTime) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.etDosage = etDosage;
    this.etMedicine = etMedicine;
    this.llMedication = llMedication;
    this.llNap = llNap;
    this.tvFromTime = tvFromTime;
    this.tvTime = tvTime;
    this.tvToTime = tvToTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither given a container's layout parameters nor
   * attached.
   */
  @NonNull
  public static NapMedicationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NapMedicationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here even when attachToParent is true, so the returned view is the
    // layout root that bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.nap_medication_list_item, parent, false);
    // Attaches by hand, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NapMedicationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup, so when a lookup returns null and breaks, id
      // identifies the missing view.
      id = R.id.btnRemove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.etDosage;
      EditText etDosage = ViewBindings.findChildViewById(rootView, id);
      if (etDosage == null) {
        break missingId;
      }

      id = R.id.etMedicine;
      EditText etMedicine = ViewBindings.findChildViewById(rootView, id);
      if (etMedicine == null) {
        break missingId;
      }

      id = R.id.llMedication;
      LinearLayout llMedication = ViewBindings.findChildViewById(rootView, id);
      if (llMedication == null) {
        break missingId;
      }

      id = R.id.llNap;
      LinearLayout llNap = ViewBindings.findChildViewById(rootView, id);
      if (llNap == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      TextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToTime;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup, so a missing id is
      // reported before a root of the wrong type raises ClassCastException.
      return new NapMedicationListItemBinding((RelativeLayout) rootView, btnRemove, etDosage,
          etMedicine, llMedication, llNap, tvFromTime, tvTime, tvToTime);
    }
    // Reached only by a break; for example, a layout lacking only tvToTime reports tvToTime's
    // resource name in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
