/*
 * Shows a bottom-sheet checklist of tags that works in one of three modes chosen by tagType:
 * filtering, assigning tags to notices or attachments, or picking tags for a new message. The host
 * sets the public fields (tagType, tagAssignedType, tagList, the id lists and loggedInUserId)
 * before the view is created, because onViewCreated and every row bind read them. In assign mode
 * each row reads the current tag links through TagQueries when it is bound, and each tap writes
 * links straight to storage. In the other two modes taps only go to the Listener that onAttach
 * resolves. addTags stores a new tag from a small dialog and pushes a diffed list into the
 * adapter.
 */
package com.rennonor.SchoolDiary.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.ChannelTagCreateBinding
import com.rennonor.SchoolDiary.databinding.FragmentTagListDialogBinding
import com.rennonor.SchoolDiary.databinding.FragmentTagListDialogItemBinding
import com.rennonor.SchoolDiary.datalayer.TagQueries
import com.rennonor.SchoolDiary.pojo.AttachmentTag
import com.rennonor.SchoolDiary.pojo.NoticeTag
import com.rennonor.SchoolDiary.pojo.TagAssignedType
import com.rennonor.SchoolDiary.pojo.TagType
import com.rennonor.SchoolDiary.pojo.Tags

class TagsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView, so binding throws if it is used after the view is gone.
     */
    private var _binding: FragmentTagListDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Passed to every TagQueries call, so all reads and writes here apply to this user's tags.
     */
    var loggedInUserId: Long = 0
    /**
     * This list is the adapter's only data source; updateList clears and refills this same object
     * rather than replacing it.
     */
    var tagList: ArrayList<Tags> = ArrayList()
    /**
     * With more than one id, notice rows show a tag as checked only when every listed message
     * carries it.
     */
    var messageIds = ArrayList<Long>()
    var attachmentIds = ArrayList<Long>()
    /**
     * Read only to set the checked state in filter mode; taps are reported to the listener and do
     * not change this list here.
     */
    var filteredTagsId = ArrayList<Long>()
    var assignedTagsId = ArrayList<Long>()
    /**
     * Never changed here; it is handed back unchanged in onTagAssigned so the host can tell which
     * of its rows the sheet was opened for.
     */
    var adapterPosition: Int = 0
    private var mListener: Listener? = null

    private lateinit var adapter: TagAdapter
    /**
     * Must be assigned before the view is created, since onViewCreated reads it right away and a
     * lateinit read before assignment throws.
     */
    lateinit var tagType: TagType
    lateinit var tagAssignedType: TagAssignedType

    companion object {
        const val ARG_ITEM_COUNT = "item_count"

        /**
         * The count is kept in the arguments Bundle and read back in onViewCreated, falling back
         * to 0.
         */
        fun newInstance(itemCount: Int): TagsBottomSheet =
            TagsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ITEM_COUNT, itemCount)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTagListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(context)
        // Filter mode cannot create tags, and its button is relabelled because it only closes the
        // sheet.
        if (tagType == TagType.TYPE_TAGS_FILTER) {
            binding.newTagButton.visibility = View.GONE
            binding.applyButton.text = resources.getString(R.string.done)
        }
        // Checked only once here; addTags hides the message again after a tag is added.
        if (tagList.isEmpty()){
            binding.noDataText.visibility = View.VISIBLE
        }
        binding.newTagButton.setOnClickListener {
            addTags()
        }
        // Closing needs no save step, because assign mode writes each change as soon as its
        // checkbox is tapped.
        binding.applyButton.setOnClickListener {
            dismiss()
        }
        adapter = TagAdapter(arguments?.getInt(ARG_ITEM_COUNT) ?: 0,tagType)
        binding.list.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The parent fragment is tried first and the host context second; if neither implements
     * Listener, taps are handled but never reported.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        parentFragment.let {
            if (it is Listener) {
                mListener = it
            } else if (context is Listener) {
                mListener = context
            }
        }
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    interface Listener {
        fun onTagClicked(tagId: Long)
        fun onTagAssigned(tag: AttachmentTag, adapterPosition: Int)
    }

    /**
     * mItemCount is stored but the row count comes from tagList.size, so the list's length alone
     * decides how many rows appear.
     */
    private inner class TagAdapter(private val mItemCount: Int, var tagType: TagType) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            return ViewHolder(
                FragmentTagListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return tagList.size
        }

        /**
         * Rows are recycled, so each bind resets the label and then sets the checked state before
         * attaching a new listener. Setting isChecked can fire the previous row's listener; the
         * isPressed checks below make such programmatic changes do nothing.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(tagList[position])
            when (tagType) {
                TagType.TYPE_TAGS_ASSIGN -> tagsAssignViewHolder(holder, position)
                TagType.TYPE_TAGS_FILTER -> tagsFilterViewHolder(holder, position, filteredTagsId)
                TagType.TYPE_TAGS_ASSIGN_CREATE_MESSAGE -> tagsOnCreateMessageViewHolder(holder, position)
                else -> {
                }
            }
        }

        fun tagsAssignViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            // tagAssignedType is only read in this mode, so it must be set before any assign-mode
            // row is bound.
            when (tagAssignedType) {
                TagAssignedType.NOTICE_TAGS -> {
                    noticeTags(holder, tagList[position])
                }
                TagAssignedType.ATTACHMENT_TAGS -> {
                    attachmentTags(holder, tagList[position])
                }
                else -> {}
            }
        }

        fun tagsOnCreateMessageViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            holder.binding.checkBox.isChecked = assignedTagsId.any { it == tagList[position].id }
            holder.binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    mListener?.onTagClicked(tagList[position].id)
                }
            }
        }

        fun tagsFilterViewHolder(
            holder: ViewHolder,
            position: Int,
            filteredTagsIds: ArrayList<Long>
        ) {
            holder.binding.checkBox.isChecked = filteredTagsIds.any { it == tagList[position].id }
            holder.binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    mListener?.onTagClicked(tagList[position].id)
                }
            }
        }

        /**
         * Queries the links for all of messageIds on every bind. With two or more messages, a tag
         * counts as common when it appears in exactly as many rows as there are messages. For
         * example, with messages [5, 6] and rows (tag 3, msg 5), (tag 3, msg 6) and (tag 4, msg
         * 5), tag 3 has count 2 and is checked, while tag 4 has count 1 and is not. This relies on
         * each tag and message pair appearing only once.
         */
        fun noticeTags(holder: ViewHolder, tag: Tags) {
            val tagQueries = TagQueries()
            var noticeTags =
                tagQueries.getNoticeTags(messageIds, loggedInUserId)
            var commonNoticeTags = ArrayList<NoticeTag>()
            val tick = holder.binding.checkBox
            if (messageIds.size > 1) {
                for (i in noticeTags.indices) {
                    var count = 0
                    for (j in noticeTags.indices) {
                        if (noticeTags[i].tagId == noticeTags[j].tagId) {
                            count += 1
                        }
                    }
                    if (count == messageIds.size) {
                        commonNoticeTags.add(noticeTags[i])
                    }
                }
                tick.isChecked = commonNoticeTags.any { it.tagId == tag.id }
            } else if (messageIds.size == 1) {
                tick.isChecked = noticeTags.any { it.tagId == tag.id }
            }
            var addTag = ArrayList<NoticeTag>()
            var attachTag = ArrayList<AttachmentTag>()

            // Stops at the first checked row whose link has a non-zero isOwned. That row is
            // disabled and returns before any listener is attached, so the tap cannot remove the
            // link. Non-matching rows re-enable the checkbox, which a recycled row may need.
            for (i in noticeTags.indices) {
                if (noticeTags[i].tagId == tag.id && noticeTags[i].isOwned != 0 && tick.isChecked) {
                    tick.isEnabled = false
                    return
                } else {
                    tick.isEnabled = true
                }
            }
            // The link lists are built once per bind and reused by the listener, covering every
            // selected message and every selected attachment.
            for (i in messageIds.indices) {
                addTag.add(NoticeTag(tag.id, tag.name, messageIds[i], 0))
            }
            for (i in attachmentIds.indices) {
                attachTag.add(AttachmentTag(tag.id, tag.name, attachmentIds[i], 0))
            }

            // Checking adds every link in both lists and unchecking deletes them. Nothing is
            // reported to the listener in this mode.
            tick.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    if (isChecked) {
                        tagQueries.addNoticeTag(addTag, loggedInUserId)
                        tagQueries.addAttachmentTag(attachTag, loggedInUserId)
                    } else {
                        tagQueries.deleteNoticeTag(addTag, loggedInUserId)
                        tagQueries.deleteAttachmentTag(attachTag, loggedInUserId)
                    }
                }
            }
        }
        /**
         * Only the last attachment id is used to read the current links, so attachmentIds must not
         * be empty, because last() throws on an empty list.
         */
        fun attachmentTags(holder: ViewHolder, tag: Tags) {
            val tagQueries = TagQueries()
            val attachmentId = attachmentIds.last()
            val attachmentTags = tagQueries.getAttachmentTags(attachmentId, loggedInUserId)
            var addTag = ArrayList<NoticeTag>()
            var attachTag = ArrayList<AttachmentTag>()
            val tick = holder.binding.checkBox
            tick.isChecked = attachmentTags.any { it.tagId == tag.id }

            for (i in attachmentTags.indices) {
                // In this mode the rule is reversed: a link whose isOwned is anything other than 1
                // locks the row. New links built below carry 1.
                if (tag.id == attachmentTags[i].tagId && attachmentTags[i].isOwned != 1) {
                    tick.isEnabled = false
                    return
                } else {
                    tick.isEnabled = true
                }
            }
            for (i in messageIds.indices) {
                addTag.add(NoticeTag(tag.id, tag.name, messageIds[i], 1))
            }
            for (i in attachmentIds.indices) {
                attachTag.add(AttachmentTag(tag.id, tag.name, attachmentIds[i], 1))
            }
            tick.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    if (isChecked) {
                        tagQueries.addNoticeTag(addTag, loggedInUserId)
                        tagQueries.addAttachmentTag(attachTag, loggedInUserId)
                        // Both branches report the same AttachmentTag, so the listener cannot tell
                        // from the argument alone whether the tag was added or removed.
                        mListener?.onTagAssigned(
                            AttachmentTag(
                                tag.id,
                                tag.name,
                                attachmentId,
                                1
                            ), adapterPosition
                        )
                    } else {
                        tagQueries.deleteNoticeTag(addTag, loggedInUserId)
                        tagQueries.deleteAttachmentTag(attachTag, loggedInUserId)
                        mListener?.onTagAssigned(
                            AttachmentTag(
                                tag.id,
                                tag.name,
                                attachmentId,
                                1
                            ), adapterPosition
                        )
                    }
                }
            }
        }

        /**
         * Rows count as the same item when their ids match, and as unchanged when the Tags objects
         * are equal, so a renamed tag with the same id is redrawn in place.
         */
        inner class DiffCallBack(
            var oldList: ArrayList<Tags>,
            var newList: ArrayList<Tags>
        ) :
            DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].id == newList[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }
        }

        /**
         * The diff must be computed before tagList is cleared, because DiffCallBack holds this
         * same list object as oldList. calculateDiff runs at once, so the refill afterwards does
         * not affect the result.
         */
        fun updateList(updateList: ArrayList<Tags>) {
            val diffResult = DiffUtil.calculateDiff(DiffCallBack(tagList, updateList), true)
            tagList.clear()
            tagList.addAll(updateList)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    private inner class ViewHolder(val binding: FragmentTagListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: Tags) {
            binding.checkBox.text = tag.name
        }
    }

    /**
     * The new id is one more than what getTagId returns, or 1 when it returns null. It is fixed
     * when the dialog opens, so every save attempt in that dialog uses the same id.
     */
    fun addTags() {
        val dialogBinding = ChannelTagCreateBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
            .setView(dialogBinding.root)
        val tagQueries = TagQueries()

        val newTagUid = tagQueries.getTagId(loggedInUserId)
        val tagUid = (newTagUid ?: 0L) + 1
        val dialog = builder.show()
        dialogBinding.btnSave.setOnClickListener {
            val text = dialogBinding.entertagName.text
            val newTagName = "$text"

            // An empty name shows a prompt and leaves the dialog open.
            if (newTagName.length > 0) {
                var allTagList =
                    tagQueries.getAllNoticeBoardTags(loggedInUserId)
                // check if tag is already existed
                if (allTagList.any { it.name.equals(newTagName, true) })
                    // Names are compared ignoring case, so "Math" is rejected when "math" already
                    // exists, and the dialog stays open for another try.
                    return@setOnClickListener Toast.makeText(
                        context,
                        "$newTagName ${context?.resources?.getString(R.string.tag_exists)}",
                        Toast.LENGTH_LONG
                    ).show()

                // add tag to database
                tagQueries.addTag(tagUid, newTagName, loggedInUserId)
                // add newtagName to existed tag list
                val updateList = ArrayList(allTagList)
                // The adapter is given all of this user's notice-board tags plus the new one,
                // which replaces whatever tagList held before.
                updateList.add(Tags(tagUid, newTagName))
                // hide no data text
                binding.noDataText.visibility = View.GONE
                // updated list return to adapter
                adapter.updateList(updateList)

                // Reached only after a successful save; the duplicate and empty-name paths keep
                // the dialog showing.
                dialog.dismiss()
            } else
                Toast.makeText(
                    context,
                    context?.resources?.getString(R.string.please_enter_tag_name),
                    Toast.LENGTH_LONG
                ).show()
        }

    }
}
