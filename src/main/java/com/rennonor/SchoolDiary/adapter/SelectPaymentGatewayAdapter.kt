/*
 * Fills a list-style view with one row per payment gateway, showing the gateway's name beside an
 * image whose resource id comes from a parallel list at the same position. Rows reuse convertView
 * when one is passed, otherwise they are inflated, and the views are looked up and restyled on
 * every call.
 */
package com.rennonor.SchoolDiary.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.util.FontUtils

/**
 * list is indexed by the same position as paymentGatewayList, so it needs at least as many
 * entries.
 */
class SelectPaymentGatewayAdapter(private val context: Context, private val paymentGatewayList: ArrayList<UserResponse.PaymentGatewaysV2>,private val list: ArrayList<Int>) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Views are re-found on each call rather than cached in a holder, which the lint
        // suppression allows.
        @SuppressLint("ViewHolder") val view = convertView ?:(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.select_payment_gateway_adapter, parent, false)
         val paymentGatewayName = view.findViewById<TextView>(R.id.tvPaymentGatewayName)
         val paymentGatewayImg = view.findViewById<ImageView>(R.id.paymentGatewayImg)
        FontUtils.setFont(context, paymentGatewayName, FontUtils.MYRIADPRO_SEMIBOLD, FontUtils.FONT_SIZE_LARGE)
        paymentGatewayName.text = paymentGatewayList[position].paymentGateway
        paymentGatewayImg.setImageResource(list[position])
        return view
    }

    override fun getItem(position: Int): UserResponse.PaymentGatewaysV2 = paymentGatewayList[position]

    override fun getItemId(position: Int): Long = 0

    /**
     * Row count follows paymentGatewayList alone.
     */
    override fun getCount(): Int = paymentGatewayList.size
}
