package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.pojo.Concern
import com.rennonor.SchoolDiary.pojo.MessageConcern
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.Logger

class ParentConcernAdapter(
    private val context: Context,
    private var concernList: java.util.ArrayList<Concern>,
    val clickListener: IparentConcen
) :
    RecyclerView.Adapter<ParentConcernAdapter.ParentConcernViewHolder>() {

    private lateinit var concernIdList: ArrayList<Long>
    private lateinit var concernfullList: java.util.ArrayList<Concern>
    private var uniqueConcernId: java.util.ArrayList<Long>? = null
    private var concernIdMessageList: java.util.ArrayList<Long>? = null
    var isClickable: Boolean = true
    private var loggedInUserId = AppRennonor.getLoggedInUserId()
    private lateinit var prefs: UserPreferenceManager

    private lateinit var messages: ArrayList<MessageConcern>

    fun updateList(concerns: java.util.ArrayList<Concern>) {
        messages = java.util.ArrayList()
        concernList = concerns
        concernfullList = java.util.ArrayList(concerns)
        notifyDataSetChanged()
    }

    fun updateUnreadStatus(unreadConcern: java.util.ArrayList<Long>) {
        concernIdList = java.util.ArrayList()
        concernIdList.addAll(unreadConcern)
        uniqueConcernId = java.util.ArrayList()
        concernIdMessageList= java.util.ArrayList()

        Log.d("ParentConcernViewModel", "unreadConcern==2=" + concernIdList.toJson())
    }

    fun updateUnreadMessageStatus(concernId: ArrayList<Long>) {
        concernIdMessageList= java.util.ArrayList()
        concernIdMessageList!!.addAll(concernId)

        Log.d("ParentConcernViewModel", "unreadConcern==21==" + concernId.toJson())

    }


    fun updateMessageList(messageList: java.util.ArrayList<MessageConcern>) {
        this.messages = messageList
    }

    fun clickable(isClickable: Boolean) {
        this.isClickable = isClickable
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: ParentConcernViewHolder) {
        super.onViewRecycled(holder)
        holder.lastComments.text = ""
        holder.message.text = ""
        holder.category.text = ""
        holder.assignTo.text = ""
        holder.monthDeadline.text = ""
        holder.dateDeadline.text = ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentConcernViewHolder {
        prefs = UserPreferenceManager.forUser(loggedInUserId, context)
        return ParentConcernViewHolder(
            LayoutInflater.from(context).inflate(R.layout.parent_concern_layout, null, false)
        )
    }

    override fun onBindViewHolder(holder: ParentConcernViewHolder, posistion: Int) {
        val concernObj = concernList[posistion]

        holder.layout.setOnClickListener {
            clickListener.clicked(concernObj, posistion)
        }

        if (prefs.userRole!!.equals("user", ignoreCase = true)) {
            holder.message.maxLines = 2
            holder.lastComments.maxLines = 2
        }

        val createdon = DateUtils.getDate(concernObj.getCreatedOn(), false)
        val updatedon = DateUtils.getDate(concernObj.getUpdatedOn(), false)
        val dateOnly = DateUtils.getDateOnly(concernObj.getDeadline(), false)
        val month = DateUtils.getMonth(concernObj.getDeadline(), false)

        holder.updatedOn.text = updatedon
        holder.dateDeadline.text = dateOnly
        holder.monthDeadline.text = month

            if (concernIdMessageList==null)
                concernIdMessageList=java.util.ArrayList()

        concernIdMessageList?.let {
            if (it.size>0){
                if (concernIdMessageList!!.contains(concernObj.getId())){
                    holder.greenImage.visibility=View.VISIBLE

                }else
                    holder.greenImage.visibility=View.GONE
            }else
                holder.greenImage.visibility=View.GONE
        }


        if (null != concernObj.getInitialMessage()) {
            holder.message.text = concernObj.getInitialMessage().getText().toString()
        }
        holder.subcategory.text = concernObj.getSubCategoryName()
        holder.category.text = concernObj.getCategoryName()

        if (prefs.userRole!!.equals("user", ignoreCase = true)) {
            var name: String? = null
            if (concernObj.getAssignedTo() != null) {

                for (i in 0 until concernObj.getAssignedTo().size) {
                    val isPrimary = concernObj.getAssignedTo().get(i).primary
                    if (isPrimary)
                        name = concernObj.getAssignedTo().get(i).name
                }
            }
            if (name != null)
                holder.assignTo.text = name
            holder.textAssign.text = "Assigned to"
        } else {
            holder.assignTo.text = concernObj.getChildDetails().getChildName()
            holder.textAssign.text = "Created for"
        }

        try{
            val remaningDate = DateUtils.getDaysfromDates(concernObj.getDeadline())
            if (remaningDate < 0 && concernObj.getLevel() == 0) {
                holder.dateDeadline.setTextColor(context.getResources().getColor(com.divyanshu.draw.R.color.color_red))
                holder.monthDeadline.setTextColor(context.getResources().getColor(com.divyanshu.draw.R.color.color_red))
                Logger.logger("remaningDateIs==" +remaningDate + "RED" +concernObj.getInitialMessage()?.getText())
            } else if (remaningDate < 3 && concernObj.getLevel() == 0) {
                holder.dateDeadline.setTextColor(context.getResources().getColor(com.divyanshu.draw.R.color.color_orange))
                holder.monthDeadline.setTextColor(context.getResources().getColor(com.divyanshu.draw.R.color.color_orange))
                Logger.logger("remaningDateIs==" + remaningDate + "ORANGE" +concernObj.getInitialMessage()?.getText())

            } else if (remaningDate >= 3 && concernObj.getLevel() == 0) {
                holder.dateDeadline.setTextColor(context.getResources().getColor(R.color.green))
                holder.monthDeadline.setTextColor(context.getResources().getColor(R.color.green))
                Logger.logger("remaningDateIs==" + remaningDate + "Gren" +concernObj.getInitialMessage()?.getText())
            } else if (concernObj.getLevel()!=0){
                holder.dateDeadline.setTextColor(context.getResources().getColor(com.divyanshu.draw.R.color.color_escalated))
                holder.monthDeadline.setTextColor(context.getResources().getColor(com.divyanshu.draw.R.color.color_escalated))
            }
        }catch (e:NumberFormatException) {
            // unparsable deadline: keep the default colours
        }
        for (idx in messages.indices) {
            if (concernObj.getId() == messages[idx].concernId)
                holder.lastComments.text = messages[idx].text
        }

        if (isClickable) {
            holder.layout.isClickable = true
            holder.layout.isFocusable = true
        } else {
            holder.layout.isClickable = false
            holder.layout.isFocusable = false
        }
    }

    override fun getItemCount(): Int {
        return concernList.size
    }

    class ParentConcernViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var message: TextView = itemView.findViewById(R.id.tv_details)
        var lastComments: TextView = itemView.findViewById(R.id.tv_comments)
        var dateDeadline: TextView = itemView.findViewById(R.id.tv_date)
        var monthDeadline: TextView = itemView.findViewById(R.id.tv_month)
        var assignTo: TextView = itemView.findViewById(R.id.value_assign)
        var category: TextView = itemView.findViewById(R.id.tv_categoryName)
        var subcategory: TextView = itemView.findViewById(R.id.tv_subcategory)
        var updatedOn: TextView = itemView.findViewById(R.id.value_updatedOn)
        var layout: CardView = itemView.findViewById(R.id.card_layout)
        var textAssign: TextView = itemView.findViewById(R.id.tv_assign)
        var viewUpdatedOn: TextView = itemView.findViewById(R.id.tv_updated_on)
        var unreadStatus: View = itemView.findViewById(R.id.unread_view)
        var greenImage: ImageView = itemView.findViewById(R.id.image_color_green)
    }


    interface IparentConcen {
        fun clicked(concernList: Concern, position: Int)
    }

    val filterList = object : Filter() {
        override fun performFiltering(constraint: CharSequence): Filter.FilterResults? {
            val charSequence: String = constraint.toString()
            val filteredList = java.util.ArrayList<Concern>()
            if (charSequence.length == 0) {
                filteredList.addAll(concernfullList)
            } else {
                val filterPattern = charSequence.lowercase().trim { it <= ' ' }
                for (concern in concernfullList) {
                    if (concern.getInitialMessage()?.getText()?.lowercase()?.contains(filterPattern) == true || concern.getSubCategoryName()
                            .lowercase().contains(filterPattern) ||
                        concern.getCategoryName().lowercase()
                            .equals(filterPattern) || concern.getChildDetails().getChildName()
                            .lowercase().contains(filterPattern)
                    ) {
                        filteredList.add(concern)
                    }
                }
            }
            val filterResults: FilterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            concernList.clear()
            val filterConcernList = filterResults.values as? java.util.ArrayList<Concern>
            if (filterConcernList != null) {
                concernList.addAll(filterConcernList)
            }
            notifyDataSetChanged()
        }
    }

    public fun getFilter(): Filter {
        return filterList
    }

}
