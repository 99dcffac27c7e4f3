/*
 * Binds the dynamic_pricing_input_layout view tree: a LinearLayout root holding three EditTexts, a
 * Spinner and four LinearLayouts whose names match those inputs. inflate creates the tree and
 * calls bind. bind checks eight children in a fixed order and either returns one holder with every
 * field set or throws, naming the first missing id. Each input and each LinearLayout is its own
 * field, so callers can reach any of them separately.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class DynamicPricingInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAlteredAmount;

  @NonNull
  public final EditText editCouponCode;

  @NonNull
  public final EditText editTxnAmount;

  @NonNull
  public final LinearLayout layoutForAlteredAmount;

  @NonNull
  public final LinearLayout layoutForCouponCode;

  @NonNull
  public final LinearLayout layoutForDpRequestType;

  @NonNull
  public final LinearLayout layoutForTransactionAmount;

  @NonNull
  public final Spinner spinnerDpRequestType;

  private DynamicPricingInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editAlteredAmount, @NonNull EditText editCouponCode,
      @NonNull EditText editTxnAmount, @NonNull LinearLayout layoutForAlteredAmount,
      @NonNull LinearLayout layoutForCouponCode, @NonNull LinearLayout layoutForDpRequestType,
      @NonNull LinearLayout layoutForTransactionAmount, @NonNull Spinner spinnerDpRequestType) {
    this.rootView = rootView;
    this.editAlteredAmount = editAlteredAmount;
    this.editCouponCode = editCouponCode;
    this.editTxnAmount = editTxnAmount;
    this.layoutForAlteredAmount = layoutForAlteredAmount;
    this.layoutForCouponCode = layoutForCouponCode;
    this.layoutForDpRequestType = layoutForDpRequestType;
    this.layoutForTransactionAmount = layoutForTransactionAmount;
    this.spinnerDpRequestType = spinnerDpRequestType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPricingInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPricingInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params against it without adding the view, so the
    // root itself is bound. The explicit addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_pricing_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPricingInputLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_altered_amount;
      // Lookups follow field order. The first null jumps past the return with id set to that view;
      // for example, a missing spinner_dp_request_type is reported only after all seven earlier
      // views were found.
      EditText editAlteredAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAlteredAmount == null) {
        break missingId;
      }

      id = R.id.edit_coupon_code;
      EditText editCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (editCouponCode == null) {
        break missingId;
      }

      id = R.id.edit_txn_amount;
      EditText editTxnAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTxnAmount == null) {
        break missingId;
      }

      id = R.id.layout_for_altered_amount;
      LinearLayout layoutForAlteredAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutForAlteredAmount == null) {
        break missingId;
      }

      id = R.id.layout_for_coupon_code;
      LinearLayout layoutForCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutForCouponCode == null) {
        break missingId;
      }

      id = R.id.layout_for_dp_request_type;
      LinearLayout layoutForDpRequestType = ViewBindings.findChildViewById(rootView, id);
      if (layoutForDpRequestType == null) {
        break missingId;
      }

      id = R.id.layout_for_transaction_amount;
      LinearLayout layoutForTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutForTransactionAmount == null) {
        break missingId;
      }

      id = R.id.spinner_dp_request_type;
      // The Spinner is the last check, so reaching the return below means all eight lookups
      // returned non-null views.
      Spinner spinnerDpRequestType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDpRequestType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
      // returns.
      return new DynamicPricingInputLayoutBinding((LinearLayout) rootView, editAlteredAmount,
          editCouponCode, editTxnAmount, layoutForAlteredAmount, layoutForCouponCode,
          layoutForDpRequestType, layoutForTransactionAmount, spinnerDpRequestType);
    }
    // getResourceName gives the qualified name, such as <package>:id/edit_coupon_code, so the
    // message shows which element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
