/*
 * Shows one payment record in a bottom sheet: the amount, a status icon and text, the date, the
 * transaction id, the child's name and an initials avatar. The caller sets transactionDetails,
 * isStore and loggedInUserId on the instance before it is shown, and onViewCreated builds every
 * view from them. For store payments with a nonzero orderId, a view model fetches the child's
 * orders, and their arrival reveals View More. Tapping View More finds the order matching the
 * transaction's orderId and opens OrderDetailsActivity with a scene transition.
 */
package com.rennonor.SchoolDiary.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.store.OrderDetailsActivity
import com.rennonor.SchoolDiary.databinding.TransactionHistoryBottomsheetViewBinding
import com.rennonor.SchoolDiary.pojo.MyOrders
import com.rennonor.SchoolDiary.pojo.PaymentHistory
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.viewmodels.TransactionHistoryDetailedViewModel
import java.io.Serializable
import java.text.SimpleDateFormat

class TransactionHistoryBottomSheet : BottomSheetDialogFragment() {
    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: TransactionHistoryBottomsheetViewBinding? = null
    /**
     * Holds the list last delivered by myAllOrders; while it is null or empty, tapping View More
     * only shows an error toast.
     */
    private var myOrders: List<MyOrders>? = null
    var transactionDetails: PaymentHistory? = null

    /**
     * Throws when read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    var isStore: Boolean = false
    var loggedInUserId: Long = 0

    companion object {
        private const val ARG_ITEM_COUNT = "item_count"

        /**
         * Builds a sheet with itemCount in its arguments; transactionDetails, isStore and
         * loggedInUserId still have to be set on the returned instance before it is shown.
         */
        fun newInstance(itemCount: Int): TransactionHistoryBottomSheet {
            val fragment = TransactionHistoryBottomSheet()
            val args = Bundle()
            args.putInt(ARG_ITEM_COUNT, itemCount)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TransactionHistoryBottomsheetViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates (e.g. after rotation) has no transactionDetails, so it
        // closes instead of showing blank data.
        if (transactionDetails == null) {
            dismissAllowingStateLoss()
            return
        }
        // Read once here, so the observers and click listener below keep using this view's
        // binding.
        val binding = binding
        // Any exception thrown while filling the views is printed and swallowed, so the sheet can
        // stay partly filled.
        try {

            val formatedAmount =
                IOUtils.getFormatedAmount(context, transactionDetails!!.amount, loggedInUserId)

            binding.amount.setText(formatedAmount)
            // Status matching is exact and case-sensitive; a value such as "paid" matches no
            // branch and leaves the image and amountDeatils text as the layout defines them.
            if (transactionDetails!!.status.equals("Paid")) {
                binding.successImage.setImageResource(R.drawable.success_tik)
                binding.amountDeatils.setText(
                    resources.getString(R.string.paid)
                            + " "
                            + formatedAmount
                )
            } else if (transactionDetails!!.status.equals("Failed")) {
                binding.successImage.setImageResource(R.drawable.failed)
                binding.amountDeatils.setText(
                    resources.getString(R.string.failed)
                            + " "
                            + formatedAmount
                )
            } else if (transactionDetails!!.status.equals("Pending")) {
                binding.successImage.setImageResource(R.drawable.pending)
                binding.amountDeatils.setText(
                    resources.getString(R.string.pending)
                            + " "
                            + formatedAmount
                )
            }

            val model = ViewModelProviders.of(this)[TransactionHistoryDetailedViewModel::class.java]
            if (isStore) {
                // An orderId of 0 means no linked order, so no request is made and View More stays
                // hidden.
                if (transactionDetails!!.orderId != 0L) {
                    model.loadAllMyOrder(
                        loggedInUserId, transactionDetails!!.childId
                    )
                } else {
                    binding.viewMore.visibility = View.GONE
                }
            } else {
                binding.viewMore.visibility = View.GONE
            }
            // The parsed date is shown as day-month-year with 24-hour time and seconds, using the
            // device's default locale.
            binding.dateAndTime.text =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(
                    DateUtils.getDateFromString(
                        transactionDetails!!.date
                    )
                )



            binding.transactionId.text = transactionDetails!!.transactionId.toString()
            binding.childName.text = transactionDetails!!.childName
            // Both the label and the value are hidden when there is no suggested action.
            if (transactionDetails?.suggestedAction.isNullOrEmpty()) {
                binding.suggestedAction.visibility = View.GONE
                binding.suggestedActionText.visibility = View.GONE
            } else {
                binding.suggestedAction.text = transactionDetails?.suggestedAction.toString()
            }
            // Draws the child's short name onto a bitmap with IOUtils and BitmapUtils, then rounds
            // its corners with radius 200.
            binding.childImage.setImageBitmap(
                BitmapUtils.getRoundedCornerBitmap(
                    BitmapUtils.drawTextToBitmap(
                        context,
                        IOUtils.getShortName(transactionDetails!!.childName),
                        0
                    ), 200
                )
            )

            model.errors.observe(viewLifecycleOwner) { errorMessage: String? ->
                if (errorMessage != null) {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }


            // Any delivered list, even an empty one, reveals View More; the click handler checks
            // the contents afterwards.
            model.myAllOrders.observe(viewLifecycleOwner) { value: List<MyOrders>? ->
                myOrders = value
                binding.viewMore.visibility = View.VISIBLE
            }

            // Opens the order that belongs to this transaction
            binding.viewMore.setOnClickListener { v: View? ->
                if (myOrders == null || myOrders!!.isEmpty()) {
                    Toast.makeText(
                        context, resources.getString(R.string.oops_something_went_wrong_please_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                // Takes the first order whose orderId equals the transaction's; if none match, an
                // error toast is shown instead of navigating.
                var ans: MyOrders? = null
                for (order in myOrders!!) {
                    if (order.orderId == transactionDetails!!.orderId) {
                        ans = order
                        break
                    }
                }
                if (ans == null) {
                    Toast.makeText(
                        context, resources.getString(R.string.oops_something_went_wrong_please_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                loadData(ans)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Puts the order under "tag_ids" as a Serializable and the child id under "CHILDID". It needs
     * a non-null order, a set transactionDetails and a hosting AppCompatActivity.
     */
    private fun loadData(data: MyOrders?) {
        val intent = Intent(context, OrderDetailsActivity::class.java)
        val p1: Pair<View, String> = Pair.create(binding.amount, "orderAmount")
        val p2: Pair<View, String> = Pair.create(binding.amount, "orderTotalText")
        // When an OrderDetailsActivity already sits in the task, CLEAR_TOP with SINGLE_TOP removes
        // the activities above it and reuses that instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity as AppCompatActivity, p1, p2)
        intent.putExtra("tag_ids", data!! as Serializable)
        intent.putExtra("CHILDID", transactionDetails!!.childId)
        startActivity(intent, options.toBundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not retained by the
        // fragment.
        _binding = null
    }
}
