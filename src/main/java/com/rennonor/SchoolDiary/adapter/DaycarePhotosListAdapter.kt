/*
 * Shows daycare photo entries in a RecyclerView. Entries with exactly one media item use one row
 * layout, and entries with zero or several items use another. Each bind loads thumbnails,
 * preferring a local file over the thumbnail URL, and shows the hashtags. It also titles the row
 * with the adapter's child name plus how many other children share the entry's group. Tapping a
 * row opens a preview screen, and tapping the title lists the group's children. A long press
 * offers deletion, either as a plain confirmation when the group has one child or as a
 * this-child-or-all choice otherwise. The fields childIds and totalCount are shared between calls:
 * every bind, long press and title tap overwrites childIds, and the long-press handler sets
 * totalCount just before the multi-child dialog reads it.
 */
package com.rennonor.SchoolDiary.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.rey.material.widget.RadioButton
import com.squareup.picasso.Picasso
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.activity.v2.DaycarePhotosPreviewActivity
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.fragments.DaycareEntryAssignChildrenBottomSheet
import com.rennonor.SchoolDiary.pojo.DaycareMediaRequest
import com.rennonor.SchoolDiary.pojo.DaycarePhotos
import com.rennonor.SchoolDiary.tasks.DaycareTask
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.StorageUtil

import java.io.File

class DaycarePhotosListAdapter(private val context: Context, private val daycarePhotos: ArrayList<DaycarePhotos>, private val childId: Long, private val fragmentManager: FragmentManager, private val loggedInUserId: Long): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Looks up which children belong to a group and deletes group entries, either for one child or
     * for all of them.
     */
    private val daycareTask: DaycareTask = (AppRennonor.getAppContext() as AppRennonor).dataTasksComponent.daycareTask
    /**
     * Holds only the result of the most recent group lookup, so no caller should expect it to
     * match any particular row.
     */
    private lateinit var childIds: ArrayList<Long>
    /**
     * Base directory under which loadImage looks for locally stored copies of media files.
     */
    private val root = StorageUtil.getExternalFilesDir().path
    private var totalCount = 0
    /**
     * Fetched again on each access for the logged-in user instead of being cached in the adapter.
     */
    private val db: SqliteHelper.DatabaseHandler
        get() = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper

    /**
     * Both holder types implement this, so listeners and the hashtag and title binding can be
     * written once without checking which layout was inflated.
     */
    interface ImageViewHolder {
        var container: ConstraintLayout
        var textMessage: TextView
        var hashTagsContainer: RelativeLayout
        var txtTitle: TextView
    }

    /**
     * Type 0 only for exactly one media item, so 1 item gives 0 while 0, 2 or 5 items give 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (daycarePhotos[position].media.size == 1) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.daycare_photos_list_adapter, parent, false)
            viewHolder = SingleImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.daycare_multiple_photos_list_adapter, parent, false)
            viewHolder = MultipleImageViewHolder(view)
        }

        (viewHolder as ImageViewHolder).let { holder ->
            holder.container.setOnLongClickListener {
                Logger.logger("position = ${viewHolder.adapterPosition}")
                Logger.logger("groupId@@ = ${daycarePhotos[viewHolder.adapterPosition].groupId}")
                // Queries the group's children at press time and stores the count in totalCount,
                // which showMultiChildDialog uses for its "all children" label.
                childIds = daycareTask.getChildIdsFromGroup(loggedInUserId, daycarePhotos[viewHolder.adapterPosition].groupId)
                Logger.logger("childIds = ${Gson().toJson(childIds)}")
                totalCount = childIds.size

                if (totalCount == 1) {
                    showSingleChildDialog(childIds, viewHolder.adapterPosition)

                } else {
                    showMultiChildDialog(viewHolder.adapterPosition, childId)
                }

                // Returning true consumes the long press so the plain click handler does not also
                // open the preview.
                true
            }

            holder.container.setOnClickListener {
                Logger.logger("MediaObject = ${daycarePhotos[viewHolder.adapterPosition].media.toJson()}")
                val intent = Intent(context, DaycarePhotosPreviewActivity::class.java).apply {
                    // The preview screen receives the entry's whole media list as one JSON string
                    // under the key "Media".
                    putExtra("Media", daycarePhotos[viewHolder.adapterPosition].media.toJson())
                }

                context.startActivity(intent)
            }

            holder.txtTitle.setOnClickListener {
                childIds = daycareTask.getChildIdsFromGroup(loggedInUserId, daycarePhotos[viewHolder.adapterPosition].groupId)

                // With one child or none, tapping the title does nothing.
                if (childIds.size > 1) DaycareEntryAssignChildrenBottomSheet(context, childIds).apply {
                    show(this@DaycarePhotosListAdapter.fragmentManager, "BottomSheet Fragment")
                }
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            (holder as SingleImageViewHolder).apply {
                // View type 0 guarantees exactly one media item, so index 0 always exists here.
                val daycareMedia: DaycareMediaRequest = daycarePhotos[position].media[0]
                loadImage(daycareMedia, image)
            }
        } else if (holder.itemViewType == 1) {
            (holder as MultipleImageViewHolder).apply {
                val mediaList = daycarePhotos[position].media

                // Because a single item goes to type 0, a non-empty list here has at least two
                // items and index 1 exists; an empty list cancels pending loads and clears both
                // images so a recycled row does not show the previous entry's pictures.
                if (mediaList.isNotEmpty()) {
                    val daycareMedia1: DaycareMediaRequest = mediaList[0]
                    loadImage(daycareMedia1, image1)
                    val daycareMedia2: DaycareMediaRequest = mediaList[1]
                    loadImage(daycareMedia2, image2)
                } else {
                    Picasso.get().cancelRequest(image1)
                    Picasso.get().cancelRequest(image2)
                    image1.setImageDrawable(null)
                    image2.setImageDrawable(null)
                }

                if (mediaList.size > 2) {
                    imageCountTextView.visibility = View.VISIBLE
                    // Counts the items beyond the two shown, so 5 items give "+3".
                    imageCountTextView.text = "+${mediaList.size - 2}"
                } else {
                    imageCountTextView.visibility = View.GONE
                }
            }
        }

        holder.apply {
            if (this is ImageViewHolder) {
                daycarePhotos[position].hashTags.let { hashTags ->
                    if (hashTags.isNullOrBlank() || hashTags == "--") {
                        hashTagsContainer.visibility = View.GONE
                    } else {
                        textMessage.text = hashTags
                        hashTagsContainer.visibility = View.VISIBLE
                    }
                }

                childIds = daycareTask.getChildIdsFromGroup(loggedInUserId, daycarePhotos[position].groupId)
                Logger.logger("childIds## = ${childIds.toJson()}")

                // The title always names the adapter's own child and adds the rest of the group,
                // so 3 children give "Name + 2 more".
                val childModel = db.getChildByID(childId)!!

                val childCount = childIds.size

                if (childCount == 1) {
                    txtTitle.text = childModel.fullName
                } else {
                    txtTitle.text = "${childModel.fullName} + ${childCount - 1} ${context.resources.getString(R.string.more)}"
                }
            }
        }
    }

    /**
     * Tries the local file root/School Diary/Media/School Diary Images/<fileName> first, then
     * thumbUrl; if neither exists, nothing is loaded and the view keeps its current image.
     */
    fun loadImage(daycareMedia: DaycareMediaRequest, imageView: ImageView) {
        var url: String? = null
        val file_s = "$root/School Diary/Media/School Diary Images/" + daycareMedia.fileName
        Logger.logger("file_S = $file_s")
        val file = File(file_s)

        if (file.exists()) {
            url = file_s
        } else if (daycareMedia.thumbUrl != null) {
            url = daycareMedia.thumbUrl
        }

        Logger.logger("url_load = $url")

        url?.let { loadImage(it, imageView) }
    }

    /**
     * Treats the string as a local path when such a file exists and otherwise as a URL; the
     * photo_icon placeholder shows until the load finishes.
     */
    fun loadImage(url: String, imageView: ImageView) {
        val file = File(url)
        val requestCreator = if (file.exists()) {
            Picasso.get().load(file)
        } else {
            Picasso.get().load(url)
        }

        requestCreator.placeholder(R.drawable.photo_icon).into(imageView)
    }

    override fun getItemCount() = daycarePhotos.size

    /**
     * Only called when the group has exactly one child, so the loop runs once: it deletes that
     * child's link to the group, removes the row locally and refreshes the list.
     */
    private fun showSingleChildDialog(childIds: ArrayList<Long>, position: Int) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(context.resources.getString(R.string.app_name))
        dialogBuilder.setPositiveButton(context.resources.getString(R.string.ok), null)
        dialogBuilder.setNegativeButton(context.resources.getString(R.string.cancel), null)
        // The {0} placeholder in the message text is filled with the word "remove".
        dialogBuilder.setMessage(context.resources.getString(R.string.do_you_want_to_delete_this_entry).replace("{0}", "remove", ignoreCase = false))
        val dialog = dialogBuilder.create()

        // The positive button's handler is installed only once the dialog is shown, because
        // getButton returns the button only after that point.
        dialog.setOnShowListener { dialogInterface ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                for (childId in childIds) {
                    Logger.logger("groupId** = ${daycarePhotos[position].groupId}")
                    // The list is refreshed twice: once by deleteGroup's callback and once
                    // immediately by the local removal below.
                    daycareTask.deleteGroup(loggedInUserId, daycarePhotos[position].groupId, childId) { notifyDataSetChanged() }

                    daycarePhotos.removeAt(position)
                    notifyDataSetChanged()
                    dialogInterface.dismiss()
                }
            }
        }

        dialog.show()
    }

    /**
     * Reuses the view_bottomsheet layout, turning its absent and present buttons into the "this
     * child only" and "all children" choices and hiding the other three.
     */
    private fun showMultiChildDialog(position: Int, childId: Long) {
        val childModel = db.getChildByID(childId)
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.view_bottomsheet, null)
        dialogBuilder.setView(dialogView)

        val radioButtonSingleChildEntry: RadioButton = dialogView.findViewById(R.id.absent)
        val radioButtonAllChildEntry: RadioButton = dialogView.findViewById(R.id.present)
        dialogView.findViewById<RadioButton>(R.id.lateArrival).visibility = View.GONE
        dialogView.findViewById<RadioButton>(R.id.halfDay).visibility = View.GONE
        dialogView.findViewById<RadioButton>(R.id.leave).visibility = View.GONE

        radioButtonSingleChildEntry.text = context.resources.getString(R.string.remove_entry_for_single_child).replace("{0}", childModel.fullName, ignoreCase = false)
        // Fills the {0} placeholder with totalCount as set by the long-press handler.
        radioButtonAllChildEntry.text = context.resources.getString(R.string.remove_entry_for_all_child).replace("{0}", "$totalCount", ignoreCase = false)
        val btnCancel: Button = dialogView.findViewById(R.id.cancelBtn)
        val btnOk: Button = dialogView.findViewById(R.id.okBtn)
        // Keeps the two options mutually exclusive
        val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                radioButtonSingleChildEntry.isChecked = radioButtonSingleChildEntry === buttonView
                radioButtonAllChildEntry.isChecked = radioButtonAllChildEntry === buttonView
            }
        }

        radioButtonSingleChildEntry.setOnCheckedChangeListener(listener)
        radioButtonAllChildEntry.setOnCheckedChangeListener(listener)

        val dialog = dialogBuilder.create()

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // A single-child choice passes childId and an all-children choice passes null; either way
        // the row is removed locally at once. With neither option checked, OK only closes the
        // dialog.
        btnOk.setOnClickListener {
            if (radioButtonSingleChildEntry.isChecked) {
                daycareTask.deleteGroup(loggedInUserId, daycarePhotos[position].groupId, childId) { notifyDataSetChanged() }
                daycarePhotos.removeAt(position)
                notifyDataSetChanged()
            } else if (radioButtonAllChildEntry.isChecked) {
                daycareTask.deleteGroup(loggedInUserId, daycarePhotos[position].groupId, null) { notifyDataSetChanged() }
                daycarePhotos.removeAt(position)
                notifyDataSetChanged()
            }

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Row holder for entries with exactly one media item; the title font is applied once, when the
     * holder is created.
     */
    inner class SingleImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ImageViewHolder {
        var image = itemView.findViewById<ImageView>(R.id.image1)
        override var textMessage = itemView.findViewById<TextView>(R.id.hashTagsText)
        override var container = itemView.findViewById<ConstraintLayout>(R.id.container)
        override var hashTagsContainer = itemView.findViewById<RelativeLayout>(R.id.hashTagsContainer)
        override var txtTitle = itemView.findViewById<TextView>(R.id.txtTitle)

        init {
            FontUtils.setFont(context, txtTitle, FontUtils.MYRIADPRO_REGULAR, 0.0f)
        }
    }

    /**
     * Row holder for entries with zero or several items: it shows two images plus a "+N" badge for
     * the rest.
     */
    inner class MultipleImageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), ImageViewHolder {
        var image1: ImageView = itemView.findViewById(R.id.image1)
        var image2: ImageView = itemView.findViewById(R.id.image2)
        var imageCountTextView = itemView.findViewById<TextView>(R.id.imagesCount)
        override var textMessage: TextView = itemView.findViewById(R.id.hashTagsText)
        override var container = itemView.findViewById<ConstraintLayout>(R.id.container)
        override var hashTagsContainer = itemView.findViewById<RelativeLayout>(R.id.hashTagsContainer)
        override var txtTitle = itemView.findViewById<TextView>(R.id.txtTitle)

        init {
            FontUtils.setFont(context, txtTitle, FontUtils.MYRIADPRO_REGULAR, 0.0f)
        }
    }
}
