/*
 * Displays payment-history records in a RecyclerView. Each row shows the child's name, an amount
 * formatted for forUserId, a reformatted date, the status and a rounded bitmap drawn from the
 * child's short name. updateData swaps in a new list through DiffUtil, and a tap on a row passes
 * that record to onItemClick.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.PaymentHistory
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils

import java.text.SimpleDateFormat

/**
 * data is held by reference: updateData clears and refills this same list, so whoever passed it in
 * sees the changes too.
 */
class TransactionHistoryAdapter(
    var context: Context,
    var data: ArrayList<PaymentHistory>,
    var forUserId: Long
) :
    RecyclerView.Adapter<TransactionHistoryAdapter.PaymentHistoryViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentHistoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.transaction_history_adapter, parent, false)
        return PaymentHistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
        holder.name.text = data[position].childName
        holder.amount.text = IOUtils.getFormatedAmount(context, data[position].amount, forUserId)
        // The stored date string is parsed by DateUtils and printed again as day-month-year with
        // 24-hour time including seconds.
        holder.dateAndTime.text = SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(
            DateUtils.getDateFromString(data[position].date)
        )
        holder.status.text = data[position].status

        // The avatar is generated again on every bind rather than cached, from the short form of
        // childName together with the row position.
        val bitmap = BitmapUtils.drawTextToBitmap(
            context,
            IOUtils.getShortName(data[position].childName),
            position
        )
        val roundedBitmap = BitmapUtils.getRoundedCornerBitmap(bitmap, 200)

        holder.image.setImageBitmap(roundedBitmap)
    }

    fun updateData(newData: ArrayList<PaymentHistory>) {
        // The diff must be computed before clearing, because DiffCallBack holds this.data itself
        // as its old list; clearing first would leave an empty old list and report every row as
        // inserted.
        val result = DiffUtil.calculateDiff(DiffCallBack(this.data, newData))
        this.data.clear().also {
            this.data.addAll(newData)
        }
        // Dispatching only after the refill keeps getItemCount in line with the notifications
        // RecyclerView receives.
        result.dispatchUpdatesTo(this)
    }

    inner class PaymentHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val image = view.findViewById<ImageView>(R.id.imgProfile)!!
        val name = view.findViewById<TextView>(R.id.name)!!
        val dateAndTime = view.findViewById<TextView>(R.id.dateAndTime)!!
        val status = view.findViewById<TextView>(R.id.status)!!
        val amount = view.findViewById<TextView>(R.id.amount)!!
        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // adapterPosition is NO_POSITION (-1) for a holder that was removed or not yet laid
            // out, and data[-1] would throw.
            if (position == RecyclerView.NO_POSITION) return
            onItemClick?.invoke(data[position])
        }
    }

    var onItemClick: ((PaymentHistory) -> Unit)? = null

    //Diff Utils Callback for keeping track of update on the dataset.
    inner class DiffCallBack(
        private var oldList: ArrayList<PaymentHistory>,
        private var newList: ArrayList<PaymentHistory>
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Rows are the same item when transactionId matches. The whole record is then compared
         * with equals to decide whether the row needs rebinding.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].transactionId == newList[newItemPosition].transactionId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * Shuffled once when the adapter is created, so the colour order can differ between adapter
     * instances.
     */
    val colors = arrayListOf<String>(
        "#2196f3",
        "#ab003c",
        "#b28704",
        "#009688",
        "#2c387e"
    ).apply {
        shuffle()
    }
}
