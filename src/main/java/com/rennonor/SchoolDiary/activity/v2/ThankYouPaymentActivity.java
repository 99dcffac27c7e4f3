/*
 * Fills a fixed thank-you layout: the line under the heading depends on whether the tag_ids extra
 * equals Store, ignoring case, and the transaction line shows only when TRANSACTIONID holds text.
 * Done opens the home activity with CLEAR_TOP and closes this screen.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.databinding.ThankYouPaymentActivityBinding;
import com.rennonor.SchoolDiary.util.Constants;

/**
 * Shown after a gateway reports a payment as successful: thanks the user, names the transaction
 * when there is one, and Done goes back to the home screen.
 */
public class ThankYouPaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThankYouPaymentActivityBinding binding = ThankYouPaymentActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String transactionId = getIntent().getStringExtra(Constants.TRANSACTIONID);
        // Null or any other value counts as a fee payment.
        boolean isStore = "Store".equalsIgnoreCase(getIntent().getStringExtra("tag_ids"));
        binding.thankYou.setText(R.string.thank_you);
        binding.paymentSuccessful.setText(R.string.payment_successful);
        binding.thanksText.setText(isStore ? R.string.your_order_has_been_placed : R.string.your_fees_have_been_paid);
        // A null or empty transaction id hides the line rather than showing the label alone.
        if (TextUtils.isEmpty(transactionId)) {
            binding.transactionId.setVisibility(View.GONE);
        } else {
            binding.transactionId.setText(getString(R.string.transaction_id) + " " + transactionId);
        }
        binding.done.setOnClickListener(v -> {
            // With CLEAR_TOP, an existing home activity in the task is brought forward and the
            // screens above it are closed, instead of another home being stacked.
            startActivity(new Intent(this, Constants.getHomeActivity()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }
}
