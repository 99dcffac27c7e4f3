/*
 * Binds the views of the thank_you_payment_activity layout. These are a done button, an image and
 * four text views under a RelativeLayout root. The inflate methods inflate the layout and pass its
 * root to bind. bind looks up the six ids in order and throws an exception with the resource name
 * of the first one it cannot find.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rey.material.widget.Button;
import com.rennonor.SchoolDiary.R;

public final class ThankYouPaymentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Button from com.rey.material.widget, not android.widget.Button, so the view with
   * the done id must be of that type.
   */
  @NonNull
  public final Button done;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView paymentSuccessful;

  @NonNull
  public final TextView thankYou;

  @NonNull
  public final TextView thanksText;

  @NonNull
  public final TextView transactionId;

  private ThankYouPaymentActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button done,
      @NonNull ImageView img, @NonNull TextView paymentSuccessful, @NonNull TextView thankYou,
      @NonNull TextView thanksText, @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.done = done;
    this.img = img;
    this.paymentSuccessful = paymentSuccessful;
    this.thankYou = thankYou;
    this.thanksText = thanksText;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouPaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because inflating with attach set to true would return
    // the parent, and bind must get the layout root.
    View root = inflater.inflate(R.layout.thank_you_payment_activity, parent, false);
    // A true value with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPaymentActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order. For example, if done and img exist but payment_successful does
      // not, id holds R.id.payment_successful at the break, and thank_you, thanksText and
      // transactionId are never looked up.
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.payment_successful;
      TextView paymentSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessful == null) {
        break missingId;
      }

      id = R.id.thank_you;
      TextView thankYou = ViewBindings.findChildViewById(rootView, id);
      if (thankYou == null) {
        break missingId;
      }

      id = R.id.thanksText;
      TextView thanksText = ViewBindings.findChildViewById(rootView, id);
      if (thanksText == null) {
        break missingId;
      }

      id = R.id.transactionId;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // Every view is non-null here, so each field marked @NonNull holds a real view. The cast
      // fails with ClassCastException unless the root is a RelativeLayout.
      return new ThankYouPaymentActivityBinding((RelativeLayout) rootView, done, img,
          paymentSuccessful, thankYou, thanksText, transactionId);
    }
    // Converts the id left over from the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
