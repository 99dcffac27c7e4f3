/*
 * Fills each row from one stop entry and gets the children's names by looking up the entry's child
 * ids in the separate children list. The stop list can be swapped through setDialogData, while the
 * children list stays fixed for the adapter's life.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.RouteStopAlertDialogPojo

/**
 * The bus stops of the parent's children, each with its route and direction, the children who use
 * it and the radius at which the parent is alerted.
 */
class RouteStopAlertDialogAdapter(
    private val context: Context,
    private var dialogData: ArrayList<RouteStopAlertDialogPojo>,
    private val children: ArrayList<Child>
) : RecyclerView.Adapter<RouteStopAlertDialogAdapter.StopViewHolder>() {

    class StopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stopName: TextView = itemView.findViewById<TextView>(R.id.txtStopName)!!
        val routeName: TextView = itemView.findViewById<TextView>(R.id.txtRouteName)!!
        val childNames: TextView = itemView.findViewById<TextView>(R.id.txtChildNames)!!
        val alertRadius: TextView = itemView.findViewById<TextView>(R.id.txtAlertRadius)!!
    }

    /**
     * This only replaces the list; the caller has to notify the adapter before the rows change.
     */
    fun setDialogData(dialogData: ArrayList<RouteStopAlertDialogPojo>) {
        this.dialogData = dialogData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StopViewHolder(LayoutInflater.from(context).inflate(R.layout.route_stop_alert_item, parent, false))

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        val stop = dialogData[position]
        holder.stopName.text = stop.stopName
        // The out or in template is chosen by isOutRoute. A missing route name fills it with an
        // empty string.
        holder.routeName.text = context.getString(
            if (stop.isOutRoute) R.string.route_out_name else R.string.route_in_name, stop.routeName ?: ""
        )
        // Names follow the order of the children list, not the order of the ids. With ids [3, 9]
        // and children listed as 9 then 3, child 9's name comes first. Ids with no matching child
        // are skipped.
        holder.childNames.text = children.filter { stop.childrenIds.contains(it.id) }.joinToString(", ") { it.fullName ?: "" }
        holder.alertRadius.text = stop.alertRadiusText
    }

    override fun getItemCount() = dialogData.size
}
