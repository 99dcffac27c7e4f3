/*
 * Binds the fees_list_item_layout layout, whose root must be a RelativeLayout, to final references
 * for twenty-one child views plus container, which is the root itself. The children are three
 * com.rey.material Buttons, four nested RelativeLayouts, a CheckBox and thirteen TextViews. The
 * inflate methods create the tree and pass it to bind, and bind also accepts a tree inflated
 * elsewhere. bind looks up each child in a fixed order and leaves a labeled block at the first
 * absent one, throwing a NullPointerException that names it, so a returned binding holds no null
 * view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class FeesListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChallan;

  @NonNull
  public final Button btnReceipt;

  /**
   * Refers to the same object as rootView, so container and getRoot give access to one and the
   * same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView convenienceFees;

  @NonNull
  public final TextView convenienceFeesValue;

  @NonNull
  public final Button feesDetails;

  @NonNull
  public final TextView installment;

  @NonNull
  public final TextView lateFeeText;

  @NonNull
  public final TextView lateFeeValue;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  /**
   * A plain android.widget CheckBox, while the three Buttons in this binding are the
   * com.rey.material type. The layout must declare matching classes, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodValue;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtYear;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FeesListItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChallan,
      @NonNull Button btnReceipt, @NonNull RelativeLayout container,
      @NonNull TextView convenienceFees, @NonNull TextView convenienceFeesValue,
      @NonNull Button feesDetails, @NonNull TextView installment, @NonNull TextView lateFeeText,
      @NonNull TextView lateFeeValue, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull CheckBox selectAllCheckBox,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvPaid,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPaymentMethodValue,
      @NonNull TextView txtDate, @NonNull TextView txtMonth, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.btnChallan = btnChallan;
    this.btnReceipt = btnReceipt;
    this.container = container;
    this.convenienceFees = convenienceFees;
    this.convenienceFeesValue = convenienceFeesValue;
    this.feesDetails = feesDetails;
    this.installment = installment;
    this.lateFeeText = lateFeeText;
    this.lateFeeValue = lateFeeValue;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.selectAllCheckBox = selectAllCheckBox;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvPaid = tvPaid;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodValue = tvPaymentMethodValue;
    this.txtDate = txtDate;
    this.txtMonth = txtMonth;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeesListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so bind receives the layout's own root, while a given parent still
    // supplies layout params. attachToParent true attaches the root by hand and therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fees_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break leaves id on the first absent view. For
    // example, if both buttons are found but convenienceFees is not, the message names
    // "<package>:id/convenienceFees", and the later IDs are not checked.
    missingId: {
      id = R.id.btnChallan;
      Button btnChallan = ViewBindings.findChildViewById(rootView, id);
      if (btnChallan == null) {
        break missingId;
      }

      id = R.id.btnReceipt;
      Button btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      // The root view itself is the "container" view
      RelativeLayout container = (RelativeLayout) rootView;

      // The container cast above runs before this lookup and does not touch id. A root that is not
      // a RelativeLayout therefore fails with ClassCastException here, before the remaining
      // children are checked.
      id = R.id.convenienceFees;
      TextView convenienceFees = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFees == null) {
        break missingId;
      }

      id = R.id.convenienceFeesValue;
      TextView convenienceFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFeesValue == null) {
        break missingId;
      }

      id = R.id.feesDetails;
      Button feesDetails = ViewBindings.findChildViewById(rootView, id);
      if (feesDetails == null) {
        break missingId;
      }

      id = R.id.installment;
      TextView installment = ViewBindings.findChildViewById(rootView, id);
      if (installment == null) {
        break missingId;
      }

      id = R.id.lateFeeText;
      TextView lateFeeText = ViewBindings.findChildViewById(rootView, id);
      if (lateFeeText == null) {
        break missingId;
      }

      id = R.id.lateFeeValue;
      TextView lateFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (lateFeeValue == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // layout2 and layout3, like layout and layout1, are searched among the root's descendants,
      // so unlike container none of them can be the root.
      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodValue;
      TextView tvPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodValue == null) {
        break missingId;
      }

      // txtDate is a separate view from tvDate, and both IDs must be present. Both are TextViews,
      // so confusing them in the constructor call compiles without error.
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // rootView and container are passed as the same object. The argument order must match the
      // constructor exactly, and with thirteen TextView arguments a swapped pair would go
      // unnoticed by the compiler.
      return new FeesListItemLayoutBinding((RelativeLayout) rootView, btnChallan, btnReceipt,
          container, convenienceFees, convenienceFeesValue, feesDetails, installment, lateFeeText,
          lateFeeValue, layout, layout1, layout2, layout3, selectAllCheckBox, tvAmount, tvDate,
          tvPaid, tvPaymentMethod, tvPaymentMethodValue, txtDate, txtMonth, txtYear);
    }
    // Only reached through a break, with id holding the absent view's ID, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
