/*
 * Gives typed, non-null access to the views of the fragment_wallet_payment layout: a ScrollView
 * root holding eighteen Button views and one ImageView. Callers get an instance in one of two
 * ways: from inflate, which builds the layout and hands its root to bind, or by calling bind on a
 * root they already have. bind looks up every child by id in a fixed order and builds the object
 * only once all of them are found, so each public field is set exactly once and is never null
 * afterwards. If any id is absent, bind throws an exception naming that resource instead of
 * returning a partial binding.
 */
package com.rennonor.SchoolDiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennonor.SchoolDiary.R;

/**
 * Fields are public and final, so callers read views directly; the only way to fill them is the
 * private constructor called from bind.
 */
public final class FragmentWalletPaymentBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept as a ScrollView so getRoot can return the narrower
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btUpdateSubscription;

  @NonNull
  public final Button btnAutoLoad;

  @NonNull
  public final Button btnCashout;

  @NonNull
  public final Button btnGetBalance;

  @NonNull
  public final Button btnGetCashoutInfo;

  @NonNull
  public final Button btnGetProfile;

  @NonNull
  public final Button btnLoadMoney;

  /**
   * bind requires the view with this id to be an ImageView rather than a Button, so only ImageView
   * methods are available here.
   */
  @NonNull
  public final ImageView btnMasterpass;

  @NonNull
  public final Button btnNewPayUsingCash;

  @NonNull
  public final Button btnNewPgPayment;

  @NonNull
  public final Button btnPerformDp;

  @NonNull
  public final Button btnPgPayment;

  @NonNull
  public final Button btnSendMoney;

  @NonNull
  public final Button btnUpdateProfile;

  @NonNull
  public final Button btnWalletPgPayment;

  @NonNull
  public final Button btnactivesubscription;

  @NonNull
  public final Button btndeactivatesubscription;

  @NonNull
  public final Button btnisActiveSubscription;

  @NonNull
  public final Button btnsavedcardsubscription;

  /**
   * Only bind calls this, after checking each view, so no argument here is ever null.
   */
  private FragmentWalletPaymentBinding(@NonNull ScrollView rootView,
      @NonNull Button btUpdateSubscription, @NonNull Button btnAutoLoad,
      @NonNull Button btnCashout, @NonNull Button btnGetBalance,
      @NonNull Button btnGetCashoutInfo, @NonNull Button btnGetProfile,
      @NonNull Button btnLoadMoney, @NonNull ImageView btnMasterpass,
      @NonNull Button btnNewPayUsingCash, @NonNull Button btnNewPgPayment,
      @NonNull Button btnPerformDp, @NonNull Button btnPgPayment, @NonNull Button btnSendMoney,
      @NonNull Button btnUpdateProfile, @NonNull Button btnWalletPgPayment,
      @NonNull Button btnactivesubscription, @NonNull Button btndeactivatesubscription,
      @NonNull Button btnisActiveSubscription, @NonNull Button btnsavedcardsubscription) {
    this.rootView = rootView;
    this.btUpdateSubscription = btUpdateSubscription;
    this.btnAutoLoad = btnAutoLoad;
    this.btnCashout = btnCashout;
    this.btnGetBalance = btnGetBalance;
    this.btnGetCashoutInfo = btnGetCashoutInfo;
    this.btnGetProfile = btnGetProfile;
    this.btnLoadMoney = btnLoadMoney;
    this.btnMasterpass = btnMasterpass;
    this.btnNewPayUsingCash = btnNewPayUsingCash;
    this.btnNewPgPayment = btnNewPgPayment;
    this.btnPerformDp = btnPerformDp;
    this.btnPgPayment = btnPgPayment;
    this.btnSendMoney = btnSendMoney;
    this.btnUpdateProfile = btnUpdateProfile;
    this.btnWalletPgPayment = btnWalletPgPayment;
    this.btnactivesubscription = btnactivesubscription;
    this.btndeactivatesubscription = btndeactivatesubscription;
    this.btnisActiveSubscription = btnisActiveSubscription;
    this.btnsavedcardsubscription = btnsavedcardsubscription;
  }

  /**
   * Returns the ScrollView given to bind, which is the top of the inflated layout when inflate was
   * used.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentWalletPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent; parent, when given, only supplies layout parameters. bind needs that root to find
    // the children.
    View root = inflater.inflate(R.layout.fragment_wallet_payment, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here, so attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in field order, and wraps them together with
   * rootView. Works on any view tree that contains these ids, not only one built by inflate; the
   * first id found missing is the one reported, and later ids are never checked.
   */
  @NonNull
  public static FragmentWalletPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labelled block: a normal run ends at the return inside it, so the code after the block runs
    // only after a break.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed.
      id = R.id.btUpdateSubscription;
      Button btUpdateSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateSubscription == null) {
        break missingId;
      }

      id = R.id.btn_autoLoad;
      Button btnAutoLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoLoad == null) {
        break missingId;
      }

      id = R.id.btn_cashout;
      Button btnCashout = ViewBindings.findChildViewById(rootView, id);
      if (btnCashout == null) {
        break missingId;
      }

      id = R.id.btn_get_balance;
      Button btnGetBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnGetBalance == null) {
        break missingId;
      }

      id = R.id.btn_get_cashout_info;
      Button btnGetCashoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCashoutInfo == null) {
        break missingId;
      }

      id = R.id.btn_get_profile;
      Button btnGetProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGetProfile == null) {
        break missingId;
      }

      id = R.id.btn_load_money;
      Button btnLoadMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoney == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable asks for; if the view with this id is
      // not an ImageView, the assignment throws ClassCastException rather than breaking out.
      id = R.id.btnMasterpass;
      ImageView btnMasterpass = ViewBindings.findChildViewById(rootView, id);
      if (btnMasterpass == null) {
        break missingId;
      }

      id = R.id.btn_new_pay_using_cash;
      Button btnNewPayUsingCash = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPayUsingCash == null) {
        break missingId;
      }

      id = R.id.btn_new_pg_payment;
      Button btnNewPgPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPgPayment == null) {
        break missingId;
      }

      id = R.id.btn_perform_dp;
      Button btnPerformDp = ViewBindings.findChildViewById(rootView, id);
      if (btnPerformDp == null) {
        break missingId;
      }

      id = R.id.btn_pg_payment;
      Button btnPgPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPgPayment == null) {
        break missingId;
      }

      id = R.id.btn_send_money;
      Button btnSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.btn_update_profile;
      Button btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.btn_wallet_pg_payment;
      Button btnWalletPgPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletPgPayment == null) {
        break missingId;
      }

      id = R.id.btnactivesubscription;
      Button btnactivesubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnactivesubscription == null) {
        break missingId;
      }

      id = R.id.btndeactivatesubscription;
      Button btndeactivatesubscription = ViewBindings.findChildViewById(rootView, id);
      if (btndeactivatesubscription == null) {
        break missingId;
      }

      id = R.id.btnisActiveSubscription;
      Button btnisActiveSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnisActiveSubscription == null) {
        break missingId;
      }

      id = R.id.btnsavedcardsubscription;
      Button btnsavedcardsubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnsavedcardsubscription == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ScrollView, and that check comes last, after every id was found.
      return new FragmentWalletPaymentBinding((ScrollView) rootView, btUpdateSubscription,
          btnAutoLoad, btnCashout, btnGetBalance, btnGetCashoutInfo, btnGetProfile, btnLoadMoney,
          btnMasterpass, btnNewPayUsingCash, btnNewPgPayment, btnPerformDp, btnPgPayment,
          btnSendMoney, btnUpdateProfile, btnWalletPgPayment, btnactivesubscription,
          btndeactivatesubscription, btnisActiveSubscription, btnsavedcardsubscription);
    }
    // Turns the numeric id left by the break into its resource name for the message. For example,
    // if btn_cashout is absent, the lookups for btUpdateSubscription through btnGetBalance pass,
    // the break happens with id = R.id.btn_cashout, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null lookup that caused it; the caller gets no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
