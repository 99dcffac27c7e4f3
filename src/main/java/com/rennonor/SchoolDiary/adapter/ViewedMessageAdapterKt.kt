/*
 * Shows, in a RecyclerView, a flat list mixing date rows and reader rows. The view type of each
 * item is the ordinal of its IMessageViews data type. onCreateViewHolder turns that ordinal back
 * into a date or reader holder, and onBindViewHolder fills a row only when the holder and item
 * kinds agree.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.ViewListDateHeaderBinding
import com.rennonor.SchoolDiary.databinding.ViewMessageListItemBinding
import com.rennonor.SchoolDiary.models.DateHeader
import com.rennonor.SchoolDiary.models.IMessageViews
import com.rennonor.SchoolDiary.models.UserDetailsItem
import com.rennonor.SchoolDiary.util.DateUtils

/** Who read a notice-board message: a date row, then the readers of that date with their time. */
class ViewedMessageAdapterKt(private val context: Context, private val items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class DateHolder(val binding: ViewListDateHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    private class UserHolder(val binding: ViewMessageListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every item must implement IMessageViews, or this cast throws ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = (items[position] as IMessageViews).dataType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Every type but DATE gets the reader layout.
        return if (viewType == IMessageViews.DataType.DATE.ordinal)
            DateHolder(ViewListDateHeaderBinding.inflate(inflater, parent, false))
        else UserHolder(ViewMessageListItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder paired with the other kind of item is left as it was, with no error.
        if (holder is DateHolder && item is DateHeader) {
            holder.binding.headerText.text = item.date
        } else if (holder is UserHolder && item is UserDetailsItem) {
            // Null name parts are dropped, so a user with only a last name shows it with no
            // leading space.
            holder.binding.nameValue.text = listOfNotNull(item.user.firstName, item.user.lastName).joinToString(" ")
            // A read date that DateUtils can't format is shown as its raw text.
            holder.binding.seenOnValue.text = try {
                DateUtils.getWallDisplayTime(context, item.user.readDate)
            } catch (e: Exception) {
                item.user.readDate
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
