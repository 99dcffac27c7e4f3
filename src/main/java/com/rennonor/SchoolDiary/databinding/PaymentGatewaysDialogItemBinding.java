/*
 * Gives typed access to the views of the payment_gateways_dialog_item layout, whose root must be a
 * LinearLayout. Both inflate overloads hand the inflated root to bind. bind looks up the child
 * views in a fixed order and breaks out at the first absent id, which is then reported by name in
 * a NullPointerException. It fills rootLayout from the root itself instead of searching for it, so
 * rootLayout and getRoot return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rennonor.SchoolDiary.R;

/**
 * Implements ViewBinding so that generic code can reach the item's root through getRoot.
 */
public final class PaymentGatewaysDialogItemBinding implements ViewBinding {
  /**
   * Private, and the same object as the public rootLayout field; both are set from the view that
   * bind receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardGreyRequest;

  @NonNull
  public final CardView cardPayemtGateway;

  @NonNull
  public final LinearLayout greyRequestView;

  @NonNull
  public final LinearLayout greyRequestView1;

  @NonNull
  public final LinearLayout greyRequestView2;

  @NonNull
  public final LinearLayout mediaView;

  @NonNull
  public final ImageView paymentGatewayImg;

  /**
   * Refers to the root itself, not a child; bind assigns it by casting rootView, so it never goes
   * through a lookup or a missing-id check.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvPaymentGatewayAmount;

  @NonNull
  public final TextView tvPaymentGatewayAmountGreyRequest;

  @NonNull
  public final TextView tvPaymentGatewayName;

  @NonNull
  public final TextView tvPaymentGatewayNameGreyRequest;

  /**
   * Private so only bind creates instances, once every child lookup has succeeded; it performs no
   * checks of its own.
   */
  private PaymentGatewaysDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardGreyRequest, @NonNull CardView cardPayemtGateway,
      @NonNull LinearLayout greyRequestView, @NonNull LinearLayout greyRequestView1,
      @NonNull LinearLayout greyRequestView2, @NonNull LinearLayout mediaView,
      @NonNull ImageView paymentGatewayImg, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvPaymentGatewayAmount, @NonNull TextView tvPaymentGatewayAmountGreyRequest,
      @NonNull TextView tvPaymentGatewayName, @NonNull TextView tvPaymentGatewayNameGreyRequest) {
    this.rootView = rootView;
    this.cardGreyRequest = cardGreyRequest;
    this.cardPayemtGateway = cardPayemtGateway;
    this.greyRequestView = greyRequestView;
    this.greyRequestView1 = greyRequestView1;
    this.greyRequestView2 = greyRequestView2;
    this.mediaView = mediaView;
    this.paymentGatewayImg = paymentGatewayImg;
    this.rootLayout = rootLayout;
    this.tvPaymentGatewayAmount = tvPaymentGatewayAmount;
    this.tvPaymentGatewayAmountGreyRequest = tvPaymentGatewayAmountGreyRequest;
    this.tvPaymentGatewayName = tvPaymentGatewayName;
    this.tvPaymentGatewayNameGreyRequest = tvPaymentGatewayNameGreyRequest;
  }

  /**
   * Returns the LinearLayout root that bind received, the same object held in rootLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static PaymentGatewaysDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container with attachToParent false gives the root that container's layout params
   * without adding it, which suits containers that attach children themselves.
   */
  @NonNull
  public static PaymentGatewaysDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_gateways_dialog_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view that is already inflated. Because id is set before each lookup, breaking out
   * leaves id naming the first view that was not found.
   */
  @NonNull
  public static PaymentGatewaysDialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order below decides which id is reported; with card_greyRequest and mediaView both
      // missing, the message names card_greyRequest because it is checked first.
      id = R.id.card_greyRequest;
      MaterialCardView cardGreyRequest = ViewBindings.findChildViewById(rootView, id);
      if (cardGreyRequest == null) {
        break missingId;
      }

      // Ids written with underscores, such as card_payemt_gateway, appear here as camel-case
      // fields, such as cardPayemtGateway, so a text search for one will not find the other.
      id = R.id.card_payemt_gateway;
      CardView cardPayemtGateway = ViewBindings.findChildViewById(rootView, id);
      if (cardPayemtGateway == null) {
        break missingId;
      }

      id = R.id.grey_request_view;
      LinearLayout greyRequestView = ViewBindings.findChildViewById(rootView, id);
      if (greyRequestView == null) {
        break missingId;
      }

      id = R.id.grey_request_view1;
      LinearLayout greyRequestView1 = ViewBindings.findChildViewById(rootView, id);
      if (greyRequestView1 == null) {
        break missingId;
      }

      id = R.id.grey_request_view2;
      LinearLayout greyRequestView2 = ViewBindings.findChildViewById(rootView, id);
      if (greyRequestView2 == null) {
        break missingId;
      }

      id = R.id.mediaView;
      LinearLayout mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.paymentGatewayImg;
      ImageView paymentGatewayImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayImg == null) {
        break missingId;
      }

      // This cast runs after the first seven lookups, so a root that is not a LinearLayout raises
      // ClassCastException here, not the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvPaymentGatewayAmount;
      TextView tvPaymentGatewayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGatewayAmount == null) {
        break missingId;
      }

      // The id constant is tv_payment_gatewayAmount_grey_request while the field is
      // tvPaymentGatewayAmountGreyRequest; the two spellings differ only in case and underscores.
      id = R.id.tv_payment_gatewayAmount_grey_request;
      TextView tvPaymentGatewayAmountGreyRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGatewayAmountGreyRequest == null) {
        break missingId;
      }

      id = R.id.tvPaymentGatewayName;
      TextView tvPaymentGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGatewayName == null) {
        break missingId;
      }

      id = R.id.tv_payment_gateway_name_grey_request;
      TextView tvPaymentGatewayNameGreyRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGatewayNameGreyRequest == null) {
        break missingId;
      }

      // rootView is cast again here, so the private root and the public rootLayout both hold the
      // same LinearLayout.
      return new PaymentGatewaysDialogItemBinding((LinearLayout) rootView, cardGreyRequest,
          cardPayemtGateway, greyRequestView, greyRequestView1, greyRequestView2, mediaView,
          paymentGatewayImg, rootLayout, tvPaymentGatewayAmount, tvPaymentGatewayAmountGreyRequest,
          tvPaymentGatewayName, tvPaymentGatewayNameGreyRequest);
    }
    // Converts the failing numeric id into its resource name, so the NullPointerException message
    // names the view that is absent from the item layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
