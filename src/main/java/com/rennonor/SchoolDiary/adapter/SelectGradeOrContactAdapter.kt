/*
 * A RecyclerView adapter that shows either contacts or grades as checkable rows, chosen by
 * isContact, and keeps the ids of checked rows in selectedContacts. dataSource holds every item,
 * while filteredData holds the rows on screen and is replaced whenever ItemFilter publishes a
 * result. Tapping a row toggles its id and reports through onClick. setAllChecked adds or removes
 * every visible id and reports through onSelectAllStateChanged. onBindViewHolder copies
 * selectedContacts into the checkboxes and turns select-all off when it binds an unchecked contact
 * row.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Grade
import com.rennonor.SchoolDiary.pojo.MyContact
import com.rennonor.SchoolDiary.util.BitmapUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger

import java.util.Locale

class SelectGradeOrContactAdapter(
    val context: Context,
    var dataSource: ArrayList<Any>,
    var isContact: Boolean,
) :
    RecyclerView.Adapter<SelectGradeOrContactAdapter.ViewHolder>() {
    /**
     * Holds contact or grade ids as Long. Filtering does not touch it, so ids of rows hidden by
     * the filter stay selected.
     */
    var selectedContacts: ArrayList<Long> = arrayListOf()
    var onClick: ((selectedContacts: ArrayList<Long>) -> Unit)? = null
    val filter: Filter
        get() = mFilter

    /**
     * Starts as the same list object as dataSource. After the first filter run it is a separate
     * list built by performFiltering.
     */
    private var filteredData: ArrayList<Any> = dataSource
    var onSelectAllStateChanged: ((allChecked: Boolean, selectedContacts: ArrayList<Long>) -> Unit)? =
        null
    /**
     * Set by setAllChecked and cleared in onBindViewHolder once an unchecked contact row is bound.
     */
    private var isAllChecked: Boolean = false


    /**
     * Acts only on the rows currently shown. For example, with visible ids 3 and 5 and selection
     * [1, 3], checking all gives [1, 3, 5] and unchecking all gives [1]. The casts assume every
     * row matches isContact.
     */
    public fun setAllChecked(allChecked: Boolean) {
        this.isAllChecked = allChecked
        if (allChecked) {
            if (isContact) {
                val ids = filteredData.map { (it as MyContact).id }
                // Ids that are already selected are skipped, so an id is never added twice.
                selectedContacts.addAll((ids.filter { !selectedContacts.contains(it) }))
                Logger.logger("selectedContacts ${selectedContacts.size}")
            } else {
                val ids = filteredData.map { (it as Grade).id }
                selectedContacts.addAll((ids.filter { !selectedContacts.contains(it) }))
            }
        } else {

            if (isContact) {
                selectedContacts.removeAll { id ->
                    filteredData.any { (it as MyContact).id == id }
                }
            } else {
                selectedContacts.removeAll { id ->
                    filteredData.any { (it as Grade).id == id }
                }
            }

        }
        // The listener gets the adapter's own list, so later toggles also change what it holds.
        onSelectAllStateChanged?.invoke(allChecked, selectedContacts)
        // Rebinds every row so that each visible checkbox reflects the new selection.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.grade_recipient_item, parent,
                false)
        val viewHolder = ViewHolder(view)
        // The listener is attached once per holder and reads the row's current adapter position at
        // click time, so it follows the holder when it is rebound.
        viewHolder.itemView.setOnClickListener {
            when (val model: Any = filteredData.get(viewHolder.adapterPosition)) {
                is MyContact -> {
                    // The checkbox and the selected ids are flipped together, so the row stays in
                    // step with selectedContacts without a rebind.
                    if (selectedContacts.contains(model.id)) {
                        viewHolder.checkBox.isChecked = false
                        selectedContacts.remove(model.id)

                    } else {
                        viewHolder.checkBox.isChecked = true
                        selectedContacts.add(model.id)
                    }
                }
                is Grade -> {
                    if (selectedContacts.contains(model.id)) {
                        viewHolder.checkBox.isChecked = false
                        selectedContacts.remove(model.id)

                    } else {
                        viewHolder.checkBox.isChecked = true
                        selectedContacts.add(model.id)
                    }
                }
            }
            // Fires after every toggle. It does not change isAllChecked.
            onClick?.invoke(selectedContacts)
            Logger.logger("position adapter = " + viewHolder.adapterPosition,
                "selectedContacts " + selectedContacts.size)
        }
        return viewHolder
    }

    /**
     * Each position gets its own view type, so RecyclerView never hands a holder from one position
     * to a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when (val model: Any = filteredData.get(position)) {
            is MyContact -> {
                viewHolder.textName.text =
                    if (model.firstName != null) "${model.firstName} ${model.lastName ?: ""}" else ""
                // Draws a text avatar first, with corners rounded by 200, so the row shows
                // something until a remote image arrives.
                viewHolder.profilePic.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(
                    BitmapUtils.drawTextToBitmap(
                        context,
                        IOUtils.getShortName(model.firstName + " " + model.lastName),
                        position), 200))
                // The subtitle shows childrenDetails if present, otherwise role, otherwise the
                // view's height is set to 0.
                if (model.childrenDetails != null && !TextUtils.isEmpty(model.childrenDetails)) {
                    viewHolder.textRole.text = model.childrenDetails
                } else if (model.role != null && !TextUtils.isEmpty(model.role)) {
                    viewHolder.textRole.text = model.role
                } else {
                    viewHolder.textRole.height = 0
                }
                // A rebound holder drops the previous row's load, so its late picture cannot
                // replace this row's avatar.
                (viewHolder.profilePic.tag as? Target)?.let { Picasso.get().cancelRequest(it) }
                // The Target is also stored in the view's tag. Picasso keeps only a weak reference
                // to targets, so the tag keeps this one alive, and the next bind can cancel it.
                model.imageUrl.also { imageUrl ->
                    if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                        Picasso.get()
                            .load(imageUrl)
                            .into(object : Target {
                                override fun onBitmapLoaded(
                                    bitmap: Bitmap?,
                                    from: Picasso.LoadedFrom?,
                                ) {
                                    viewHolder.profilePic.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(
                                        bitmap,
                                        200))
                                }

                                // When the load fails, the drawn text avatar stays in place.
                                override fun onBitmapFailed(
                                    e: java.lang.Exception?,
                                    errorDrawable: Drawable?,
                                ) {
                                }

                                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                            }.also { viewHolder.profilePic.tag = it })
                    }
                }
                try {
                    viewHolder.checkBox.isChecked = selectedContacts.contains(model.id)
                    // If select-all is on and this contact is not selected, select-all is switched
                    // off and the listener is told. Grade rows do not do this.
                    if (isAllChecked && !viewHolder.checkBox.isChecked) {
                        onSelectAllStateChanged?.invoke(false, selectedContacts)
                        isAllChecked = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is Grade -> {
                // The grade avatar is drawn from the first character of the grade name.
                viewHolder.profilePic.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(
                    BitmapUtils.drawTextToBitmap(context, "" + model.name.get(0), position),
                    200))

                viewHolder.textName.setText("${model.name} ${model.sectionName}")
                try {
                    viewHolder.checkBox.isChecked = selectedContacts.contains(model.id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Counts only the rows that pass the filter, not all of dataSource.
     */
    override fun getItemCount(): Int {
        return filteredData.size
    }

    public inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var textName: TextView = view.findViewById<TextView>(R.id.textName)!!
        var textRole: TextView = view.findViewById<TextView>(R.id.textRole)!!
        var checkBox: CheckBox = view.findViewById<CheckBox>(R.id.selectContact)!!
        var profilePic: ImageView = view.findViewById<ImageView>(R.id.imgProfile)!!
    }

    /**
     * The `filter` property returns this one instance every time.
     */
    private val mFilter: ItemFilter = ItemFilter()

    private inner class ItemFilter : android.widget.Filter() {
        // Android's Filter calls this on a worker thread. The match is a case-insensitive
        // substring test against "first last" for contacts or "name section" for grades, always
        // searching the full dataSource. An empty constraint keeps every item. For example, "AN"
        // becomes "an" and keeps "Anna Lee". Items of any other type are dropped.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString().lowercase(Locale.getDefault())
            val results = FilterResults()

            val nlist = ArrayList<Any>()

            for (model in dataSource) {
                when (model) {
                    is MyContact -> {
                        val contactName =
                            "${model.firstName} ${model.lastName}".lowercase(Locale.getDefault())
                        if (contactName.contains(filterString)) {
                            nlist.add(model)
                        }
                    }

                    is Grade -> {
                        val contactName =
                            "${model.name} ${model.sectionName}".lowercase(Locale.getDefault())
                        if (contactName.contains(filterString)) {
                            nlist.add(model)
                        }
                    }
                }
            }
            // The results carry a fresh list, so dataSource itself is never reordered or trimmed.
            results.values = nlist
            results.count = nlist.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the main thread. It swaps in the filtered list and rebinds all rows, and
            // selectedContacts is kept as it was.
            filteredData = results.values as ArrayList<Any>
            notifyDataSetChanged()
        }

    }
}
