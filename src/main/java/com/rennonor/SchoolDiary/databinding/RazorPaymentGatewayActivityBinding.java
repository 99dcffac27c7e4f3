/*
 * Binds the razor_payment_gateway_activity layout, exposing its app bar, toolbar, pay button,
 * progress view, amount and tax text views, and a container view. inflate builds the tree and
 * calls bind. bind looks up seven ids in a fixed order and throws a NullPointerException naming
 * the first one missing. Otherwise it passes the views and the RelativeLayout root to the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.Button;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;

public final class RazorPaymentGatewayActivityBinding implements ViewBinding {
  /**
   * The RelativeLayout root. bind casts the passed view, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Uses the rey material Button type imported above, not android.widget.Button; progressView
   * likewise comes from that library.
   */
  @NonNull
  public final Button btnPay;

  /**
   * Unlike rootView, this is looked up by its own id rather than taken from the root, and it fails
   * the bind if absent.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTaxCharges;

  private RazorPaymentGatewayActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnPay,
      @NonNull RelativeLayout container, @NonNull ProgressView progressView,
      @NonNull Toolbar toolbar, @NonNull TextView tvAmount, @NonNull TextView tvTaxCharges) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPay = btnPay;
    this.container = container;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvTaxCharges = tvTaxCharges;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RazorPaymentGatewayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it once the root
   * has been inflated detached.
   */
  @NonNull
  public static RazorPaymentGatewayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.razor_payment_gateway_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RazorPaymentGatewayActivityBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Order: appBarLayout, btnPay, container, progressView, toolbar, tvAmount, tvTaxCharges; the
    // first null ends the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTaxCharges;
      TextView tvTaxCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCharges == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups have passed.
      return new RazorPaymentGatewayActivityBinding((RelativeLayout) rootView, appBarLayout, btnPay,
          container, progressView, toolbar, tvAmount, tvTaxCharges);
    }
    // If both tvAmount and tvTaxCharges are absent, the message names tvAmount, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
