/*
 * Shows the logged-in user's payment history, limited to either store purchases or fee payments
 * according to the "isStore" extra. onCreate connects three view-model streams to the screen.
 * Transactions fill the list or show the empty message, errors become toasts, and the loading flag
 * drives the progress view. The adapter and recycler view are set up before loadData starts the
 * fetch. Tapping a row opens a bottom sheet with that transaction's details.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.TransactionHistoryAdapter
import com.rennonor.SchoolDiary.databinding.TransactionHistoryActivityBinding
import com.rennonor.SchoolDiary.dialogs.TransactionHistoryBottomSheet
import com.rennonor.SchoolDiary.pojo.PaymentHistory
import com.rennonor.SchoolDiary.services.models.PaymentHistoryResponse
import com.rennonor.SchoolDiary.viewmodels.TransactionHistoryViewModel
import androidx.lifecycle.ViewModelProviders

class TransactionHistoryActivity : BaseActivity() {

    /**
     * Created in onCreate after the observers are registered. LiveData only dispatches once the
     * activity is started, so the transaction observer finds it already initialized.
     */
    private lateinit var paymentHistoryadapter: TransactionHistoryAdapter
    private lateinit var binding: TransactionHistoryActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransactionHistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        with(binding.toolbar){
            title = resources.getString(R.string.transaction_status)
        }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.btn_back)
        }

        // A missing extra defaults to false, which selects the fee transactions.
        val isStore = intent.getBooleanExtra("isStore", false)
        val model = ViewModelProviders.of(this).get(TransactionHistoryViewModel::class.java)
        model.getTransactions().observe(this) { it: PaymentHistoryResponse? ->
            with(it) {
                // A null response leaves the list and the message as they were.
                if (it == null)
                    return@with
                try {
                    it.result.forEach {
                        // Child names are looked up in the local database before filtering, so
                        // every row whose child is stored locally has its childName filled in.
                        try {
                            it.childName = db.getChildByID(it.childId).fullName
                        } catch (ex: Exception) {
                        }
                    }

                    // Only exact, case-sensitive matches on transactionType are kept. For example,
                    // with isStore false, rows typed "store" or "Fees" are both dropped.
                    val result = if (isStore)
                        it.result.filter { it.transactionType == "store" }
                    else
                        it.result.filter { it.transactionType == "fees" }

                    // An empty result after filtering hides the list and shows the message, even
                    // when the server returned rows of the other transaction type.
                    if (result.isEmpty()) {
                        with(binding) {
                            recyclerView.visibility = View.GONE
                            message.visibility = View.VISIBLE
                        }
                    } else {
                        with(binding) {
                            recyclerView.visibility = View.VISIBLE
                            message.visibility = View.GONE
                        }
                        paymentHistoryadapter.updateData(result as ArrayList<PaymentHistory>)
                    }
                } catch (ex: Exception) {

                }

            }
        }
        model.getErrors().observe(this) {
            if (it != null)
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        model.getLoading().observe(this) {
            if (it) {
                with(binding.progressView) {
                    visibility = View.VISIBLE
                    start()
                }
            } else {
                with(binding.progressView) {
                    stop()
                    visibility = View.GONE

                }
            }
        }

        paymentHistoryadapter = TransactionHistoryAdapter(this, arrayListOf(), loggedInUserId)
        // Each tap opens a new bottom sheet. The tapped row, the store flag and the user id are
        // assigned on the sheet after show is requested.
        paymentHistoryadapter!!.onItemClick = {
            TransactionHistoryBottomSheet.newInstance(10).apply {
                show(supportFragmentManager, tag)
            }.let { bs ->
                bs.transactionDetails = it
                bs.isStore = isStore
                bs.loggedInUserId = loggedInUserId
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@TransactionHistoryActivity, LinearLayoutManager.VERTICAL, false)
            adapter = paymentHistoryadapter
        }

        // The fetch for the logged-in user starts last, after every observer and the adapter are
        // in place.
        model.loadData(loggedInUserId)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled; only the home arrow closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

}
