/*
 * Binds ten child views of the daycare_fragment layout to typed fields: text labels, two
 * EditTexts, three LinearLayouts, a ProgressView and a CheckBox from the com.rey.material widget
 * library. inflate creates the view tree and passes its root to bind. bind resolves each id in
 * order and either builds the binding or throws a NullPointerException naming the first absent id.
 * A finished binding therefore never holds a null view, and its root is the RelativeLayout
 * returned by getRoot.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.CheckBox;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class DaycareFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final TextView checkOutText;

  /**
   * Declared with the com.rey.material CheckBox type imported above, not android.widget.CheckBox
   * as in the child list binding.
   */
  @NonNull
  public final CheckBox isInDayCare;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final ProgressView progressView;

  /**
   * Matched to the resource id tv_checkIn. The field name is the id with the underscore removed
   * and the next letter capitalised, and tvCheckOut follows the same rule.
   */
  @NonNull
  public final EditText tvCheckIn;

  @NonNull
  public final EditText tvCheckOut;

  @NonNull
  public final TextView txtDayCare;

  /**
   * Private, so instances come only from bind with all ten references filled.
   */
  private DaycareFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkInText,
      @NonNull TextView checkOutText, @NonNull CheckBox isInDayCare,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull ProgressView progressView, @NonNull EditText tvCheckIn,
      @NonNull EditText tvCheckOut, @NonNull TextView txtDayCare) {
    this.rootView = rootView;
    this.checkInText = checkInText;
    this.checkOutText = checkOutText;
    this.isInDayCare = isInDayCare;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.progressView = progressView;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.txtDayCare = txtDayCare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaycareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attachment is decided separately below,
    // so the value returned stays this layout's root and not the parent.
    View root = inflater.inflate(R.layout.daycare_fragment, parent, false);
    if (attachToParent) {
      // Added after inflation so that bind sees the inflated root directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. If both checkInText and
      // txtDayCare are missing, only checkInText is reported, and the later ones are never
      // searched.
      id = R.id.checkInText;
      TextView checkInText = ViewBindings.findChildViewById(rootView, id);
      if (checkInText == null) {
        break missingId;
      }

      id = R.id.checkOutText;
      TextView checkOutText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutText == null) {
        break missingId;
      }

      id = R.id.isInDayCare;
      // The result is cast to the rey CheckBox type on assignment, so a view of a different type
      // carrying isInDayCare would fail with ClassCastException here instead of being reported as
      // missing.
      CheckBox isInDayCare = ViewBindings.findChildViewById(rootView, id);
      if (isInDayCare == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Looked up by the underscored id, although the field is named tvCheckIn.
      id = R.id.tv_checkIn;
      EditText tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_checkOut;
      EditText tvCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.txtDayCare;
      TextView txtDayCare = ViewBindings.findChildViewById(rootView, id);
      if (txtDayCare == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root is cast without a check, so a
      // different root type throws ClassCastException.
      return new DaycareFragmentBinding((RelativeLayout) rootView, checkInText, checkOutText,
          isInDayCare, layout1, layout2, layout3, progressView, tvCheckIn, tvCheckOut, txtDayCare);
    }
    // Resolves the last id assigned before the break into a name such as package:id/layout2, so
    // the error states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
