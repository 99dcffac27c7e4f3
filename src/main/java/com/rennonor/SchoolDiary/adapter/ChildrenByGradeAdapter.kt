/*
 * Lists children, each row showing the child's full name, a line with the parent's name and a
 * round avatar, and passes the tapped row's Child to onItemClick. Binding first draws a round
 * initials bitmap into the avatar. If the child has an image URL, Picasso then loads that image
 * and swaps it in when it arrives. Every position is its own view type, so a holder is never
 * reused for a different position.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger

class ChildrenByGradeAdapter(val context: Context, var dataSource: ArrayList<Child>) :
    RecyclerView.Adapter<ChildrenByGradeAdapter.ViewHolder>() {

    var onItemClick: ((Child) -> Unit)? = null


    /**
     * Since RecyclerView recycles holders only within a view type, returning the position means a
     * holder, and any late image load into it, only ever serves one position.
     */
    override fun getItemViewType(position: Int): Int {//each position gets its own view type
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.children_by_grade_list_item, parent, false) //inflate the list item layout
        val holder = ViewHolder(view)

        // The listener is attached once per holder and reads adapterPosition at click time, so it
        // resolves the row's current position rather than the one at creation.
        holder.itemView.setOnClickListener{
            onItemClick?.invoke(dataSource[holder.adapterPosition])
            Logger.logger("position adapter = ${holder.adapterPosition}")
        }

        return holder
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = dataSource[position]

        FontUtils.setFont(
            context,
            holder.textName,
            FontUtils.MYRIADPRO_SEMIBOLD,
            FontUtils.FONT_SIZE_LARGE
        )

        FontUtils.setFont(
            context,
            holder.textRole,
            FontUtils.MYRIADPRO_REGULAR,
            FontUtils.FONT_SIZE_LARGE
        )

        // Built from the first name (empty when null) plus the middle and last names, each added
        // with a leading space only when not null. For example, "Ana", null and "Ruiz" give "Ana
        // Ruiz".
        var studentName = child.firstName ?: ""

        if (child.middleName != null) {
            studentName += " ${child.middleName}"
        }

        if (child.lastName != null) {
            studentName += " ${child.lastName}"
        }

        // Every occurrence of the text "null" anywhere in the assembled name becomes a space.
        studentName = studentName.replace("null", " ")

        holder.textName.text = studentName

        // The initials are taken from the first name alone when the last name is null or blank,
        // otherwise from "first last". Setting this bitmap before any download means the row
        // always shows an avatar, and it stays in place if the download fails.
        if (child.lastName.isNullOrBlank()) {
            val bitmap = BitmapUtils.drawTextToBitmap(context, IOUtils.getShortName(child.firstName), position)
            val circularBitmap = BitmapUtils.getRoundedCornerBitmap(bitmap, 200)
            holder.profilePic.setImageBitmap(circularBitmap)
        } else {
            val bitmap = BitmapUtils.drawTextToBitmap(context, IOUtils.getShortName("${child.firstName} ${child.lastName}"), position)
            val circularBitmap = BitmapUtils.getRoundedCornerBitmap(bitmap, 200)
            holder.profilePic.setImageBitmap(circularBitmap)
        }

        // Picasso holds a Target only weakly, so storing it in the view's tag keeps it reachable
        // until the bitmap arrives.
        if (!child.imageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(child.imageUrl)
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        bitmap?.let {
                            holder.profilePic.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(it, 200))
                        }
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    }
                }.also { holder.profilePic.tag = it })
        }

        // A missing parent first name becomes a single space, and a last name is appended after a
        // space when present. For example, a null first name with "Ruiz" gives two spaces then
        // "Ruiz".
        var temp = if (child.parent.firstName.isNullOrEmpty()) " " else child.parent.firstName
        temp += if (child.parent.lastName.isNullOrEmpty()) "" else " ${child.parent.lastName}"


        holder.textRole.text = temp.replace("null", " ")


    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var textName: TextView = view.findViewById(R.id.textName)
        var textRole: TextView = view.findViewById(R.id.textRole)
        var profilePic: ImageView = view.findViewById(R.id.imgProfile)
    }

}
