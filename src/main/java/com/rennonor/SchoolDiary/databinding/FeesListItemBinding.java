/*
 * Binds the fees_list_item layout, whose root must be a RelativeLayout, to final references for
 * sixteen child views: three Button widgets from the com.rey.material library, two nested
 * RelativeLayouts and eleven TextViews. The inflate methods create the view tree and hand it to
 * bind, and bind also accepts a tree the caller inflated. bind looks each view up in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first ID it could not
 * find. Because the constructor is private and only bind calls it, a binding never holds a null
 * view.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class FeesListItemBinding implements ViewBinding {
  /**
   * The same object that bind received and cast, and the one getRoot hands back.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button here is the com.rey.material widget, not android.widget.Button. The layout must declare
   * that class, or the assignment in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final Button btnReceipt;

  @NonNull
  public final TextView convenienceFees;

  @NonNull
  public final TextView convenienceFeesValue;

  @NonNull
  public final TextView dayFormat;

  @NonNull
  public final Button feesDetails;

  @NonNull
  public final TextView lateFeeText;

  @NonNull
  public final TextView lateFeeValue;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final Button payNow;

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
  public final TextView tvTerm;

  /**
   * Only reachable from bind, after all sixteen lookups have returned non-null views.
   */
  private FeesListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReceipt,
      @NonNull TextView convenienceFees, @NonNull TextView convenienceFeesValue,
      @NonNull TextView dayFormat, @NonNull Button feesDetails, @NonNull TextView lateFeeText,
      @NonNull TextView lateFeeValue, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layout1, @NonNull Button payNow, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvPaid, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentMethodValue, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.btnReceipt = btnReceipt;
    this.convenienceFees = convenienceFees;
    this.convenienceFeesValue = convenienceFeesValue;
    this.dayFormat = dayFormat;
    this.feesDetails = feesDetails;
    this.lateFeeText = lateFeeText;
    this.lateFeeValue = lateFeeValue;
    this.layout = layout;
    this.layout1 = layout1;
    this.payNow = payNow;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvPaid = tvPaid;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodValue = tvPaymentMethodValue;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so inflate returns the layout's own root for bind, while a
    // non-null parent still supplies its layout params. Attaching happens separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fees_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id on
    // the first absent view. For example, if btnReceipt through dayFormat are found but
    // feesDetails is not, the exception names "<package>:id/feesDetails", and the remaining eleven
    // IDs are never looked up.
    missingId: {
      id = R.id.btnReceipt;
      Button btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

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

      id = R.id.dayFormat;
      TextView dayFormat = ViewBindings.findChildViewById(rootView, id);
      if (dayFormat == null) {
        break missingId;
      }

      id = R.id.feesDetails;
      Button feesDetails = ViewBindings.findChildViewById(rootView, id);
      if (feesDetails == null) {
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

      // layout and layout1 are searched among the root's descendants like the other views, so the
      // root's own ID does not satisfy either lookup.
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

      id = R.id.payNow;
      Button payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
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

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. The arguments must
      // follow the constructor's parameter order, and since eleven of them are TextViews, swapping
      // two would still compile.
      return new FeesListItemBinding((RelativeLayout) rootView, btnReceipt, convenienceFees,
          convenienceFeesValue, dayFormat, feesDetails, lateFeeText, lateFeeValue, layout, layout1,
          payNow, tvAmount, tvDate, tvPaid, tvPaymentMethod, tvPaymentMethodValue, tvTerm);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
