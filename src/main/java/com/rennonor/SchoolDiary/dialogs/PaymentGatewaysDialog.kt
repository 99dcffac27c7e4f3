/*
 * Shows a bottom sheet that fetches the payment gateways on offer for either a fee payment or a
 * store order, filters them, and reports the one the user picks. A companion factory puts the
 * arguments into a Bundle, onViewCreated reads them, and then loadGateways runs a coroutine on the
 * main thread bound to sJob. With exactly one usable gateway it is reported at once and the sheet
 * closes; with several, a RecyclerView lists them; with none or on error, a toast appears and the
 * sheet closes. The choice goes to a Listener found in onAttach, and onDetach cancels pending work
 * and drops that listener.
 */
package com.rennonor.SchoolDiary.dialogs

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.PaymentGatewaysDialogBinding
import com.rennonor.SchoolDiary.databinding.PaymentGatewaysDialogItemBinding
import com.rennonor.SchoolDiary.pojo.Payment
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.tasks.IEcommerceStoreTask
import com.rennonor.SchoolDiary.tasks.EcommerceStoreTask

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class PaymentGatewaysDialog : BottomSheetDialogFragment(), CoroutineScope {

    /**
     * Decides which store task call loadGateways makes and which Bundle keys are expected.
     */
    enum class Type {
        FEES, STORE,
    }

    /**
     * Implemented by the parent fragment or the host context; it gets the chosen gateway just
     * before the sheet dismisses itself.
     */
    interface Listener {
        fun onPaymentGatewayRowClicked(gateway: UserResponse.PaymentGatewaysV2)
    }

    /**
     * Every coroutine launched here runs on the main thread as a child of sJob, so onDetach can
     * cancel it all in one call.
     */
    override val coroutineContext: CoroutineContext
        get() = sJob + Dispatchers.Main
    /**
     * A SupervisorJob keeps one failed child from cancelling the job itself or its other children.
     */
    val sJob: CompletableJob = SupervisorJob()
    private var mListener: Listener? = null
    private var totalSelectedFee: Double? = null
    private var totalYearlyUnpaidFee: Double? = null
    private var orderId: Long? = null
    private lateinit var type: Type
    private var _binding: PaymentGatewaysDialogBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Read once when the fragment is created; loadGateways asks AppRennonor again for the current
     * id.
     */
    protected var loggedInUserId = AppRennonor.getLoggedInUserId()
    private val storeTask: IEcommerceStoreTask by lazy {
        EcommerceStoreTask()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentGatewaysDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            // The cast needs the "type" key, which both factories always set; a fragment built
            // another way would throw here.
            type = getSerializable("type") as Type
            if (containsKey("total_yearly_unpaid_fee")) {
                totalYearlyUnpaidFee = getDouble("total_yearly_unpaid_fee", 0.0)
            }
            if (containsKey("total_selected_fee")) {
                totalSelectedFee = getDouble("total_selected_fee", 0.0)
            }
            if (containsKey("order_id")) {
                orderId = getLong("order_id")
            }
        }
        loadGateways()
    }

    private fun loadGateways() {
        launch {
            binding.progressView.start()
            binding.progressView.visibility = View.VISIBLE
            // Fees are looked up by the comma-joined fee detail ids with 0 as the second argument;
            // store orders by orderId with 1. The orderId!! relies on newInstanceForStorePayment
            // having stored "order_id".
            val outcome = if (type == Type.FEES) storeTask.getPaymentGatewaysForFees(
                AppRennonor.getLoggedInUserId(),
                0,
                arguments?.getString("fee_detail_ids", "")
            ) else storeTask.getPaymentGateways(
                AppRennonor.getLoggedInUserId(),
                1,
                orderId!!
            )
            if (sJob.isCancelled && binding.progressView == null) {
                return@launch
            }
            binding.progressView.stop()
            binding.progressView.visibility = View.GONE
            when (outcome) {
                is Result.Ok<List<UserResponse.PaymentGatewaysV2>> -> {
                    // Built-in gateways are always offered; others need both URLs, and EMI only when yearly fees are unpaid
                    val gateways = outcome.value.filter {
                        it.paymentGateway.equals(
                            "Citrus",
                            ignoreCase = true
                        ) ||
                                it.paymentGateway.equals("ATOM", ignoreCase = true) ||
                                it.paymentGateway.equals(
                                    "RazorPay",
                                    ignoreCase = true
                                ) ||
                                it.paymentGateway.equals(
                                    "PayPhi",
                                    ignoreCase = true
                                ) ||
                                it.paymentGateway.equals("DirectPayOnline", ignoreCase = true) ||
                                !it.returnUrl.isNullOrBlank() && !it.webUrl.isNullOrBlank() &&
                                if (it.paymentGateway.equals("grayquestemi", ignoreCase = true))
                                    totalYearlyUnpaidFee ?: 0.0 > 0.0
                                else true
                    }
                    // One usable gateway skips the list entirely and goes straight to the
                    // listener.
                    if (gateways.size == 1) {
                        mListener?.onPaymentGatewayRowClicked(gateways[0])
                        dismiss()
                    } else if (gateways.size > 1) {
                        binding.title.text = "Payment options"
                        binding.list.layoutManager = LinearLayoutManager(context)
                        binding.list.adapter = PaymentGatewayRowAdapter(gateways)
                    } else {
                        Toast.makeText(
                            context,
                            "Oops! No payment gateway is available.",
                            Toast.LENGTH_LONG
                        ).show()
                        dismiss()
                    }
                }
                else -> {
                    Toast.makeText(
                        context,
                        R.string.oops_something_went_wrong_please_try_again_later,
                        Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listening parent fragment takes precedence over the host context.
        if (parentFragment != null && parentFragment is Listener) {
            mListener = parentFragment as Listener?
        } else if (context is Listener) {
            mListener = context
        }
    }

    override fun onDetach() {
        // cancelChildren stops an in-flight gateway load but leaves sJob active, so later launches
        // on this scope can still run.
        sJob.cancelChildren()
        mListener = null
        super.onDetach()
    }

    /**
     * Lists the filtered gateways; tapping a row reports that gateway and closes the sheet.
     */
    private inner class PaymentGatewayRowAdapter(
        private val dataSource: List<UserResponse.PaymentGatewaysV2>
    ) : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder: ViewHolder = ViewHolder(
                PaymentGatewaysDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            holder.rootLayout.setOnClickListener {
                mListener?.apply {
                    // The position is read at click time rather than when the holder is made,
                    // because recycled holders show different rows.
                    onPaymentGatewayRowClicked(dataSource[holder.adapterPosition])
                    this@PaymentGatewaysDialog.dismiss()
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(dataSource[position])
        }

        override fun getItemCount(): Int {
            return dataSource.size
        }

        /**
         * Maps the five built-in gateway names to their logos, ignoring case; any other name gets
         * the placeholder image.
         */
        private fun getGatewayLogo(gateway: UserResponse.PaymentGatewaysV2): Int {
            return if (gateway.paymentGateway.equals("Citrus", ignoreCase = true)) R.drawable.citruslogo
            else if (gateway.paymentGateway.equals("ATOM", ignoreCase = true)) R.drawable.atomlogo
            else if (gateway.paymentGateway.equals(
                    "RazorPay",
                    ignoreCase = true
                )
            ) R.drawable.razorpay_logo
            else if (gateway.paymentGateway.equals("PayPhi", ignoreCase = true)) R.drawable.pay_phi
            else if (gateway.paymentGateway.equals(
                    "DirectPayOnline",
                    ignoreCase = true
                )
            ) R.drawable.direct_pay_online
            else R.drawable.gateway_dummy_image
        }
    }

    /**
     * Shows either the EMI card or the normal pay card for a row, and keeps the item views from
     * its binding.
     */
    private inner class ViewHolder
    (
        private val binding: PaymentGatewaysDialogItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        internal val paymentGatewayImg: ImageView
        internal val paymentGatewayName: TextView
        internal val totalAmount: TextView
        internal val rootLayout: LinearLayout
        internal val greyRequestLayout: MaterialCardView
        internal val greyRequestAmount: TextView
        internal val cardPaymentGateway: CardView
        fun bind(item: UserResponse.PaymentGatewaysV2) {
            // EMI rows hide the normal card and show a monthly amount instead of the selected
            // total.
            if (item.paymentGateway.equals("grayquestemi", ignoreCase = true)) {
                binding.cardGreyRequest.visibility = View.VISIBLE
                binding.cardPayemtGateway.visibility = View.GONE
                binding.tvPaymentGatewayAmountGreyRequest.text =
                    "Starting from Rs " + (item.emiAmount ?: "--") + " per month"
            } else {
                binding.cardGreyRequest.visibility = View.GONE
                binding.cardPayemtGateway.visibility = View.VISIBLE
                binding.tvPaymentGatewayAmount.text =
                    if (totalSelectedFee != null) "Pay Rs " + totalSelectedFee else "Pay"
                binding.tvPaymentGatewayName.text = "via " + item.paymentGateway
            }
        }

        // Keeps direct references to the bound views; bind itself goes through the binding.
        init {
            paymentGatewayImg = binding.paymentGatewayImg
            paymentGatewayName = binding.tvPaymentGatewayName
            totalAmount = binding.tvPaymentGatewayAmount
            rootLayout = binding.rootLayout
            greyRequestLayout = binding.cardGreyRequest
            greyRequestAmount = binding.tvPaymentGatewayAmountGreyRequest
            cardPaymentGateway = binding.cardPayemtGateway
        }
    }

    companion object {
        /**
         * Builds a STORE sheet; orderId is required here because loadGateways unwraps it with !!.
         */
        fun newInstanceForStorePayment(orderId: Long): PaymentGatewaysDialog {
            val dialog = PaymentGatewaysDialog()
            Bundle().apply {
                putSerializable("type", Type.STORE)
                putLong("order_id", orderId)
            }.also { dialog.arguments = it }
            return dialog
        }

        /**
         * Builds a FEES sheet; totalYearlyUnpaidFee decides whether the EMI gateway is offered,
         * and totalSelectedFee is the amount shown on each normal row.
         */
        fun newInstanceForFeePayment(
            totalSelectedFee: Double,
            totalYearlyUnpaidFee: Double,
            payments: List<Payment>
        ): PaymentGatewaysDialog {
            val dialog = PaymentGatewaysDialog()
            Bundle().apply {
                putSerializable("type", Type.FEES)
                putDouble("total_yearly_unpaid_fee", totalYearlyUnpaidFee)
                putDouble("total_selected_fee", totalSelectedFee)
                // Payment ids 12 and 15 become "12,15"; an empty list gives an empty string, which
                // is also the default loadGateways falls back to.
                putString("fee_detail_ids",
                    TextUtils.join(",", payments.map { it.id.toString() }))
            }.also { dialog.arguments = it }
            return dialog
        }
    }
}
