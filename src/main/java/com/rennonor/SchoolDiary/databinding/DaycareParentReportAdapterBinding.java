/*
 * Gives typed access to the daycare_parent_report_adapter layout, a ConstraintLayout holding a
 * title, a time value, an image, two guidelines, two plain views, nine LinearLayouts, and six
 * txtItem and six tvItemValue text views, each kept in a public final field. bind resolves all
 * twenty-eight required children one by one, stops at the first one missing, and only after that
 * builds the holder through the private constructor. Both inflate overloads funnel into bind.
 * Every lookup happens once at construction, so a binding kept alongside its inflated tree can be
 * reused without searching the tree again.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DaycareParentReportAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View although its id is card_view, so bind accepts any view class under that
   * id; callers needing card-specific methods must cast.
   */
  @NonNull
  public final View cardView;

  /**
   * Guidelines draw nothing and only anchor constraints, yet they are still required here:
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline centerGuidline;

  @NonNull
  public final Guideline containerGuidline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView tvItemValue1;

  @NonNull
  public final TextView tvItemValue2;

  @NonNull
  public final TextView tvItemValue3;

  @NonNull
  public final TextView tvItemValue4;

  @NonNull
  public final TextView tvItemValue5;

  @NonNull
  public final TextView tvItemValue6;

  @NonNull
  public final TextView txtItem1;

  @NonNull
  public final TextView txtItem2;

  @NonNull
  public final TextView txtItem3;

  @NonNull
  public final TextView txtItem4;

  @NonNull
  public final TextView txtItem5;

  @NonNull
  public final TextView txtItem6;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and without checks; bind is the only path that creates an instance, and it supplies
   * all 29 arguments in field order, root first.
   */
  private DaycareParentReportAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardView, @NonNull Guideline centerGuidline,
      @NonNull Guideline containerGuidline, @NonNull ImageView imageView,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layout6,
      @NonNull View lineView, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3, @NonNull TextView timeValue, @NonNull TextView tvItemValue1,
      @NonNull TextView tvItemValue2, @NonNull TextView tvItemValue3,
      @NonNull TextView tvItemValue4, @NonNull TextView tvItemValue5,
      @NonNull TextView tvItemValue6, @NonNull TextView txtItem1, @NonNull TextView txtItem2,
      @NonNull TextView txtItem3, @NonNull TextView txtItem4, @NonNull TextView txtItem5,
      @NonNull TextView txtItem6, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.centerGuidline = centerGuidline;
    this.containerGuidline = containerGuidline;
    this.imageView = imageView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.lineView = lineView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.timeValue = timeValue;
    this.tvItemValue1 = tvItemValue1;
    this.tvItemValue2 = tvItemValue2;
    this.tvItemValue3 = tvItemValue3;
    this.tvItemValue4 = tvItemValue4;
    this.tvItemValue5 = tvItemValue5;
    this.tvItemValue6 = tvItemValue6;
    this.txtItem1 = txtItem1;
    this.txtItem2 = txtItem2;
    this.txtItem3 = txtItem3;
    this.txtItem4 = txtItem4;
    this.txtItem5 = txtItem5;
    this.txtItem6 = txtItem6;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, narrower than the View that the ViewBinding interface
    // declares, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static DaycareParentReportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaycareParentReportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent still supplies layout params,
    // and attachment, if asked for, goes through addView with a parent that must be non-null.
    View root = inflater.inflate(R.layout.daycare_parent_report_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaycareParentReportAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The resource id is card_view while the field is cardView; on failure the message uses the
      // resource name, not the field name.
      id = R.id.card_view;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.centerGuidline;
      Guideline centerGuidline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuidline == null) {
        break missingId;
      }

      id = R.id.containerGuidline;
      Guideline containerGuidline = ViewBindings.findChildViewById(rootView, id);
      if (containerGuidline == null) {
        break missingId;
      }

      // findChildViewById searches each child's subtree, so these views are found at any depth
      // under the root, but the root itself never matches.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      LinearLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tvItemValue1;
      TextView tvItemValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue1 == null) {
        break missingId;
      }

      id = R.id.tvItemValue2;
      TextView tvItemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue2 == null) {
        break missingId;
      }

      // Example: if tvItemValue3 were missing, everything above it and tvItemValue1 and
      // tvItemValue2 would already be resolved, then id would hold R.id.tvItemValue3 and control
      // would jump past the return to the throw.
      id = R.id.tvItemValue3;
      TextView tvItemValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue3 == null) {
        break missingId;
      }

      id = R.id.tvItemValue4;
      TextView tvItemValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue4 == null) {
        break missingId;
      }

      id = R.id.tvItemValue5;
      TextView tvItemValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue5 == null) {
        break missingId;
      }

      id = R.id.tvItemValue6;
      TextView tvItemValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue6 == null) {
        break missingId;
      }

      id = R.id.txtItem1;
      TextView txtItem1 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem1 == null) {
        break missingId;
      }

      id = R.id.txtItem2;
      TextView txtItem2 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem2 == null) {
        break missingId;
      }

      id = R.id.txtItem3;
      TextView txtItem3 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem3 == null) {
        break missingId;
      }

      id = R.id.txtItem4;
      TextView txtItem4 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem4 == null) {
        break missingId;
      }

      id = R.id.txtItem5;
      TextView txtItem5 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem5 == null) {
        break missingId;
      }

      id = R.id.txtItem6;
      TextView txtItem6 = ViewBindings.findChildViewById(rootView, id);
      if (txtItem6 == null) {
        break missingId;
      }

      // txtTitle is checked last, so it is reported missing only when all twenty-seven earlier
      // children were present.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast is unchecked; a root of another class throws ClassCastException here, after
      // every lookup succeeded, instead of the missing-view error.
      return new DaycareParentReportAdapterBinding((ConstraintLayout) rootView, cardView,
          centerGuidline, containerGuidline, imageView, layout1, layout2, layout3, layout4, layout5,
          layout6, lineView, row1, row2, row3, timeValue, tvItemValue1, tvItemValue2, tvItemValue3,
          tvItemValue4, tvItemValue5, tvItemValue6, txtItem1, txtItem2, txtItem3, txtItem4,
          txtItem5, txtItem6, txtTitle);
    }
    // id still names the child whose lookup failed; getResourceName gives its package:type/entry
    // form, and the failure surfaces as a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
