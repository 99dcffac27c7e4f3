/*
 * Builds a two-part list: first one row per Payment in items, then one row per loan offer in
 * loanData, told apart by view types 0 and 1. Payment rows format amounts through IOUtils and
 * split the formatted due or paid date into day, month and year. They show the receipt, challan
 * and fee-breakdown controls only when the data for them exists. Each payment row's check box
 * edits selectedPayments, a list passed in by the caller. Every change hands that whole list to
 * visiblePayOption.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.v3.LoanWebViewActivity;
import com.rennonor.SchoolDiary.databinding.FeesListItemLayoutBinding;
import com.rennonor.SchoolDiary.databinding.LoanButtonLayout1Binding;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.FeesData;
import com.rennonor.SchoolDiary.pojo.Payment;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.ArrayList;

/**
 * A year's payments, one row each: term, amount, due or paid date, status, late fee and
 * convenience fee; an unpaid row's check box adds it to the selection, which is reported to the
 * screen. Paid rows open their receipt, rows with a challan open it. The loan offers follow the
 * payments, each opening its page.
 */
public class FeesAdapter extends BaseAdapter {

    /** Told the selection each time it changes. */
    public interface VisiblePayOption {
        void isVisible(ArrayList<Payment> arrayList);
    }

    private final Context context;
    public final ArrayList<Payment> items;
    private final ArrayList<Payment> selectedPayments;
    private final Child child;
    private final boolean showDiscount;
    private final long academicYearId;
    private final long forUserId;
    private final ArrayList<FeesData.LoanData> loanData;
    private final VisiblePayOption visiblePayOption;

    public FeesAdapter(Context context, int layoutResourceId, ArrayList<Payment> items, ArrayList<Payment> selectedPayments, Child child,
                       boolean showDiscount, long academicYearId, long forUserId, ArrayList<FeesData.LoanData> loanData,
                       VisiblePayOption visiblePayOption) {
        this.context = context;
        this.items = items;
        this.selectedPayments = selectedPayments;
        this.child = child;
        this.showDiscount = showDiscount;
        this.academicYearId = academicYearId;
        this.forUserId = forUserId;
        this.loanData = loanData;
        this.visiblePayOption = visiblePayOption;
    }

    @Override
    public int getCount() {
        // Payments come first and loans after. With 3 payments and 2 loans the count is 5, and
        // positions 3 and 4 are loans. A null loanData counts as none.
        return items.size() + (loanData == null ? 0 : loanData.size());
    }

    @Override
    public Object getItem(int position) {
        // Loan positions are offset by items.size(). In the example above, position 4 gives
        // loanData index 1.
        return position < items.size() ? items.get(position) : loanData.get(position - items.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types let the list recycle a loan row only into another loan row. That way
        // bind() in getView always gets a view of the matching layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (getItemViewType(position) == 1) {
            LoanButtonLayout1Binding loan = convertView == null ? LoanButtonLayout1Binding.inflate(inflater, parent, false)
                    : LoanButtonLayout1Binding.bind(convertView);
            FeesData.LoanData data = loanData.get(position - items.size());
            loan.title.setText(data.getTitle());
            loan.infoText.setText(data.getInfo());
            loan.btnGo.setOnClickListener(v -> context.startActivity(new Intent(context, LoanWebViewActivity.class).putExtra("url", data.getUrl())));
            return loan.getRoot();
        }
        FeesListItemLayoutBinding row = convertView == null ? FeesListItemLayoutBinding.inflate(inflater, parent, false)
                : FeesListItemLayoutBinding.bind(convertView);
        Payment payment = items.get(position);
        // Paid rows show their paid date, unpaid rows their next due date.
        String date = payment.isPaid() ? payment.getPaidDate() : payment.getNextPaymentDate();
        row.installment.setText(TextUtils.isEmpty(payment.getInstallment()) ? payment.getTerm() : payment.getInstallment());
        row.tvAmount.setText(IOUtils.getFormatedAmount(context, payment.getAmount(), forUserId));
        row.tvDate.setText(date == null ? "" : DateUtils.getFeesDate(date));
        // The formatted date is split on '-' and used only when it yields exactly three parts,
        // filling day, month and year in that order. Any other shape, or a null date, leaves the
        // three fields empty.
        String[] parts = date == null ? new String[0] : DateUtils.getFeesDate(date).split("-");
        row.txtDate.setText(parts.length == 3 ? parts[0] : "");
        row.txtMonth.setText(parts.length == 3 ? parts[1] : "");
        row.txtYear.setText(parts.length == 3 ? parts[2] : "");
        // A status text from the payment wins. Only when it is absent does the row show paid or
        // pending from isPaid.
        row.tvPaid.setText(payment.getPaidStatus() != null ? payment.getPaidStatus()
                : context.getString(payment.isPaid() ? R.string.paid : R.string.pending));
        row.tvPaymentMethodValue.setText(payment.getPaymentMethod() == null ? "" : payment.getPaymentMethod());
        row.lateFeeValue.setText(IOUtils.getFormatedAmount(context, payment.getCalculatedLateFee(), forUserId));
        row.convenienceFeesValue.setText(payment.getConvenienceFee() == null ? "" : payment.getConvenienceFee());
        // The receipt button needs a paid row with a receipt URL, and the challan button an unpaid
        // row with a challan URL, so a row never shows both.
        row.btnReceipt.setVisibility(payment.isPaid() && payment.getFeeReceiptUrl() != null ? View.VISIBLE : View.GONE);
        row.btnReceipt.setOnClickListener(v -> open(payment.getFeeReceiptUrl()));
        row.btnChallan.setVisibility(!payment.isPaid() && payment.getChallanUrl() != null ? View.VISIBLE : View.GONE);
        row.btnChallan.setOnClickListener(v -> open(payment.getChallanUrl()));
        row.feesDetails.setVisibility(payment.getFeeSubDetails() != null && !payment.getFeeSubDetails().isEmpty() ? View.VISIBLE : View.GONE);
        row.feesDetails.setOnClickListener(v -> showFeeDetails(payment));

        // The listener is detached before setChecked. Otherwise a recycled row's old listener
        // would add or remove the payment it last showed and report that to the screen.
        row.selectAllCheckBox.setOnCheckedChangeListener(null);
        // Paid rows keep their box but disabled, so only unpaid payments can be ticked.
        row.selectAllCheckBox.setEnabled(!payment.isPaid());
        row.selectAllCheckBox.setChecked(selectedPayments.contains(payment));
        row.selectAllCheckBox.setOnCheckedChangeListener((button, checked) -> {
            // The contains check keeps a payment from being added twice. Membership follows
            // Payment's equals.
            if (checked && !selectedPayments.contains(payment)) selectedPayments.add(payment);
            if (!checked) selectedPayments.remove(payment);
            visiblePayOption.isVisible(selectedPayments);
        });
        return row.getRoot();
    }

    private void open(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The fee types that make up the payment, with their amounts. */
    private void showFeeDetails(Payment payment) {
        // Each fee type becomes one line of the form "type: amount". trim drops the newline after
        // the last line.
        StringBuilder text = new StringBuilder();
        for (Payment.FeeSubDetails detail : payment.getFeeSubDetails()) {
            text.append(detail.getFeeType()).append(": ").append(IOUtils.getFormatedAmount(context, detail.getAmount(), forUserId)).append('\n');
        }
        new AlertDialog.Builder(context).setTitle(payment.getTerm()).setMessage(text.toString().trim())
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
