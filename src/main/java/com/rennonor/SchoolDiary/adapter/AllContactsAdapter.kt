/*
 * Shows a mixed list of Child and MyContact entries as rows, each with a name, a second text line,
 * a generated rounded avatar and a checkbox. The canOnlyView flag picks between two modes. In
 * read-only mode the checkbox is hidden and the role reads "User". In selection mode, tapping a
 * row adds or removes that entry in selectedContacts, and binding sets each checkbox from that
 * same list. The list is changed in place, so any other holder of that reference sees the current
 * selection.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MyContact
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger

/**
 * Entries that are neither Child nor MyContact bind nothing and ignore taps. selectedContacts may
 * be null only when canOnlyView is true, because the tap handler dereferences it with !!.
 */
class AllContactsAdapter(
    val context: Context,
    var dataSource: ArrayList<Any>,
    private val canOnlyView: Boolean,
    var selectedContacts: ArrayList<Any>?
) :
    RecyclerView.Adapter<AllContactsAdapter.ViewHolder>() {

    /**
     * The tap listener is attached once per holder and reads adapterPosition on every tap, so it
     * acts on the row the holder currently shows, not the row it was first created for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.all_contacts_list_item, parent, false)
        val viewHolder = ViewHolder(v)
        if (canOnlyView) {
            viewHolder.checkBox.visibility = View.GONE
        } else {
            // Toggle the tapped contact in or out of the selection
            viewHolder.itemView.setOnClickListener {
                // Membership is tested by id within the same type, so a Child and a MyContact that
                // share an id never count as each other. The checkbox is flipped here directly, so
                // the row updates without waiting for a rebind.
                if (dataSource[viewHolder.adapterPosition] is Child) {
                    val teacherForContact =
                        dataSource[viewHolder.adapterPosition] as Child
                    if (selectedContacts!!.filterIsInstance<Child?>()
                            .any { it?.id == teacherForContact.id }
                    ) {
                        viewHolder.checkBox.isChecked = false
                        selectedContacts!!.remove(dataSource[viewHolder.adapterPosition])
                    } else {
                        viewHolder.checkBox.isChecked = true
                        selectedContacts!!.add(dataSource[viewHolder.adapterPosition])
                    }
                } else if (dataSource[viewHolder.adapterPosition] is MyContact) {
                    val myContacts =
                        dataSource[viewHolder.adapterPosition] as MyContact
                    if (selectedContacts!!.filterIsInstance<MyContact?>()
                            .any { it?.id == myContacts.id }
                    ) {
                        viewHolder.checkBox.isChecked = false
                        selectedContacts!!.remove(dataSource[viewHolder.adapterPosition])
                    } else {
                        viewHolder.checkBox.isChecked = true
                        selectedContacts!!.add(dataSource[viewHolder.adapterPosition])
                    }
                }
                Logger.logger(
                    "position adapter = " + viewHolder.adapterPosition,
                    "selectedContacts " + selectedContacts?.size
                )
            }
        }
        return viewHolder
    }

    /**
     * Binding branches on the entry's runtime type. The read-only branch uses a fixed role text.
     * The selection branch builds the role line from related data and restores the checkbox from
     * selectedContacts.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (dataSource[position] is Child) {
            val teacherForContact = dataSource[position] as Child
            if (canOnlyView) {
                // When the last name is non-blank, the label and the avatar text both use "first
                // last". Otherwise only the first name feeds both.
                if (!teacherForContact.lastName.isNullOrBlank()) {
                    holder.textName.text =
                        teacherForContact.firstName + " " + teacherForContact.lastName
                    holder.profilePic.setImageBitmap(
                        BitmapUtils.getRoundedCornerBitmap(
                            BitmapUtils.drawTextToBitmap(
                                context,
                                IOUtils.getShortName((teacherForContact.firstName + " " + teacherForContact.lastName)),
                                position
                            ), 200
                        )
                    )
                } else {
                    holder.profilePic.setImageBitmap(
                        BitmapUtils.getRoundedCornerBitmap(
                            BitmapUtils.drawTextToBitmap(
                                context,
                                IOUtils.getShortName(teacherForContact.firstName),
                                position
                            ), 200
                        )
                    )
                    holder.textName.text = teacherForContact.firstName
                }

                holder.textRole.text = "User"

            } else {
                // In selection mode the avatar text always comes from first plus last name,
                // whichever parts the label ends up showing.
                holder.profilePic.setImageBitmap(
                    BitmapUtils.getRoundedCornerBitmap(
                        BitmapUtils.drawTextToBitmap(
                            context,
                            IOUtils.getShortName((teacherForContact.firstName + " " + teacherForContact.lastName)),
                            position
                        ), 200
                    )
                )
                // Only the first non-blank value among firstName, lastName and grade.name is
                // shown. For example, a blank first name with last name "Lee" gives "Lee".
                var username = ""
                if (teacherForContact.firstName.isNullOrBlank().not()) {
                    username += teacherForContact.firstName
                } else if (teacherForContact.lastName.isNullOrBlank().not()) {
                    username += teacherForContact.lastName
                } else if (teacherForContact.grade.name.isNullOrBlank().not()) {
                    username += teacherForContact.grade.name
                }
                holder.textName.text = username
                // The role line is the parent's first name or, failing that, the parent's last
                // name, joined around a single space. A parent first name "Ann" gives "Ann ", and
                // a parent with only the last name "Lee" gives " Lee".
                var roleOfChild = ""
                var parentLastName = ""
                if (teacherForContact.parent.firstName.isNullOrBlank().not()) {
                    roleOfChild = teacherForContact.parent.firstName
                } else if (teacherForContact.parent.lastName.isNullOrBlank().not()) {
                    parentLastName = teacherForContact.parent.lastName
                }
                holder.textRole.text = roleOfChild + " " + parentLastName
                // If selectedContacts is null, the !! throws. The exception is caught and printed,
                // and the checkbox keeps whatever state the holder already had.
                try {
                    holder.checkBox.isChecked =
                        (selectedContacts?.filterIsInstance<Child?>()
                            ?.any { it?.id == teacherForContact.id })!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (dataSource[position] is MyContact) {
            val myContacts = dataSource[position] as MyContact
            if (canOnlyView) {
                // This mirrors the Child read-only branch: use "first last" when the last name is
                // non-blank, otherwise the first name alone.
                if (myContacts.lastName.isNullOrBlank().not()) {
                    holder.textName.text =
                        myContacts.firstName + " " + myContacts.lastName
                    holder.profilePic.setImageBitmap(
                        BitmapUtils.getRoundedCornerBitmap(
                            BitmapUtils.drawTextToBitmap(
                                context,
                                IOUtils.getShortName((myContacts.firstName + " " + myContacts.lastName)),
                                position
                            ), 200
                        )
                    )
                } else {
                    holder.textName.text = myContacts.firstName
                    holder.profilePic.setImageBitmap(
                        BitmapUtils.getRoundedCornerBitmap(
                            BitmapUtils.drawTextToBitmap(
                                context,
                                IOUtils.getShortName((myContacts.firstName)),
                                position
                            ), 200
                        )
                    )
                }
                holder.textRole.text = "User"


            } else {
                // The label drops the last name when it is blank, but the avatar below is still
                // drawn from first plus last name.
                if (myContacts.lastName.isNullOrBlank().not()) {
                    holder.textName.text =
                        myContacts.firstName + " " + myContacts.lastName
                } else {
                    holder.textName.text = myContacts.firstName
                }
                holder.profilePic.setImageBitmap(
                    BitmapUtils.getRoundedCornerBitmap(
                        BitmapUtils.drawTextToBitmap(
                            context,
                            IOUtils.getShortName((myContacts.firstName + " " + myContacts.lastName)),
                            position
                        ), 200
                    )
                )
                // Children details take priority over role. When both are empty, the role view's
                // height is set to 0 to collapse that line.
                if (!(myContacts.childrenDetails.isNullOrEmpty()) && !(TextUtils.isEmpty(myContacts.childrenDetails))) {
                    holder.textRole.text = myContacts.childrenDetails
                } else if (!(myContacts.role.isNullOrEmpty()) && !(TextUtils.isEmpty(myContacts.role))) {
                    holder.textRole.text = myContacts.role
                } else {
                    holder.textRole.height = 0
                }
                try {
                    // This uses the same id-within-type match as the tap handler, so the bound
                    // checkbox state agrees with what a tap would toggle.
                    holder.checkBox.isChecked =
                        (selectedContacts?.filterIsInstance<MyContact?>()
                            ?.any { it?.id == myContacts.id })!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Every position reports its own view type. RecyclerView pools holders by type, so a holder is
     * only reused for the same position. Per-row changes such as a zero role height therefore stay
     * on that row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    //provide a reference to the views for each data item
    //complex data items may need more than one view per item, and
    //you provide access to all the views for a data item in a view holder
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var textName: TextView
        var textRole: TextView
        var checkBox: CheckBox
        var profilePic: ImageView

        /**
         * Each lookup is forced with !!, so the inflated layout must contain all four ids or
         * holder creation throws.
         */
        init {
            textName = view.findViewById<TextView>(R.id.textName)!!
            textRole = view.findViewById<TextView>(R.id.textRole)!!
            checkBox = view.findViewById<CheckBox>(R.id.selectContact)!!
            profilePic = view.findViewById<ImageView>(R.id.imgProfile)!!

        }
    }

}
