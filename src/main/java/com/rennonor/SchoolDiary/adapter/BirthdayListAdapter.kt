package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.databinding.ChildrenByGradeListItemBinding
import com.rennonor.SchoolDiary.databinding.ViewListDateHeaderBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.squareup.picasso.Picasso

/** A row of the birthday list: a date header or a child. */
interface IChildrenBirthday

/** The birthday date that heads the children born on it. */
class DateHeader(val date: String) : IChildrenBirthday

/** A child whose birthday falls on the date of the header above. */
class UserDetailsItem(val child: Child) : IChildrenBirthday

/**
 * Birthday list: each date header is followed by the children born on that day, with their name,
 * grade and photo (or initials).
 */
class BirthdayListAdapter(val context: Context, private val items: ArrayList<IChildrenBirthday>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HeaderHolder(val binding: ViewListDateHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class ChildHolder(val binding: ChildrenByGradeListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = if (items[position] is DateHeader) 0 else 1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) HeaderHolder(ViewListDateHeaderBinding.inflate(inflater, parent, false))
        else ChildHolder(ChildrenByGradeListItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is HeaderHolder && item is DateHeader) {
            holder.binding.headerText.text = item.date
        } else if (holder is ChildHolder && item is UserDetailsItem) {
            val child = item.child
            val name = listOfNotNull(child.firstName, child.middleName, child.lastName).joinToString(" ")
            holder.binding.textName.text = name
            holder.binding.textRole.text = child.grade?.let { "${it.name ?: ""} ${it.sectionName ?: ""}".trim() } ?: ""
            Picasso.get().cancelRequest(holder.binding.imgProfile)
            holder.binding.imgProfile.setImageBitmap(
                BitmapUtils.getRoundedCornerBitmap(
                    BitmapUtils.drawTextToBitmap(context, IOUtils.getShortName(name), position), 200
                )
            )
            if (!child.imageUrl.isNullOrEmpty()) {
                Picasso.get().load(child.imageUrl).into(holder.binding.imgProfile)
            }
        }
    }
}
