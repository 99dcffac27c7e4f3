/*
 * Gives typed, non-null access to the views of the fragment_wallet_pg_payment layout. Its root is
 * a RelativeLayout holding check boxes, text views, radio buttons, a radio group and nested
 * layouts. inflate builds the layout and passes its root to bind, and bind can also be called on
 * an existing root. bind finds each child by id in a fixed order and builds the object only when
 * all are present, so every public field is set once and is never null. mainParentView is not
 * looked up: it is the root itself, so it and getRoot() return the same object.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Instances come only from bind, through the private constructor; callers read the public fields
 * directly.
 */
public final class FragmentWalletPgPaymentBinding implements ViewBinding {
  /**
   * Same object as mainParentView; both hold the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox citrusCashCheckBoxId;

  @NonNull
  public final TextView citrusWalletTextId;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  /**
   * Not a child: bind stores the root here, so any change made through this field also shows
   * through getRoot().
   */
  @NonNull
  public final RelativeLayout mainParentView;

  @NonNull
  public final CheckBox mvcCheckBoxId;

  @NonNull
  public final TextView payWalletPgId;

  @NonNull
  public final TextView paymentMsgTextViewId;

  @NonNull
  public final TextView paymentOptionsTextId;

  @NonNull
  public final RadioButton radioCreditCard;

  @NonNull
  public final RadioButton radioDebitCard;

  @NonNull
  public final RadioButton radioNetBank;

  /**
   * Looked up by id like the radio buttons; bind does not check how the four RadioButton fields
   * relate to this group.
   */
  @NonNull
  public final RadioGroup radioPaymentOption;

  @NonNull
  public final RadioButton radioSavedAccounts;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final TextView txtremainingamount;

  @NonNull
  public final TextView txtrs;

  private FragmentWalletPgPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox citrusCashCheckBoxId, @NonNull TextView citrusWalletTextId,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull RelativeLayout mainParentView, @NonNull CheckBox mvcCheckBoxId,
      @NonNull TextView payWalletPgId, @NonNull TextView paymentMsgTextViewId,
      @NonNull TextView paymentOptionsTextId, @NonNull RadioButton radioCreditCard,
      @NonNull RadioButton radioDebitCard, @NonNull RadioButton radioNetBank,
      @NonNull RadioGroup radioPaymentOption, @NonNull RadioButton radioSavedAccounts,
      @NonNull RelativeLayout relative1, @NonNull TextView txtremainingamount,
      @NonNull TextView txtrs) {
    this.rootView = rootView;
    this.citrusCashCheckBoxId = citrusCashCheckBoxId;
    this.citrusWalletTextId = citrusWalletTextId;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.mainParentView = mainParentView;
    this.mvcCheckBoxId = mvcCheckBoxId;
    this.payWalletPgId = payWalletPgId;
    this.paymentMsgTextViewId = paymentMsgTextViewId;
    this.paymentOptionsTextId = paymentOptionsTextId;
    this.radioCreditCard = radioCreditCard;
    this.radioDebitCard = radioDebitCard;
    this.radioNetBank = radioNetBank;
    this.radioPaymentOption = radioPaymentOption;
    this.radioSavedAccounts = radioSavedAccounts;
    this.relative1 = relative1;
    this.txtremainingamount = txtremainingamount;
    this.txtrs = txtrs;
  }

  /**
   * Returns the RelativeLayout given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentWalletPgPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletPgPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back rather than parent; parent only
    // lends layout parameters. bind needs that root.
    View root = inflater.inflate(R.layout.fragment_wallet_pg_payment, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children of rootView in field order; the first id not found is reported,
   * and later ids are never checked.
   */
  @NonNull
  public static FragmentWalletPgPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the failing id in it.
      id = R.id.citrusCashCheckBoxId;
      CheckBox citrusCashCheckBoxId = ViewBindings.findChildViewById(rootView, id);
      if (citrusCashCheckBoxId == null) {
        break missingId;
      }

      id = R.id.citrusWalletTextId;
      TextView citrusWalletTextId = ViewBindings.findChildViewById(rootView, id);
      if (citrusWalletTextId == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      // The root is cast, not searched for, so no id check applies to it. The cast runs after
      // linear3 is found and before mvcCheckBoxId is looked up. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even if later ids are missing.
      RelativeLayout mainParentView = (RelativeLayout) rootView;

      id = R.id.mvcCheckBoxId;
      CheckBox mvcCheckBoxId = ViewBindings.findChildViewById(rootView, id);
      if (mvcCheckBoxId == null) {
        break missingId;
      }

      id = R.id.payWalletPgId;
      TextView payWalletPgId = ViewBindings.findChildViewById(rootView, id);
      if (payWalletPgId == null) {
        break missingId;
      }

      id = R.id.paymentMsgTextViewId;
      TextView paymentMsgTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (paymentMsgTextViewId == null) {
        break missingId;
      }

      id = R.id.paymentOptionsTextId;
      TextView paymentOptionsTextId = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsTextId == null) {
        break missingId;
      }

      id = R.id.radioCreditCard;
      RadioButton radioCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (radioCreditCard == null) {
        break missingId;
      }

      id = R.id.radioDebitCard;
      RadioButton radioDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (radioDebitCard == null) {
        break missingId;
      }

      id = R.id.radioNetBank;
      RadioButton radioNetBank = ViewBindings.findChildViewById(rootView, id);
      if (radioNetBank == null) {
        break missingId;
      }

      id = R.id.radioPaymentOption;
      // If the view with this id is not a RadioGroup, the assignment throws ClassCastException
      // instead of breaking out.
      RadioGroup radioPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (radioPaymentOption == null) {
        break missingId;
      }

      id = R.id.radioSavedAccounts;
      RadioButton radioSavedAccounts = ViewBindings.findChildViewById(rootView, id);
      if (radioSavedAccounts == null) {
        break missingId;
      }

      id = R.id.relative1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.txtremainingamount;
      TextView txtremainingamount = ViewBindings.findChildViewById(rootView, id);
      if (txtremainingamount == null) {
        break missingId;
      }

      id = R.id.txtrs;
      TextView txtrs = ViewBindings.findChildViewById(rootView, id);
      if (txtrs == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast again here for the rootView
      // field, the same cast already done for mainParentView.
      return new FragmentWalletPgPaymentBinding((RelativeLayout) rootView, citrusCashCheckBoxId,
          citrusWalletTextId, linear1, linear2, linear3, mainParentView, mvcCheckBoxId,
          payWalletPgId, paymentMsgTextViewId, paymentOptionsTextId, radioCreditCard, radioDebitCard,
          radioNetBank, radioPaymentOption, radioSavedAccounts, relative1, txtremainingamount,
          txtrs);
    }
    // Only a break reaches here. For example, if radioNetBank is absent, id is R.id.radioNetBank
    // at the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
