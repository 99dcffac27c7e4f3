/*
 * Holds direct references to the 27 views that make up one entry of the my_order_item layout,
 * found beneath a RelativeLayout root: order id, date, delivery status, payment method, reference
 * number, item and total fields, plus a product image, a card, a progress bar and several
 * container layouts. inflate creates the layout and hands the new view to bind, and bind can also
 * wrap a view the caller already has. bind looks the views up one by one, and the first missing
 * one ends the search with a NullPointerException that names its resource id; no partial binding
 * is ever returned.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class MyOrderItemBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, while every child view is a public
   * final field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView deliveredText;

  @NonNull
  public final TextView deliveredValue;

  @NonNull
  public final RelativeLayout helpView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemValue;

  /**
   * Unlike the field with the same name in the downloads list item binding, this one is looked up
   * as a child by R.id.layout and is not the root itself.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final TextView orderDateValue;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderIdValue;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView referenceNoText;

  @NonNull
  public final TextView referenceNoValue;

  @NonNull
  public final RelativeLayout sizeLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  /**
   * Typed as a plain View, so callers can use only the View methods on it unless they cast it.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView viewOrderDetails;

  /**
   * Parameters follow the alphabetical order of the field names, and the single call in bind must
   * pass its arguments in exactly this order, because many neighbouring parameters share the
   * TextView type and the compiler cannot catch a swap.
   */
  private MyOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull CardView cardView,
      @NonNull TextView deliveredText, @NonNull TextView deliveredValue,
      @NonNull RelativeLayout helpView, @NonNull ImageView imageIcon, @NonNull TextView itemText,
      @NonNull TextView itemType, @NonNull TextView itemValue, @NonNull RelativeLayout layout,
      @NonNull TextView orderDateText, @NonNull TextView orderDateValue,
      @NonNull TextView orderIdText, @NonNull TextView orderIdValue,
      @NonNull TextView paymentMethodText, @NonNull TextView paymentMethodValue,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull ProgressBar progressBar, @NonNull TextView referenceNoText,
      @NonNull TextView referenceNoValue, @NonNull RelativeLayout sizeLayout,
      @NonNull LinearLayout statusLayout, @NonNull TextView totalPrice,
      @NonNull TextView totalText, @NonNull View view1, @NonNull TextView viewOrderDetails) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.deliveredText = deliveredText;
    this.deliveredValue = deliveredValue;
    this.helpView = helpView;
    this.imageIcon = imageIcon;
    this.itemText = itemText;
    this.itemType = itemType;
    this.itemValue = itemValue;
    this.layout = layout;
    this.orderDateText = orderDateText;
    this.orderDateValue = orderDateValue;
    this.orderIdText = orderIdText;
    this.orderIdValue = orderIdValue;
    this.paymentMethodText = paymentMethodText;
    this.paymentMethodValue = paymentMethodValue;
    this.productImage = productImage;
    this.productName = productName;
    this.progressBar = progressBar;
    this.referenceNoText = referenceNoText;
    this.referenceNoValue = referenceNoValue;
    this.sizeLayout = sizeLayout;
    this.statusLayout = statusLayout;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.view1 = view1;
    this.viewOrderDetails = viewOrderDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so a given parent only supplies layout parameters;
    // attachToParent may be true only when parent is non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.my_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so a break from any step leaves id
    // holding the view that was not found; for example, if only progressBar is absent, the
    // previous 17 lookups succeed and the exception names progressBar.
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The resource id is card_view while the field is cardView; ids written with underscores are
      // mapped to camelCase field names, as with help_view and status_layout below.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.deliveredText;
      TextView deliveredText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredText == null) {
        break missingId;
      }

      id = R.id.deliveredValue;
      TextView deliveredValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveredValue == null) {
        break missingId;
      }

      id = R.id.help_view;
      RelativeLayout helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.itemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The search looks beneath rootView, and any descendant with this id counts, so the result
      // need not be a direct child of the root.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.orderDateText;
      TextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      id = R.id.orderDateValue;
      TextView orderDateValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDateValue == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderIdValue;
      TextView orderIdValue = ViewBindings.findChildViewById(rootView, id);
      if (orderIdValue == null) {
        break missingId;
      }

      id = R.id.paymentMethodText;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.paymentMethodValue;
      TextView paymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodValue == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referenceNoText;
      TextView referenceNoText = ViewBindings.findChildViewById(rootView, id);
      if (referenceNoText == null) {
        break missingId;
      }

      id = R.id.referenceNoValue;
      TextView referenceNoValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceNoValue == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      RelativeLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout variable, so the view with this id has to be a
      // LinearLayout for the assignment to succeed.
      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The only view here with no specific widget type; any View with this id satisfies the
      // lookup.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewOrderDetails;
      TextView viewOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetails == null) {
        break missingId;
      }

      // Reached only after all 27 lookups have found their views, so none of the fields can be
      // null; the root itself is cast unchecked and is expected to be a RelativeLayout.
      return new MyOrderItemBinding((RelativeLayout) rootView, bottomView, cardView, deliveredText,
          deliveredValue, helpView, imageIcon, itemText, itemType, itemValue, layout, orderDateText,
          orderDateValue, orderIdText, orderIdValue, paymentMethodText, paymentMethodValue,
          productImage, productName, progressBar, referenceNoText, referenceNoValue, sizeLayout,
          statusLayout, totalPrice, totalText, view1, viewOrderDetails);
    }
    // Only the single id left by the break is reported, so fixing one missing view may reveal the
    // next one in lookup order on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
