/*
 * Shows a child's fees. The child comes from a serialized Child extra, or otherwise from a lookup
 * by CHILDID in the logged-in user's SQLite helper, and its name is shown in the action bar. Each
 * onResume clears the selected payments and the grouped fee rows before calling loadFeesData.
 * checkFeesAndAddInList merges one payment into every fee record and saves the whole list as JSON
 * in the user's preferences. groupByData flattens a single record into feeDetails as installment
 * headers, each followed by its fees.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.FeesLoanAdapter
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.Fee
import com.rennonor.SchoolDiary.pojo.FeesData
import com.rennonor.SchoolDiary.pojo.Payment
import com.rennonor.SchoolDiary.util.Common

class FeesLoanActivity : BaseActivity() {
    private var selectedChild: Child? = null
    private var adapter: FeesLoanAdapter? = null
    var feesData: FeesData? = null
    var feesDataList: List<FeesData>? = null
    private val selectedPayments= ArrayList<Payment>()
    /**
     * A mixed list of installment name strings and Fee objects, in which each header is followed
     * by the fees that share it.
     */
    private var feeDetails= ArrayList<Any>()
    private var context: Context? = null
    private var selectedYear: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fees_loan_activity)
        context = this

        // A failure to open the helper is reported to Crashlytics, and onCreate keeps going.
        try {
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
        val notinfomanager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notinfomanager.cancel(43540)

        try {
            // A missing extra makes the cast throw. The exception is swallowed, so selectedChild
            // stays null and the id lookup below runs.
            selectedChild = intent.getSerializableExtra("child_details") as Child
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (selectedChild == null) {
            // CHILDID defaults to 0 when the extra is absent.
            val childId = intent.getLongExtra("CHILDID", 0)
            selectedChild = db.getChildByID(childId)
        }

        Common.showActionBar(this, resources.getString(R.string.fees), selectedChild?.getFullName())

    }


    override fun onResume() {
        super.onResume()
        // Both lists are cleared before every reload so that returning to the screen does not add
        // rows a second time.
        selectedPayments.clear()
        feeDetails.clear()
        loadFeesData()
    }


    private fun loadFeesData() {

    }


    /**
     * Rebuilds each record's payment list. An entry with the same id and amount is replaced by
     * payment itself, after the stored paid flag, paid date, a new copy of the convenience fee
     * charges, late fee, status, method and flat charge are copied onto it. Other entries are kept
     * as they are. If several records match, the same payment object ends up in each of them.
     */
    fun checkFeesAndAddInList(payment: Payment, feesNew: List<FeesData>) {
        for (i in feesNew.indices) {
            val payList = ArrayList<Payment>()
            for (pay in feesNew[i].getPayments()) {
                // Both fields must be equal. A payment with the same id but a different amount is
                // kept unchanged.
                if (pay.id == payment.id && pay.amount == payment.amount) {
                    payment.setPaid(pay.isPaid)
                    payment.setPaidDate(pay.getPaidDate())
                    val fees = Payment.ConvenienceFeeCharges()
                    fees.setCreditCard(pay.getConvenienceFeeCharges().getCreditCard())
                    fees.setDebitCard(pay.getConvenienceFeeCharges().getDebitCard())
                    fees.setNetBanking(pay.getConvenienceFeeCharges().getNetBanking())

                    payment.setConvenienceFeeCharges(fees)
                    payment.setCalculatedLateFee(pay.calculatedLateFee)
                    payment.setPaidStatus(pay.getPaidStatus())
                    payment.setPaymentMethod(pay.getPaymentMethod())
                    payment.setAtomPayRennoNorFlatCharge(pay.getAtomPayRennoNorFlatCharge())
                    payList.add(payment)
                } else {
                    payList.add(pay)
                }
            }
            // feesNew is changed in place as well as saved, so the caller's list holds the merged
            // payments.
            feesNew[i].setPayments(payList)
        }
        val preferenceManager = UserPreferenceManager.forUser(loggedInUserId,this);

            preferenceManager.setFeesChild(Gson().toJson(feesNew));
    }


    /**
     * For example, payments with installments Q1, Q2 and Q1 give [Q1, fee1, fee3, Q2, fee2],
     * because LinkedHashMap keeps the order in which installments are first seen. Rows are
     * appended, so a repeated call without clearing duplicates them.
     */
    fun groupByData(feeData: FeesData) {
        val fees: MutableList<Fee> = ArrayList<Fee>()
        for (index in 0 until feeData.getPayments().size) {
            val installment = feeData.getPayments()[index].installment
            val feetype = feeData.getPayments()[index].feeTypes
            val amount = feeData.getPayments()[index].amount
            fees.add(Fee(installment, feetype, amount))
        }

        val result: MutableMap<String?, MutableList<Fee>> = LinkedHashMap()

        val feesIterator: MutableIterator<Fee> = fees.iterator()
        while (feesIterator.hasNext()) {
            val fee = feesIterator.next()
            val temp = result[fee.installment]
            if (temp == null) result[fee.installment] = ArrayList<Fee>()
            result[fee.installment]!!.add(fee)
        }
        val allFeesmap: Set<MutableMap.MutableEntry<String?, MutableList<Fee>>> = result.entries
        for (flees in allFeesmap) {
            val instalment = flees.key
            val feetype = flees.value
            // Fees with a null installment are still added, just without a header string before
            // them.
            if (instalment != null) feeDetails.add(instalment)
            feeDetails.addAll(feetype)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_calendar_refresh, menu)
        // Refresh and pay are hidden on this screen, while action_calendar is left as inflated.
        menu.findItem(R.id.action_refresh).isVisible = false
        menu.findItem(R.id.action_pay).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_calendar ->{
                getAcademicYear()
            }
        }
        // Returns true for every item, so ids not handled here are also reported as consumed.
        return true
    }

    private fun getAcademicYear() {

    }

}
