/*
 * Gives typed access to the views of the payment_gateway_selection_activity layout, whose root
 * must be a RelativeLayout. Both inflate overloads load the layout and pass its root to bind. bind
 * resolves each of the eighteen child ids in a fixed order, and the private constructor is reached
 * only once all of them are found. A missing view ends binding with a NullPointerException that
 * names the first absent id. As a result, every public field is non-null once an instance exists.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

/**
 * Implements ViewBinding so that code which handles bindings in general can call getRoot without
 * depending on this layout.
 */
public final class PaymentGatewaySelectionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView amountCard;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cardAmount;

  @NonNull
  public final TextView convenienceFee;

  @NonNull
  public final RelativeLayout convenienceFeeContainer;

  @NonNull
  public final TextView deliveryCharges;

  @NonNull
  public final RelativeLayout deliveryChargesContainer;

  @NonNull
  public final CardView freeDeliveryLayout;

  @NonNull
  public final TextView gstText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout orderAmountContainer;

  /**
   * Typed as MaterialButton, which the payment_activity binding does not use for its own
   * proceedToPay; Material-specific calls here would not carry over to that screen.
   */
  @NonNull
  public final MaterialButton proceedToPay;

  /**
   * From the com.rey.material widget library, like the progress view in the other payment
   * bindings, so its show and hide API is that library's.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView shopMore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Private so only bind creates instances, after confirming each argument exists; it stores
   * references and performs no checks.
   */
  private PaymentGatewaySelectionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView amountCard, @NonNull TextView amountText,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cardAmount,
      @NonNull TextView convenienceFee, @NonNull RelativeLayout convenienceFeeContainer,
      @NonNull TextView deliveryCharges, @NonNull RelativeLayout deliveryChargesContainer,
      @NonNull CardView freeDeliveryLayout, @NonNull TextView gstText,
      @NonNull TextView messageText, @NonNull RelativeLayout orderAmountContainer,
      @NonNull MaterialButton proceedToPay, @NonNull ProgressView progressView,
      @NonNull TextView shopMore, @NonNull Toolbar toolbar, @NonNull TextView totalAmount,
      @NonNull TextView totalAmountText) {
    this.rootView = rootView;
    this.amountCard = amountCard;
    this.amountText = amountText;
    this.appBarLayout = appBarLayout;
    this.cardAmount = cardAmount;
    this.convenienceFee = convenienceFee;
    this.convenienceFeeContainer = convenienceFeeContainer;
    this.deliveryCharges = deliveryCharges;
    this.deliveryChargesContainer = deliveryChargesContainer;
    this.freeDeliveryLayout = freeDeliveryLayout;
    this.gstText = gstText;
    this.messageText = messageText;
    this.orderAmountContainer = orderAmountContainer;
    this.proceedToPay = proceedToPay;
    this.progressView = progressView;
    this.shopMore = shopMore;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    this.totalAmountText = totalAmountText;
  }

  /**
   * Returns the root object that bind received, which callers install as the screen content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static PaymentGatewaySelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and always passes false for attaching, so
   * adding the root is left to the code below.
   */
  @NonNull
  public static PaymentGatewaySelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_gateway_selection_activity, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view that is already inflated and throws instead of returning a partly filled binding.
   * Because id is set before each lookup, it still holds the failing id when the block is left
   * early.
   */
  @NonNull
  public static PaymentGatewaySelectionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order below decides which id is reported when several are absent; with amountCard and
      // toolbar both missing, the message names amountCard because it is checked first.
      id = R.id.amountCard;
      CardView amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardAmount;
      TextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.convenienceFee;
      TextView convenienceFee = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFee == null) {
        break missingId;
      }

      // Each fee value and the RelativeLayout around it are bound as separate fields, so a caller
      // can change the container's visibility independently of the text inside it.
      id = R.id.convenienceFeeContainer;
      RelativeLayout convenienceFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFeeContainer == null) {
        break missingId;
      }

      id = R.id.deliveryCharges;
      TextView deliveryCharges = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCharges == null) {
        break missingId;
      }

      id = R.id.deliveryChargesContainer;
      RelativeLayout deliveryChargesContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargesContainer == null) {
        break missingId;
      }

      id = R.id.freeDeliveryLayout;
      CardView freeDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.gstText;
      TextView gstText = ViewBindings.findChildViewById(rootView, id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.orderAmountContainer;
      RelativeLayout orderAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountContainer == null) {
        break missingId;
      }

      id = R.id.proceedToPay;
      MaterialButton proceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPay == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.shopMore;
      TextView shopMore = ViewBindings.findChildViewById(rootView, id);
      if (shopMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalAmountText;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new PaymentGatewaySelectionActivityBinding((RelativeLayout) rootView, amountCard,
          amountText, appBarLayout, cardAmount, convenienceFee, convenienceFeeContainer,
          deliveryCharges, deliveryChargesContainer, freeDeliveryLayout, gstText, messageText,
          orderAmountContainer, proceedToPay, progressView, shopMore, toolbar, totalAmount,
          totalAmountText);
    }
    // Resolves the failing numeric id to its resource name, so the error names the view, for
    // example one ending in id/amountCard.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resolved name, so the log shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
