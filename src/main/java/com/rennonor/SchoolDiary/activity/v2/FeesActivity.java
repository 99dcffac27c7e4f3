/*
 * Shows a child's fee payments for one academic year in a grid, lets the user select unpaid
 * payments and sends them on to a payment flow. Each onResume clears the selection and calls
 * getFeesData. When online, getFeesData fetches fees through FeesTask, merges the response with
 * the per-user copy cached in UserPreferenceManager and reads it back into feesDataList. When
 * offline, it uses the cached list as it is. The chosen year's FeesData builds a FeesAdapter that
 * reports selection changes through isVisible, which shows or hides the pay menu item. Pay runs
 * pending-fee checks, then opens PaymentGatewaysDialog, whose row callback routes to a gateway
 * activity, a web view or an external URL.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.activity.GatewayWebViewActivity;
import com.rennonor.SchoolDiary.activity.WebViewActivity;
import com.rennonor.SchoolDiary.activity.v3.GQActivity;
import com.rennonor.SchoolDiary.activity.v3.TransactionHistoryActivity;
import com.rennonor.SchoolDiary.adapter.FeesAdapter;
import com.rennonor.SchoolDiary.async.FeesTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.dialogs.PaymentGatewaysDialog;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.FeeResponse;
import com.rennonor.SchoolDiary.pojo.FeesConfigData;
import com.rennonor.SchoolDiary.pojo.FeesData;
import com.rennonor.SchoolDiary.pojo.Payment;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.Dialogs;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeesActivity extends BaseActivity implements
        PaymentGatewaysDialog.Listener,
        FeesAdapter.VisiblePayOption {

    /**
     * Year entry shown by getFeesData. Only getFeesData assigns it; picking a year in
     * getAcademicYear leaves it unchanged.
     */
    protected FeesData feesData;
    /**
     * Per-year entries read back from prefs after a successful fetch. It stays null until then,
     * because the offline path does not assign it. While it is null, both pending-fee checks
     * return false and the year picker does nothing.
     */
    List<FeesData> feesDataList;
    private UserPreferenceManager prefs;
    private CheckBox selectAllCheckBox;
    private GridView gridview;
    private FeesAdapter adapter;

    /**
     * Loan entries handed to the adapter. They are set only when the role, loan-flag, unpaid-fee
     * and module conditions all hold, and are null otherwise.
     */
    private ArrayList<FeesData.LoanData> loanData;

    private Context context;
    private Menu mainMenu = null;
    private Button noDueButton;
    /**
     * No-dues certificate link from the last response. It is normalised to null when missing,
     * empty or blank, so the button listener can return early.
     */
    private String noDueUrl;
    private TextView tvTotalAmount;
    private ProgressView progressView;
    private double totalAmmount = 0;
    /**
     * Index into feesDataList of the displayed year. It is null until set by getFeesData or by the
     * year picker.
     */
    private Integer selectedYear;
    /**
     * Starts true in init and is changed only by the year picker. While it is false, the no-dues
     * button stays hidden.
     */
    private boolean isCurrentAcademicYear;
    private double greyQuestEmiAmount = 0.0;
    /**
     * One list shared by reference with every FeesAdapter built here, so selections made in the
     * grid are what the pay action reads. It is cleared on resume and on year change.
     */
    private ArrayList<Payment> selectedPayments;
    /**
     * Copied from selectedChild in init and sent as a string extra to GQActivity.
     */
    private long childId = 0;
    private ProgressDialog progressDialog;
    private TextView loanHeading;
    private Child selectedChild;
    /**
     * Set by onPaymentGatewayRowClicked before directToSelectedGateway reads it, so that order
     * must hold.
     */
    private UserResponse.PaymentGatewaysV2 selectedPaymentGateway;
    /**
     * Listener for fees config callbacks. An unauthorised response and errors become short toasts,
     * and a successful result is ignored.
     */
    CustomListener.FeesConfigDataListener getFeesData = new CustomListener.FeesConfigDataListener() {

        @Override
        public void onUnauthorized() {
            Toast.makeText(FeesActivity.this.context, FeesActivity.this.context.getResources().getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(FeesConfigData feesConfigData) {

        }

        @Override
        public void onError(String errorMessage) {

            // A null error message falls back to the generic no-data string.
            if (errorMessage != null) {
                Toast.makeText(FeesActivity.this.context, errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(FeesActivity.this.context, R.string.msg_no_data_found, Toast.LENGTH_SHORT).show();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is assigned before init because init builds prefs from it. init also sets
        // selectedChild, which the action bar title below reads.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fees_activity);
        this.context = this;
        init();
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the posted notification that uses this fixed id.
        notificationManager.cancel(43540);
        String childName = selectedChild.getFullName();
        Common.INSTANCE.showActionBar(FeesActivity.this, getResources().getString(R.string.fees), childName);

    }

    /**
     * Resolves the child first from the serialized "child_details" extra, otherwise by looking up
     * the "CHILDID" extra (default 0) in db. The resulting id is stored as the fees child id in
     * prefs, and getFeesData later uses it both for the request and for the cache lookup.
     */
    private void init() {
        prefs = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        selectedChild = (Child) getIntent().getSerializableExtra("child_details");
        if (selectedChild==null){
            long CHILD_ID = getIntent().getLongExtra("CHILDID",0);
            selectedChild = db.getChildByID(CHILD_ID);
            prefs.setFeesChildId(CHILD_ID);
        }
        Log.d("FEES-USER", "selectedChild = "+selectedChild.getId());
        childId = selectedChild.getId();
        if (selectedChild != null) {
            prefs.setFeesChildId(selectedChild.getId());
        }
        gridview = (GridView) findViewById(R.id.gridview);
        noDueButton = findViewById(R.id.noDuesButton);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        selectAllCheckBox = (CheckBox) findViewById(R.id.selectAllCheckBox);
        progressView = findViewById(R.id.progressView);
        isCurrentAcademicYear = true;
        selectedPayments = new ArrayList<>();
        setProgressBarIndeterminateVisibility(true);
        // Opens the certificate link with ACTION_VIEW. A null, empty or blank URL does nothing,
        // and a missing handler app produces a toast instead of a crash.
        noDueButton.setOnClickListener(v -> {
            if (noDueUrl==null||noDueUrl.isEmpty()||noDueUrl.isBlank()) return;
            Intent noDueIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(noDueUrl));
            try{
                v.getContext().startActivity(noDueIntent);
            }catch (ActivityNotFoundException ve){
                Toast.makeText(v.getContext(),"No web browser found to open this link.",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the progress view, then branches on connectivity. Online, it fetches and rebuilds the
     * adapter in the callbacks below. Offline, it shows the first cached year entry at once, with
     * the discount flag off.
     */
    public void getFeesData() {
        progressView.setVisibility(View.VISIBLE);
        progressView.start();
        if (IOUtils.isConnectingToInternet(getApplicationContext())) {

            // The request is keyed by the stored fees child id and the logged-in user, and the
            // results come back through the ResponseListener.
            TaskExecutor.execute(new FeesTask.FeesFetch(context, new CustomListener.ResponseListener() {
                @Override
                public void onSuccess(String responseString, long loggedUserId) {
                    progressView.setVisibility(View.GONE);
                    progressView.stop();
                    // Gson parses the whole body into a FeeResponse; getData carries the per-year
                    // entries.
                    Type type = new TypeToken<FeeResponse>() {
                    }.getType();
                    FeeResponse feeResponse = new Gson().fromJson(responseString, type);
                    UserPreferenceManager prefs = UserPreferenceManager.Companion.forUser(loggedUserId, context);
                    List<FeesData> response = feeResponse.getData();
                    // A blank certificate value becomes null here, so the visibility check below
                    // sees a single empty case.
                    if (feeResponse.getNoDuesCertificate()!=null && !feeResponse.getNoDuesCertificate().isEmpty() && !feeResponse.getNoDuesCertificate().isBlank()){
                        noDueUrl = feeResponse.getNoDuesCertificate();
                    } else {
                        noDueUrl=null;
                    }

                    // The no-dues button is visible only when the current academic year is shown
                    // and a certificate URL exists.
                    if (!isCurrentAcademicYear) {
                        noDueButton.setVisibility(View.GONE);
                    } else if (
                            noDueUrl!=null && !noDueUrl.isEmpty() && !noDueUrl.isBlank()
                    ){
                        noDueButton.setVisibility(View.VISIBLE);
                    } else {
                        noDueUrl=null;
                        noDueButton.setVisibility(View.GONE);
                    }

                    // A missing or empty data list shows the no-data alert and leaves the existing
                    // adapter and selection in place.
                    if (response != null && response.size() > 0) {
                        // If a cached list exists, every cached payment is matched into the
                        // response by checkFeesAndAddInList, which also saves the response.
                        // Otherwise the response is saved unchanged. In both cases the list is
                        // read back at the next step.
                        feesDataList = prefs.getFeesChild(prefs.getFeesChildId());

                        if (feesDataList != null && feesDataList.size() > 0) {
                            //Update using old details

                            for (FeesData obj : feesDataList) {
                                if (obj.getPayments().size() > 0) {
                                    for (Payment payment : obj.getPayments()) {
                                        checkFeesAndAddInList(payment, response);
                                    }
                                }
                            }

                        } else {
                            //Copy entire details
                            Gson gson = new Gson();
                            String feesjson = gson.toJson(response);
                            prefs.setFeesChild(feesjson);
                        }

                        // Re-reading means feesDataList holds exactly what was stored, not the
                        // in-memory response objects.
                        feesDataList = prefs.getFeesChild(prefs.getFeesChildId());
                        // Captured before the loops below can change selectedYear, so the
                        // index-fixing loop runs only when no year had been picked.
                        boolean yearChosen = selectedYear != null;
                        if (selectedYear == null) {
                            // With no picked year, the last entry flagged as current becomes
                            // feesData. If nothing is flagged and feesData is still null, the last
                            // entry is used and selectedYear takes its index. For example, three
                            // entries with none flagged give index 2.
                            for (FeesData data : feesDataList) {
                                if (data.getAcademicYear().isCurrentYear())
                                    feesData = data;
                            }
                            if (feesData == null && feesDataList.size() > 0) {
                                feesData = feesDataList.get(feesDataList.size() - 1);
                                selectedYear = feesDataList.size() - 1;
                            }
                        } else {
                            // A picked index is applied to the freshly loaded list, so it must
                            // still be within that list's size.
                            feesData = feesDataList.get(selectedYear);
                        }

                        // When no year was picked, this loop points selectedYear at the current-year
                        // entry whenever one is flagged; a picked year is kept. If none is flagged
                        // and it is still null, it becomes 0.
                        if (feesDataList != null && !yearChosen) {
                            for (int i = 0; i < feesDataList.size(); i++) {
                                if (feesDataList.get(i).getAcademicYear().isCurrentYear()) {
                                    selectedYear = i;
                                    Logger.logger("selected academic year = " + String.valueOf(selectedYear));
                                }
                            }
                            if (selectedYear == null) {
                                selectedYear = 0;
                            }
                        }

                        // The total label shows the chosen entry's total fees after the localized
                        // prefix.
                        tvTotalAmount.setText(getResources().getString(R.string.total_fees_rs) + " " + feesData.getTotalFees());

                        // The discount flag comes from a module check for the user id returned by
                        // the fetch.
                        boolean showDiscount = Common.INSTANCE.checkModule(context, "92QE7C", loggedUserId);
                        // The && chain short-circuits, so isAnyFeeUnPaid and the loan module check
                        // run only for role "user" on an entry whose loan option is on.
                        if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getCurrentUser().getRole().equalsIgnoreCase("user")
                                && feesData.getShowLoanOption()
                                && isAnyFeeUnPaid(feesData)
                                && Common.INSTANCE.checkModule(context, "AP82LN", loggedInUserId)) {
                            loanData = feesData.getLoanInfos();
                        } else {
                            loanData = null;
                        }


                        // The activity passes itself as the VisiblePayOption, so adapter selection
                        // changes reach isVisible and toggle the pay item.
                        adapter = new FeesAdapter(context, R.layout.fees_list_item_layout, feesData.getPayments(), selectedPayments, selectedChild,
                                showDiscount, feesData.getAcademicYear().getId(), loggedInUserId, loanData, FeesActivity.this);
                        try {
                            // Attaching the adapter is posted to the grid's message queue rather
                            // than done inline.
                            gridview.post(new Runnable() {
                                @Override
                                public void run() {
                                    gridview.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Dialogs.showDialogAlert(FeesActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.no_data_available), true);
                    }

                    try {
                        // Sets the unread status for this key to 0 after a fetch. The error
                        // callback does the same.
                        db.addUnReadStatus("1694E2", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setProgressBarIndeterminateVisibility(false);

                }

                @Override
                public void onUnAuthorised() {

                }

                // Stops both progress indicators. A toast appears only when an error text is
                // supplied.
                @Override
                public void onError(String error, long loggedUserId) {
                    progressView.setVisibility(View.GONE);
                    progressView.stop();
                    setProgressBarIndeterminateVisibility(false);
                    if (error != null) {
                        Toast.makeText(FeesActivity.this.context, error, Toast.LENGTH_LONG).show();
                    }
                    try {
                        db.addUnReadStatus("1694E2", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, prefs.getFeesChildId(), loggedInUserId));
        } else {
            // The offline cache is read for the same stored child id. Entry 0 is shown whatever
            // selectedYear holds, and feesDataList is not assigned here.
            List<FeesData> response = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getFeesChild(prefs.getFeesChildId());
            if (response != null && response.size() > 0) {
                feesData = response.get(0);
                tvTotalAmount.setText(getResources().getString(R.string.total_fees_rs) + " " + feesData.getTotalFees());
                if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getCurrentUser().getRole().equalsIgnoreCase("user")
                        && feesData.getShowLoanOption()
                        && isAnyFeeUnPaid(feesData)
                        && Common.INSTANCE.checkModule(context, "AP82LN", loggedInUserId)) {
                    loanData = feesData.getLoanInfos();
                } else {
                    loanData = null;
                }

                adapter = new FeesAdapter(context, R.layout.fees_list_item_layout, feesData.getPayments(), selectedPayments, selectedChild,
                        false,
                        feesData.getAcademicYear().getId(), loggedInUserId, loanData, FeesActivity.this);
                Log.e("selectedPaymentIds", "selectedPaymentIds = " + selectedPayments);
                try {
                    gridview.post(new Runnable() {
                        @Override
                        public void run() {
                            gridview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Dialogs.showDialogAlert(FeesActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.no_data_available), true);
            }
        }
    }


    /**
     * Returns true at the first unpaid payment. An entry with no payments yields false.
     */
    public boolean isAnyFeeUnPaid(FeesData feesData) {
        boolean isUnpaidFees = false;
        for (Payment payment : feesData.getPayments()) {
            if (!payment.isPaid()) {
                isUnpaidFees = true;
                break;
            }
        }
        Logger.logger("isAnyFeeUnPaid" + isUnpaidFees);
        return isUnpaidFees;
    }

    /**
     * For one cached payment, scans every payment in every year of the passed list, which is the
     * server response here. A match needs equal id and exactly equal amount. The cached object
     * then receives the response's status, dates, fees and receipt fields and takes that slot. For
     * example, cached id 7 amount 500 against response id 7 amount 500 is swapped in, but an
     * amount of 550 keeps the response object.
     */
    public void checkFeesAndAddInList(Payment anotherPayment, List<FeesData> feesDataList) {

        for (int i = 0; i < feesDataList.size(); i++) {
            ArrayList<Payment> payments = new ArrayList<>();

            FeesData feesData = feesDataList.get(i);
            ArrayList<Payment> payments_list = feesData.getPayments();

            // For loop through payments inside feesData
            for (Payment payment : payments_list) {
                if (payment.getId() == anotherPayment.getId() && payment.getAmount() == anotherPayment.getAmount()) {
                    anotherPayment.setPaid(payment.isPaid());
                    anotherPayment.setPaidDate(payment.getPaidDate());
                    anotherPayment.setInstallment(payment.getInstallment());
                    anotherPayment.setNextPaymentDate(payment.getNextPaymentDate());
                    anotherPayment.setCalculatedLateFee(payment.getCalculatedLateFee());
                    anotherPayment.setPaidStatus(payment.getPaidStatus());
                    anotherPayment.setPaymentMethod(payment.getPaymentMethod());
                    anotherPayment.setAtomPayRennoNorFlatCharge(payment.getAtomPayRennoNorFlatCharge());
                    anotherPayment.setFeeReceiptUrl(payment.getFeeReceiptUrl());
                    // A new charges object is built from the response's card and net-banking
                    // values, so the matched payment's response charges object must not be null.
                    Payment.ConvenienceFeeCharges convenienceFeeCharges = new Payment.ConvenienceFeeCharges();
                    convenienceFeeCharges.setCreditCard(payment.getConvenienceFeeCharges().getCreditCard());
                    convenienceFeeCharges.setDebitCard(payment.getConvenienceFeeCharges().getDebitCard());
                    convenienceFeeCharges.setNetBanking(payment.getConvenienceFeeCharges().getNetBanking());
                    anotherPayment.setConvenienceFeeCharges(convenienceFeeCharges);

                    payments.add(anotherPayment);
                } else {
                    payments.add(payment);
                }
            }

            // Each year's payments list is rebuilt in its original order, with only matching slots
            // changed.
            feesDataList.get(i).setPayments(payments);
        }
        // The whole list is serialized and saved on every call, so getFeesData's loop writes prefs
        // once per cached payment.
        Gson gson = new Gson();
        UserPreferenceManager prefs = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        String feesjson = gson.toJson(feesDataList);
        prefs.setFeesChild(feesjson);

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (selectedPayments != null) {
            selectedPayments.clear();
        }
        getFeesData();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mainMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calendar_refresh, mainMenu);
        mainMenu.findItem(R.id.action_refresh).setVisible(false);

        UserPreferenceManager prefs = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        if (prefs.getCurrentUser().getRole().equalsIgnoreCase("user")) {
            mainMenu.findItem(R.id.action_pay).setVisible(false);
            mainMenu.findItem(R.id.navMore).setVisible(true);

        } else {
            mainMenu.findItem(R.id.action_pay).setVisible(false);
            mainMenu.findItem(R.id.navMore).setVisible(false);

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // Up navigation closes the screen. The calendar item opens the year picker, and the
            // history item opens the transaction list with isStore false.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_calendar:
                getAcademicYear();
                break;

            case R.id.action_transaction_history:
                Intent nextScreen = new Intent(FeesActivity.this, TransactionHistoryActivity.class);
                nextScreen.putExtra("isStore", false);
                startActivity(nextScreen);
                break;
            case R.id.action_pay:
                // Pay needs at least one selection. The previous-year check runs first, then the
                // earlier-due check, each only when its module is enabled. Either one showing its
                // dialog stops the payment.
                if (selectedPayments.size() > 0) {
                    if (Common.INSTANCE.checkModule(context, "D1F2E3", loggedInUserId) && isPreviousYearFeePending()) {
                        showDueFeeDialog(R.string.previous_year_fees_pending);
                    } else if (Common.INSTANCE.checkModule(context, "HV8J3K", loggedInUserId) && isPreviousFeePending()) {
                        showDueFeeDialog(R.string.previous_fees_pending);
                    } else {
                        payBtnClickListener();
                    }
                } else {
                    Toast.makeText(context, R.string.please_select_atleast_one_field, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.help:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("link", "https://app.example/Info/Help");
                intent.putExtra("tag_ids", context.getResources().getString(R.string.help));
                startActivity(intent);
                break;
        }

        return true;
    }

    /**
     * The OK listener is attached in onShow because getButton returns the button only once the
     * dialog is shown. A click simply dismisses the dialog.
     */
    private void showDueFeeDialog(int message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setPositiveButton(context.getResources().getString(R.string.ok), null);
        builder.setMessage(message);

        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * Replaces the shared selection field with the given list, then sends the child and the
     * payments as extras.
     */
    private void callAtomPaymentGateway(ArrayList<Payment> paymentsArrayList) {
        selectedPayments = paymentsArrayList;
        Intent intent = new Intent(context, AtomPaymentGatewayActivity.class);
        intent.putExtra("child_details", selectedChild);
        intent.putExtra("fees_option", selectedPayments);
        context.startActivity(intent);
    }

    /**
     * Same hand-off as callAtomPaymentGateway, aimed at the other gateway activity.
     */
    private void callRazorPaymentGateway(ArrayList<Payment> paymentsArrayList) {
        selectedPayments = paymentsArrayList;
        Intent intent = new Intent(context, RazorPaymentGatewayActivity.class);
        intent.putExtra("child_details", selectedChild);
        intent.putExtra("fees_option", selectedPayments);
        context.startActivity(intent);
    }

    /**
     * Passes the gateway name, web and return URLs, the child and the payments. The single-top and
     * clear-top flags reuse an existing instance of the web view activity, and "activity" names
     * the caller.
     */
    private void callPaymentGatewayWebView(ArrayList<Payment> paymentsArrayList, UserResponse.PaymentGatewaysV2 paymentGateway) {

        Intent intent = new Intent(context, GatewayWebViewActivity.class);
        intent.putExtra("tag_ids", "0");
        intent.putExtra("PaymentGateway", paymentGateway.getPaymentGateway());
        intent.putExtra("Url", paymentGateway.getWebUrl());
        intent.putExtra("returnUrl", paymentGateway.getReturnUrl());
        intent.putExtra("child_details", selectedChild);
        intent.putExtra("fees_option", paymentsArrayList);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("activity", "FeesActivity");
        context.startActivity(intent);
    }


    /**
     * Offline, it delegates to the network-check helper and stops. Otherwise it sums unpaid
     * amounts over every adapter row and over the selection. For example, rows 1000 unpaid, 500
     * paid and 300 unpaid with 300 selected give a total of 1300 and a selected amount of 300.
     * Both sums go to the dialog with the selected list.
     */
    public void payBtnClickListener() {
        if (!IOUtils.isConnectingToInternet(context)) {
            AppRennonor.checkNetworkConnection(context);
            return;
        }
        double totalUnpaidFeeAmount = 0.0;

        for (Payment payment : adapter.items) {
            if (!payment.isPaid()) {
                totalUnpaidFeeAmount += payment.getAmount();
            }
        }

        double selectedUnpaidFeeAmount = 0.0;

        for (Payment payment : selectedPayments) {
            if (!payment.isPaid()) {
                selectedUnpaidFeeAmount += payment.getAmount();
            }
        }

        PaymentGatewaysDialog
                .Companion
                .newInstanceForFeePayment(selectedUnpaidFeeAmount, totalUnpaidFeeAmount, selectedPayments)
                .show(getSupportFragmentManager(), "PaymentGatewaysDialog");
    }


    /**
     * Finds the latest next-payment date among the selected payments. It then reports true if any
     * unpaid, unselected payment in any year falls strictly before that date. For example,
     * selecting a later instalment while an earlier one stays unpaid returns true. A null
     * feesDataList returns false.
     */
    public boolean isPreviousFeePending() {
        boolean isFeeUnPaid = false;
        if (feesDataList == null) {
            return isFeeUnPaid;
        }
        ArrayList<Long> selectedPaymentsIds = new ArrayList<>();
        Date latestdate = null;
        for (Payment payment : selectedPayments) {
            selectedPaymentsIds.add(payment.getId());
            if (latestdate == null) {
                latestdate = payment.getNextPaymentDateValue();
            } else if (payment.getNextPaymentDateValue().after(latestdate)) {
                latestdate = payment.getNextPaymentDateValue();
            }
        }

        for (int i = 0; i < feesDataList.size(); i++) {
            ArrayList<Payment> payments = feesDataList.get(i).getPayments();
            for (int j = 0; j < payments.size(); j++) {
                // This check exits the inner loop for each later year once a pending fee has been
                // found.
                if (isFeeUnPaid) {
                    break;
                }
                Payment payment = payments.get(j);
                if (!payment.isPaid() && !selectedPaymentsIds.contains(payment.getId())) {
                    if (payment.getNextPaymentDateValue().before(latestdate)) {
                        isFeeUnPaid = true;
                        break;
                    }
                }
            }
        }
        return isFeeUnPaid;
    }

    /**
     * Collects the years to check. With no picked year, those are all entries not flagged as
     * current. Otherwise the count size - (size - selectedYear) reduces to selectedYear, so
     * indices 0 to selectedYear - 1 are taken. For example, size 4 and selectedYear 2 take entries
     * 0 and 1. Any unpaid payment in them returns true.
     */
    public boolean isPreviousYearFeePending() {
        boolean isFeePending = false;

        ArrayList<FeesData> unselectedFeesDatas = new ArrayList<>();
        if (feesDataList == null) {
            return isFeePending;
        }
        if (selectedYear == null) {
            for (int i = 0; i < feesDataList.size(); i++) {
                if (!feesDataList.get(i).getAcademicYear().isCurrentYear()) {
                    unselectedFeesDatas.add(feesDataList.get(i));
                }
            }
        } else {
            int addFeesData = feesDataList.size() - (feesDataList.size() - selectedYear);

            for (int i = 0; i < addFeesData; i++) {
                unselectedFeesDatas.add(feesDataList.get(i));
            }
        }

        for (int i = 0; i < unselectedFeesDatas.size(); i++) {
            for (int j = 0; j < unselectedFeesDatas.get(i).getPayments().size(); j++) {
                if (!unselectedFeesDatas.get(i).getPayments().get(j).isPaid()) {
                    isFeePending = true;
                }
            }
        }
        return isFeePending;
    }

    /**
     * Builds one label per year entry. The preselected row is selectedYear when set, else the last
     * entry flagged as current, else 0.
     */
    public void getAcademicYear() {
        if (feesDataList != null) {
            String[] academicYears = new String[feesDataList.size()];
            int selectedYearIndex = 0;
            for (int i = 0; i < feesDataList.size(); i++) {
                academicYears[i] = feesDataList.get(i).getAcademicYear().getLabel();
                if (feesDataList.get(i).getAcademicYear().isCurrentYear()) {
                    selectedYearIndex = i;
                }

                if (selectedYear != null) {
                    selectedYearIndex = selectedYear;
                }
            }

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FeesActivity.this);
            builder.setTitle(context.getResources().getString(R.string.select_an_academic_year));
            builder.setSingleChoiceItems(academicYears, selectedYearIndex, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Picking a year updates the total, the index, the current-year flag and the
                    // no-dues button. It then clears the selection and builds a fresh adapter for
                    // that entry with the same shared selection list.
                    tvTotalAmount.setText(getResources().getString(R.string.total_fees_rs) + " " + feesDataList.get(which).getTotalFees());
                    boolean showDiscount = Common.INSTANCE.checkModule(context, "92QE7C", loggedInUserId);

                    selectedYear = which;
                    isCurrentAcademicYear = feesDataList.get(which).getAcademicYear().isCurrentYear();
                    if (!isCurrentAcademicYear) {
                        noDueButton.setVisibility(View.GONE);
                    } else if (
                            noDueUrl!=null && !noDueUrl.isEmpty() && !noDueUrl.isBlank()
                    ){
                        noDueButton.setVisibility(View.VISIBLE);
                    } else {
                        noDueUrl=null;
                        noDueButton.setVisibility(View.GONE);
                    }

                    // Clearing the shared list before the new adapter is built keeps payments from
                    // the old year out of the new selection.
                    selectedPayments.clear();
                    adapter.notifyDataSetChanged();
                    if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getCurrentUser().getRole().equalsIgnoreCase("user")
                            && feesDataList.get(which).getShowLoanOption()
                            && feesDataList != null
                            && isAnyFeeUnPaid(feesDataList.get(which))
                            && Common.INSTANCE.checkModule(context, "AP82LN", loggedInUserId)
                    ) {
                        loanData = feesDataList.get(which).getLoanInfos();
                    } else {
                        loanData = null;
                    }

                    adapter = new FeesAdapter(context, R.layout.fees_list_item_layout, feesDataList.get(which).getPayments(),
                            selectedPayments, selectedChild, showDiscount, feesDataList.get(which).getAcademicYear().getId(), loggedInUserId, loanData, FeesActivity.this);

                    try {
                        gridview.post(new Runnable() {
                            @Override
                            public void run() {
                                gridview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();

        }
    }

    /**
     * Only defers to the superclass; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
    }


    /**
     * Gateway names are compared case-insensitively. A name equal to the first literal does
     * nothing. Two literals open dedicated gateway activities, Constants.GQ_SDK opens GQActivity,
     * and any other name falls back to the gateway web view.
     */
    private void directToSelectedGateway(ArrayList<Payment> paymentsArrayList) {
        if (!selectedPaymentGateway.getPaymentGateway().equalsIgnoreCase("Citrus")) {

            if (selectedPaymentGateway.getPaymentGateway().equalsIgnoreCase("ATOM")) {
                callAtomPaymentGateway(paymentsArrayList);
            } else if (selectedPaymentGateway.getPaymentGateway().equalsIgnoreCase("RazorPay")) {
                callRazorPaymentGateway(paymentsArrayList);
            } else if (selectedPaymentGateway.getPaymentGateway().equalsIgnoreCase(Constants.GQ_SDK)) {
                Intent intent = new Intent(FeesActivity.this, GQActivity.class);
                double selectedUnpaidFeeAmount = 0.0;
                StringBuilder stringBuilder = new StringBuilder();
                // Reads the selectedPayments field rather than the parameter. The row-click path
                // passes that same field, so the two match there.
                for (Payment payment : selectedPayments) {
                    if (!payment.isPaid()) {
                        selectedUnpaidFeeAmount += payment.getAmount();
                        stringBuilder = stringBuilder.append(payment.getId()).append(",");
                    }
                }

                // Removes the trailing comma added by the loop, so ids 4 and 9 become "4,9".
                stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
                intent.putExtra("id", selectedPaymentGateway.getId());
                intent.putExtra("type", 0);
                intent.putExtra("ids", stringBuilder.toString());
                intent.putExtra("amount", selectedUnpaidFeeAmount);
                intent.putExtra("childId", String.valueOf(childId));
                intent.putExtra("child_details", selectedChild);
                Log.d("Child-ID", String.valueOf(childId));
                startActivity(intent);
            } else {
                callPaymentGatewayWebView(paymentsArrayList,selectedPaymentGateway);
            }
        }
    }


    @Override
    public void onPaymentGatewayRowClicked(UserResponse.PaymentGatewaysV2 paymentGateway) {
        selectedPaymentGateway = paymentGateway;
        if (selectedPaymentGateway.getPaymentGateway().toLowerCase().equals("grayquestemi")) {

            ArrayList<String> selectedPaymentIds = new ArrayList<>();
            for (Payment obj : selectedPayments) {
                selectedPaymentIds.add(obj.getId() + "");
            }
            String baseUrl = selectedPaymentGateway.getWebUrl().toLowerCase() + "?type=" + 0 + "&ids=" + TextUtils.join(",", selectedPaymentIds);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(baseUrl));
            startActivity(i);
        } else {
            directToSelectedGateway(selectedPayments);
        }
    }

    @Override
    public void isVisible(ArrayList<Payment> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            totalAmmount = totalAmmount + arrayList.get(i).getAmount();
        }

        totalAmmount = 0;
        if (arrayList.size() > 0) {
            mainMenu.findItem(R.id.action_pay).setVisible(true);
        } else {
            mainMenu.findItem(R.id.action_pay).setVisible(false);
        }

    }
}
