/*
 * Gives typed access to the views of the payment_activity layout, so callers use fields instead of
 * repeated id lookups. Either inflate overload loads the layout and passes its root to bind. bind
 * looks up each required child by id, stops at the first one that is absent, and otherwise hands
 * them all to the private constructor. Because that constructor runs only after every lookup
 * succeeds, every public field is non-null for the life of an instance. The layout's root must be
 * a RelativeLayout, and getRoot returns that same object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rey.material.widget.ProgressView;
import com.rey.material.widget.RadioButton;
import com.rennonor.SchoolDiary.R;

/**
 * Implements ViewBinding so that code handling bindings in general can reach the root through
 * getRoot without knowing this layout.
 */
public final class PaymentActivityBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The three RadioButton fields use com.rey.material.widget.RadioButton, not
   * android.widget.RadioButton, so only that library's API applies to them.
   */
  @NonNull
  public final RadioButton creditCardBtn;

  @NonNull
  public final RadioButton debitCardBtn;

  @NonNull
  public final TextView deliverToText;

  @NonNull
  public final TextView gstIncludeText;

  @NonNull
  public final RelativeLayout gstLayout;

  @NonNull
  public final TextView gstText;

  @NonNull
  public final RadioButton netBankingBtn;

  @NonNull
  public final CardView payOption;

  @NonNull
  public final TextView payUsingText;

  /**
   * A plain android.widget.Button here, while the gateway selection binding holds a MaterialButton
   * under the same id, so code shared by both screens can rely only on Button methods.
   */
  @NonNull
  public final Button proceedToPay;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final RelativeLayout totalAmountTextLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView yourPayabaleAmountText;

  /**
   * Private so instances come only from bind, after every view has been found; it stores
   * references and checks nothing itself.
   */
  private PaymentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RadioButton creditCardBtn,
      @NonNull RadioButton debitCardBtn, @NonNull TextView deliverToText,
      @NonNull TextView gstIncludeText, @NonNull RelativeLayout gstLayout,
      @NonNull TextView gstText, @NonNull RadioButton netBankingBtn, @NonNull CardView payOption,
      @NonNull TextView payUsingText, @NonNull Button proceedToPay,
      @NonNull ProgressView progressView, @NonNull Toolbar toolbar, @NonNull TextView totalAmount,
      @NonNull TextView totalAmountText, @NonNull RelativeLayout totalAmountTextLayout,
      @NonNull TextView totalPrice, @NonNull TextView yourPayabaleAmountText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.creditCardBtn = creditCardBtn;
    this.debitCardBtn = debitCardBtn;
    this.deliverToText = deliverToText;
    this.gstIncludeText = gstIncludeText;
    this.gstLayout = gstLayout;
    this.gstText = gstText;
    this.netBankingBtn = netBankingBtn;
    this.payOption = payOption;
    this.payUsingText = payUsingText;
    this.proceedToPay = proceedToPay;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    this.totalAmountText = totalAmountText;
    this.totalAmountTextLayout = totalAmountTextLayout;
    this.totalPrice = totalPrice;
    this.yourPayabaleAmountText = yourPayabaleAmountText;
  }

  /**
   * Returns the same root object that bind received, which is the view a caller installs as the
   * screen content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must attach it.
   */
  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root receives layout params that suit that container, but
   * always passes false to the inflater and does any attaching itself.
   */
  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_activity, parent, false);
    // A true flag needs a non-null parent, because parent.addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that has already been inflated and throws rather than returning a partial
   * binding. Each step assigns id before its lookup, so when the block is left early, id still
   * names the lookup that failed.
   */
  @NonNull
  public static PaymentActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; with creditCardBtn and toolbar both absent, the message names creditCardBtn.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.creditCardBtn;
      RadioButton creditCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBtn == null) {
        break missingId;
      }

      id = R.id.debitCardBtn;
      RadioButton debitCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (debitCardBtn == null) {
        break missingId;
      }

      id = R.id.deliverToText;
      TextView deliverToText = ViewBindings.findChildViewById(rootView, id);
      if (deliverToText == null) {
        break missingId;
      }

      id = R.id.gstIncludeText;
      TextView gstIncludeText = ViewBindings.findChildViewById(rootView, id);
      if (gstIncludeText == null) {
        break missingId;
      }

      id = R.id.gstLayout;
      RelativeLayout gstLayout = ViewBindings.findChildViewById(rootView, id);
      if (gstLayout == null) {
        break missingId;
      }

      id = R.id.gstText;
      TextView gstText = ViewBindings.findChildViewById(rootView, id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.netBankingBtn;
      RadioButton netBankingBtn = ViewBindings.findChildViewById(rootView, id);
      if (netBankingBtn == null) {
        break missingId;
      }

      // The resource id is pay_option while the field is payOption, so a text search for one will
      // not find the other.
      id = R.id.pay_option;
      CardView payOption = ViewBindings.findChildViewById(rootView, id);
      if (payOption == null) {
        break missingId;
      }

      id = R.id.payUsingText;
      TextView payUsingText = ViewBindings.findChildViewById(rootView, id);
      if (payUsingText == null) {
        break missingId;
      }

      id = R.id.proceedToPay;
      Button proceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPay == null) {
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

      id = R.id.totalAmountTextLayout;
      RelativeLayout totalAmountTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextLayout == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.yourPayabaleAmountText;
      TextView yourPayabaleAmountText = ViewBindings.findChildViewById(rootView, id);
      if (yourPayabaleAmountText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new PaymentActivityBinding((RelativeLayout) rootView, appBarLayout, creditCardBtn,
          debitCardBtn, deliverToText, gstIncludeText, gstLayout, gstText, netBankingBtn, payOption,
          payUsingText, proceedToPay, progressView, toolbar, totalAmount, totalAmountText,
          totalAmountTextLayout, totalPrice, yourPayabaleAmountText);
    }
    // Turns the numeric id into its resource name, so the message names the view (for example an
    // entry ending in id/creditCardBtn) rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers need no custom exception type to catch a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
