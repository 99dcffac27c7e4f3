/*
 * Binds the order details screen layout to typed, final references to its views, so callers can
 * reach them without calling findViewById again. An instance comes either from inflate, which
 * builds the layout from R.layout.order_details_activity and then binds it, or from bind, which
 * takes a view tree that is already inflated. bind looks up each required ID under the root in a
 * fixed order. If any ID is absent, it stops at the first missing one and throws with that ID's
 * resource name. Otherwise the found views, plus the root cast to RelativeLayout, go through the
 * private constructor into final fields that never change afterwards.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class OrderDetailsActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; every other field was
   * found somewhere beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned exactly once, in the constructor, from a lookup that bind has
   * already null-checked, so it is non-null for the life of the binding.
   */
  @NonNull
  public final TextView alternateDeliveredToText;

  @NonNull
  public final TextView alternateDeliveredToValue;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView billCard;

  @NonNull
  public final TextView billingPriceText;

  @NonNull
  public final TextView billingPriceValue;

  @NonNull
  public final CardView bottomSheet;

  @NonNull
  public final LinearLayout deliverToLayout;

  @NonNull
  public final TextView deliveredToFieldsText;

  @NonNull
  public final TextView deliveredToText;

  @NonNull
  public final TextView deliveredToValue;

  @NonNull
  public final TextView deliveryChargeText;

  @NonNull
  public final TextView deliveryChargeValue;

  @NonNull
  public final Button deliveryDetails;

  @NonNull
  public final CardView deliveryDetailsCard;

  @NonNull
  public final CardView deliveryText;

  /**
   * The layout ID is exchange_return; snake_case IDs such as this and the refund_ ones are exposed
   * as camelCase fields, so search the layout by the ID spelling and not the field name.
   */
  @NonNull
  public final Button exchangeReturn;

  @NonNull
  public final TextView gstPriceText;

  @NonNull
  public final TextView gstPriceValue;

  @NonNull
  public final CardView itemsList;

  @NonNull
  public final TextView productName;

  /**
   * Spinner-style progress widget from the rey material library, distinct from the step indicator
   * held in statusProgress.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refund fields come in groups of a TextView, a LinearLayout and a TextView value per entry
   * (amount, date, reference number, remark, status), so a whole entry can be shown or hidden
   * through its LinearLayout.
   */
  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final LinearLayout refundAmountLayout;

  @NonNull
  public final TextView refundAmountValue;

  @NonNull
  public final TextView refundDate;

  @NonNull
  public final LinearLayout refundDateLayout;

  @NonNull
  public final TextView refundDateValue;

  @NonNull
  public final TextView refundDetails;

  @NonNull
  public final CardView refundLayout;

  @NonNull
  public final TextView refundReferenceNumber;

  @NonNull
  public final LinearLayout refundReferenceNumberLayout;

  @NonNull
  public final TextView refundReferenceNumberValue;

  @NonNull
  public final TextView refundRemark;

  @NonNull
  public final LinearLayout refundRemarkLayout;

  @NonNull
  public final TextView refundRemarkValue;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final LinearLayout refundStatusLayout;

  @NonNull
  public final TextView refundStatusValue;

  @NonNull
  public final RelativeLayout rvLayout;

  /**
   * Step indicator from the kofigyan StateProgressBar library; its field type must match the class
   * used in the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final StateProgressBar statusProgress;

  @NonNull
  public final LinearLayout textDeliveryCharge;

  @NonNull
  public final LinearLayout textGstAmount;

  @NonNull
  public final LinearLayout textTotalAmount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments without
   * checking them and relies on bind having rejected nulls first.
   */
  private OrderDetailsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alternateDeliveredToText, @NonNull TextView alternateDeliveredToValue,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView billCard,
      @NonNull TextView billingPriceText, @NonNull TextView billingPriceValue,
      @NonNull CardView bottomSheet, @NonNull LinearLayout deliverToLayout,
      @NonNull TextView deliveredToFieldsText, @NonNull TextView deliveredToText,
      @NonNull TextView deliveredToValue, @NonNull TextView deliveryChargeText,
      @NonNull TextView deliveryChargeValue, @NonNull Button deliveryDetails,
      @NonNull CardView deliveryDetailsCard, @NonNull CardView deliveryText,
      @NonNull Button exchangeReturn, @NonNull TextView gstPriceText,
      @NonNull TextView gstPriceValue, @NonNull CardView itemsList, @NonNull TextView productName,
      @NonNull ProgressView progressView, @NonNull RecyclerView recyclerView,
      @NonNull TextView refundAmount, @NonNull LinearLayout refundAmountLayout,
      @NonNull TextView refundAmountValue, @NonNull TextView refundDate,
      @NonNull LinearLayout refundDateLayout, @NonNull TextView refundDateValue,
      @NonNull TextView refundDetails, @NonNull CardView refundLayout,
      @NonNull TextView refundReferenceNumber,
      @NonNull LinearLayout refundReferenceNumberLayout,
      @NonNull TextView refundReferenceNumberValue, @NonNull TextView refundRemark,
      @NonNull LinearLayout refundRemarkLayout, @NonNull TextView refundRemarkValue,
      @NonNull TextView refundStatus, @NonNull LinearLayout refundStatusLayout,
      @NonNull TextView refundStatusValue, @NonNull RelativeLayout rvLayout,
      @NonNull StateProgressBar statusProgress, @NonNull LinearLayout textDeliveryCharge,
      @NonNull LinearLayout textGstAmount, @NonNull LinearLayout textTotalAmount,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alternateDeliveredToText = alternateDeliveredToText;
    this.alternateDeliveredToValue = alternateDeliveredToValue;
    this.appBarLayout = appBarLayout;
    this.billCard = billCard;
    this.billingPriceText = billingPriceText;
    this.billingPriceValue = billingPriceValue;
    this.bottomSheet = bottomSheet;
    this.deliverToLayout = deliverToLayout;
    this.deliveredToFieldsText = deliveredToFieldsText;
    this.deliveredToText = deliveredToText;
    this.deliveredToValue = deliveredToValue;
    this.deliveryChargeText = deliveryChargeText;
    this.deliveryChargeValue = deliveryChargeValue;
    this.deliveryDetails = deliveryDetails;
    this.deliveryDetailsCard = deliveryDetailsCard;
    this.deliveryText = deliveryText;
    this.exchangeReturn = exchangeReturn;
    this.gstPriceText = gstPriceText;
    this.gstPriceValue = gstPriceValue;
    this.itemsList = itemsList;
    this.productName = productName;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.refundAmount = refundAmount;
    this.refundAmountLayout = refundAmountLayout;
    this.refundAmountValue = refundAmountValue;
    this.refundDate = refundDate;
    this.refundDateLayout = refundDateLayout;
    this.refundDateValue = refundDateValue;
    this.refundDetails = refundDetails;
    this.refundLayout = refundLayout;
    this.refundReferenceNumber = refundReferenceNumber;
    this.refundReferenceNumberLayout = refundReferenceNumberLayout;
    this.refundReferenceNumberValue = refundReferenceNumberValue;
    this.refundRemark = refundRemark;
    this.refundRemarkLayout = refundRemarkLayout;
    this.refundRemarkValue = refundRemarkValue;
    this.refundStatus = refundStatus;
    this.refundStatusLayout = refundStatusLayout;
    this.refundStatusValue = refundStatusValue;
    this.rvLayout = rvLayout;
    this.statusProgress = statusProgress;
    this.textDeliveryCharge = textDeliveryCharge;
    this.textGstAmount = textGstAmount;
    this.textTotalAmount = textTotalAmount;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, because bind casts the root to that type; this
   * is the view a caller hands to setContentView or attaches elsewhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater cannot resolve
   * the root's layout_ attributes against a container, which suits a root that becomes the whole
   * activity content.
   */
  @NonNull
  public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. With attachToRoot
    // true, LayoutInflater.inflate would return the parent instead of the layout root, and bind
    // would then search the wrong view. Passing parent still lets the layout's root get layout
    // params generated by that parent.
    View root = inflater.inflate(R.layout.order_details_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break out of the labeled block the
    // code below knows which view was missing.
    int id;
    // The labeled block lets each failed lookup leave with a single break instead of nested ifs;
    // falling out of the block only happens on failure, since success returns from inside it.
    missingId: {
      // id is set before each lookup rather than after, so that it already names the failing view
      // when the null check breaks out.
      id = R.id.alternateDeliveredToText;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the declared local type, so a view with this ID but
      // a different class raises a ClassCastException instead of reaching the null check.
      TextView alternateDeliveredToText = ViewBindings.findChildViewById(rootView, id);
      if (alternateDeliveredToText == null) {
        break missingId;
      }

      id = R.id.alternateDeliveredToValue;
      TextView alternateDeliveredToValue = ViewBindings.findChildViewById(rootView, id);
      if (alternateDeliveredToValue == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.billCard;
      CardView billCard = ViewBindings.findChildViewById(rootView, id);
      if (billCard == null) {
        break missingId;
      }

      id = R.id.billingPriceText;
      TextView billingPriceText = ViewBindings.findChildViewById(rootView, id);
      if (billingPriceText == null) {
        break missingId;
      }

      id = R.id.billingPriceValue;
      TextView billingPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (billingPriceValue == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      CardView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.deliverToLayout;
      LinearLayout deliverToLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliverToLayout == null) {
        break missingId;
      }

      id = R.id.deliveredToFieldsText;
      TextView deliveredToFieldsText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredToFieldsText == null) {
        break missingId;
      }

      id = R.id.deliveredToText;
      TextView deliveredToText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredToText == null) {
        break missingId;
      }

      id = R.id.deliveredToValue;
      TextView deliveredToValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveredToValue == null) {
        break missingId;
      }

      id = R.id.deliveryChargeText;
      TextView deliveryChargeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeText == null) {
        break missingId;
      }

      id = R.id.deliveryChargeValue;
      TextView deliveryChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeValue == null) {
        break missingId;
      }

      id = R.id.deliveryDetails;
      Button deliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetails == null) {
        break missingId;
      }

      id = R.id.deliveryDetailsCard;
      CardView deliveryDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsCard == null) {
        break missingId;
      }

      id = R.id.deliveryText;
      CardView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, and the first absent ID is the one reported. For
      // example, if both exchange_return and toolbar were missing, the error would name
      // exchange_return, because it is checked earlier.
      id = R.id.exchange_return;
      Button exchangeReturn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeReturn == null) {
        break missingId;
      }

      id = R.id.gstPriceText;
      TextView gstPriceText = ViewBindings.findChildViewById(rootView, id);
      if (gstPriceText == null) {
        break missingId;
      }

      id = R.id.gstPriceValue;
      TextView gstPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (gstPriceValue == null) {
        break missingId;
      }

      id = R.id.itemsList;
      CardView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Each refund view is required like every other field here; a layout variant that drops any
      // refund view makes bind throw rather than return a partial binding.
      id = R.id.refund_amount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.refund_amount_layout;
      LinearLayout refundAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLayout == null) {
        break missingId;
      }

      id = R.id.refund_amount_value;
      TextView refundAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountValue == null) {
        break missingId;
      }

      id = R.id.refund_date;
      TextView refundDate = ViewBindings.findChildViewById(rootView, id);
      if (refundDate == null) {
        break missingId;
      }

      id = R.id.refund_date_layout;
      LinearLayout refundDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundDateLayout == null) {
        break missingId;
      }

      id = R.id.refund_date_value;
      TextView refundDateValue = ViewBindings.findChildViewById(rootView, id);
      if (refundDateValue == null) {
        break missingId;
      }

      id = R.id.refund_details;
      TextView refundDetails = ViewBindings.findChildViewById(rootView, id);
      if (refundDetails == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      CardView refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refund_referenceNumber;
      TextView refundReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (refundReferenceNumber == null) {
        break missingId;
      }

      id = R.id.refund_referenceNumber_layout;
      LinearLayout refundReferenceNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundReferenceNumberLayout == null) {
        break missingId;
      }

      id = R.id.refund_referenceNumber_value;
      TextView refundReferenceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (refundReferenceNumberValue == null) {
        break missingId;
      }

      id = R.id.refund_remark;
      TextView refundRemark = ViewBindings.findChildViewById(rootView, id);
      if (refundRemark == null) {
        break missingId;
      }

      id = R.id.refund_remark_layout;
      LinearLayout refundRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundRemarkLayout == null) {
        break missingId;
      }

      id = R.id.refund_remark_value;
      TextView refundRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (refundRemarkValue == null) {
        break missingId;
      }

      id = R.id.refund_status;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = R.id.refund_status_layout;
      LinearLayout refundStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusLayout == null) {
        break missingId;
      }

      id = R.id.refund_status_value;
      TextView refundStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusValue == null) {
        break missingId;
      }

      // Bound as a RelativeLayout; this is a separate container from the root, which getRoot
      // returns.
      id = R.id.rvLayout;
      RelativeLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.statusProgress;
      StateProgressBar statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.text_deliveryCharge;
      LinearLayout textDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.text_gstAmount;
      LinearLayout textGstAmount = ViewBindings.findChildViewById(rootView, id);
      if (textGstAmount == null) {
        break missingId;
      }

      id = R.id.text_totalAmount;
      LinearLayout textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      // Checked last, so a missing toolbar is reported only when every earlier lookup succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens last, so a root
      // that is not a RelativeLayout raises a ClassCastException only after all child IDs were
      // found.
      return new OrderDetailsActivityBinding((RelativeLayout) rootView, alternateDeliveredToText,
          alternateDeliveredToValue, appBarLayout, billCard, billingPriceText, billingPriceValue,
          bottomSheet, deliverToLayout, deliveredToFieldsText, deliveredToText, deliveredToValue,
          deliveryChargeText, deliveryChargeValue, deliveryDetails, deliveryDetailsCard,
          deliveryText, exchangeReturn, gstPriceText, gstPriceValue, itemsList, productName,
          progressView, recyclerView, refundAmount, refundAmountLayout, refundAmountValue,
          refundDate, refundDateLayout, refundDateValue, refundDetails, refundLayout,
          refundReferenceNumber, refundReferenceNumberLayout, refundReferenceNumberValue,
          refundRemark, refundRemarkLayout, refundRemarkValue, refundStatus, refundStatusLayout,
          refundStatusValue, rvLayout, statusProgress, textDeliveryCharge, textGstAmount,
          textTotalAmount, toolbar);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName returns the full
    // package:type/entry form, so the message reads like Missing required view with ID:
    // com.rennonor.SchoolDiary:id/toolbar, which identifies the exact layout ID to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
