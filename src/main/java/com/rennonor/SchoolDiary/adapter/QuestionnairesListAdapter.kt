/*
 * Lists questionnaires with a title and a formatted valid-until date, and wires view, edit and
 * delete actions to the callbacks. In parent mode, edit and delete are hidden and both the row and
 * the view button open the item; otherwise each button fires its own callback. Buttons are set up
 * once per holder at creation, using the constructor flags and the stored role of the logged-in
 * user, while binding only fills in text and may hide edit.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.rey.material.widget.Button
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse

import java.text.SimpleDateFormat

class QuestionnairesListAdapter(var dataSource: ArrayList<QuestionnaireResponse>, val context: Context, var isParent: Boolean, var isActiveQuiz: Boolean, var type: String, var timeZoneOffset: Int?) : RecyclerView.Adapter<QuestionnairesListAdapter.ViewHolder>() {

    /**
     * Each callback receives the item at the holder's position at click time, and when a callback
     * is null the click does nothing.
     */
    var onDeleteButtonClick: ((QuestionnaireResponse) -> Unit)? = null
    var onEditButtonClick: ((QuestionnaireResponse) -> Unit)? = null
    var onViewButtonClick: ((QuestionnaireResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.questionnaires_list_item, parent, false)

        val vh = ViewHolder(v)

        if (isParent) {
            vh.editBtn.visibility = View.GONE
            vh.deleteBtn.visibility = View.GONE
            vh.itemView.setOnClickListener { onViewButtonClick?.invoke(dataSource[vh.adapterPosition]) }
            vh.textViewView.setOnClickListener { onViewButtonClick?.invoke(dataSource[vh.adapterPosition]) }
        } else {
            vh.textViewView.setOnClickListener { onViewButtonClick?.invoke(dataSource[vh.adapterPosition]) }
            vh.editBtn.setOnClickListener { onEditButtonClick?.invoke(dataSource[vh.adapterPosition]) }
            vh.deleteBtn.setOnClickListener { onDeleteButtonClick?.invoke(dataSource[vh.adapterPosition]) }
        }

        // The role is compared ignoring case, so "User" also matches, and the !! throws if no role
        // is stored. For an active quiz, this role sees "Take the " plus type, for example "Take
        // the survey", while other roles only have the button made visible.
        val userRole = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId()).userRole!!
        if (userRole.equals("user", true)) {
            if (isActiveQuiz) vh.textViewView.text = "Take the $type"

        } else if (isActiveQuiz) vh.textViewView.visibility = View.VISIBLE

        return vh
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var titleTextView = view.findViewById(R.id.title) as TextView
        var validityTextView = view.findViewById(R.id.validity) as TextView
        var editBtn = view.findViewById(R.id.editBtn) as Button
        var deleteBtn = view.findViewById(R.id.deleteBtn) as ImageView
        var textViewView = view.findViewById(R.id.textViewView) as Button
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val model = dataSource[position]
        
        // Edit is hidden here but never made visible again. Because getItemViewType gives each
        // position its own type, a holder is only reused for that same position.
        if(dataSource[position].isUtilized) {
            holder.editBtn.visibility= View.GONE
        }

        holder.titleTextView.text = model.title
        val date = model.validTill
        // The pattern gives an abbreviated weekday and month and an unpadded day, then the comma
        // and the year exactly where the pattern places them.
        val sdf = SimpleDateFormat("EEE, MMM d ,yyyy")

        holder.validityTextView.text = ContextCompat.getString(context, R.string.valid) + " " + sdf.format(date) + ""

    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
