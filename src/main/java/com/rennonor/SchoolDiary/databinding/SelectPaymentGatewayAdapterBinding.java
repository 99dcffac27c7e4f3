/*
 * Binds the select_payment_gateway_adapter layout, a LinearLayout holding one image and one name
 * TextView. inflate builds the tree and calls bind, which finds both views and returns a binding,
 * or throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

public final class SelectPaymentGatewayAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentGatewayImg;

  @NonNull
  public final TextView tvPaymentGatewayName;

  /**
   * The constructor is private, so instances come only from bind, with both views checked
   * non-null.
   */
  private SelectPaymentGatewayAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentGatewayImg, @NonNull TextView tvPaymentGatewayName) {
    this.rootView = rootView;
    this.paymentGatewayImg = paymentGatewayImg;
    this.tvPaymentGatewayName = tvPaymentGatewayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentGatewayAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentGatewayAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the LinearLayout itself and not the parent. A list adapter
    // would typically pass its parent with attachToParent false and let the list attach the row.
    View root = inflater.inflate(R.layout.select_payment_gateway_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentGatewayAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // paymentGatewayImg is checked first, so if both views are missing, the exception names
    // paymentGatewayImg.
    missingId: {
      id = R.id.paymentGatewayImg;
      ImageView paymentGatewayImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayImg == null) {
        break missingId;
      }

      id = R.id.tvPaymentGatewayName;
      TextView tvPaymentGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGatewayName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new SelectPaymentGatewayAdapterBinding((LinearLayout) rootView, paymentGatewayImg,
          tvPaymentGatewayName);
    }
    // Builds the message from the package-qualified resource name, such as
    // com.rennonor.SchoolDiary:id/tvPaymentGatewayName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
