/*
 * Backs an expandable list of channels: each string in headerItems is a group, and its children
 * are the list stored under that same string in channelList. Taps and long presses on a row change
 * selectedChannels, which is matched by channelId. They then call notifyDataSetChanged so
 * highlights redraw, and only after that pass the channel to the listeners. The two setters swap
 * the data without notifying, so a redraw needs a separate notifyDataSetChanged.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.rennonor.SchoolDiary.databinding.ChannelRowHeaderBinding
import com.rennonor.SchoolDiary.databinding.ChannelRowItemBinding
import com.rennonor.SchoolDiary.pojo.Channel

/**
 * The notice-board channels grouped under their headers, pinned ones marked. A long press on a
 * Grade channel selects it and a tap toggles it while any is selected; the screen hears of both
 * through onLongClick and onItemClick.
 */
class ChannelListAdapter(
    private val context: Context,
    private var channelList: HashMap<String, List<Channel>>,
    private var headerItems: ArrayList<String>
) : BaseExpandableListAdapter() {

    /**
     * Both listeners are optional; while they are unset, taps and long presses still change the
     * selection.
     */
    private var onLongClick: ((Channel?) -> Unit)? = null
    private var onItemClick: ((Channel?) -> Unit)? = null

    /** The selected channels, in the order selected. */
    val selectedChannels = ArrayList<Channel>()

    val selectedCount: Int
        get() = selectedChannels.size

    fun setOnLongClick(listener: (Channel?) -> Unit) {
        onLongClick = listener
    }

    fun setOnItemClick(listener: (Channel?) -> Unit) {
        onItemClick = listener
    }

    /**
     * Replaces the map without redrawing; groups keep reading it by header text, so a header with
     * no key in the new map shows no children.
     */
    fun setChannelList(channelList: HashMap<String, List<Channel>>) {
        this.channelList = channelList
    }

    fun setHeaderItems(headerItems: ArrayList<String>) {
        this.headerItems = headerItems
    }

    fun removeSelection() {
        selectedChannels.clear()
        notifyDataSetChanged()
    }

    /**
     * Flips the selection of a Grade channel and leaves other types alone; matching is by
     * channelId, so a different Channel object with the same id deselects the stored one.
     */
    private fun toggle(channel: Channel) {
        if (channel.type != "Grade") return
        val selected = selectedChannels.firstOrNull { it.channelId == channel.channelId }
        if (selected != null) selectedChannels.remove(selected) else selectedChannels.add(channel)
        notifyDataSetChanged()
    }

    private fun isSelected(channel: Channel) = selectedChannels.any { it.channelId == channel.channelId }

    override fun getGroupCount(): Int = headerItems.size

    /**
     * A header absent from the map gives 0 children, which keeps getChild, with its non-null
     * assertion, from being asked about that group.
     */
    override fun getChildrenCount(groupPosition: Int): Int = channelList[headerItems[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = headerItems[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Channel =
        channelList[headerItems[groupPosition]]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = getChild(groupPosition, childPosition).channelId

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView != null) ChannelRowHeaderBinding.bind(convertView)
        else ChannelRowHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.headerText.text = headerItems[groupPosition]
        // The indicator turns half a turn while the group is open.
        binding.groupIndicator.rotation = if (isExpanded) 180f else 0f
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView != null) ChannelRowItemBinding.bind(convertView)
        else ChannelRowItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val channel = getChild(groupPosition, childPosition)
        binding.textItem.text = channel.name
        binding.pinImage.visibility = if (channel.isPinned) View.VISIBLE else View.GONE
        binding.messageCount.visibility = View.GONE
        // The highlight comes from selectedChannels at bind time, so a recycled row is recolored
        // for the channel it now shows.
        binding.layout.setBackgroundColor(if (isSelected(channel)) 0x9934B5E4.toInt() else Color.TRANSPARENT)
        binding.layout.setOnClickListener {
            // A tap only toggles once something is selected, so the first selection takes a long
            // press; the item listener hears every tap either way.
            if (selectedChannels.isNotEmpty()) toggle(channel)
            onItemClick?.invoke(channel)
        }
        binding.layout.setOnLongClickListener {
            // A long press toggles, so long-pressing a selected Grade channel deselects it;
            // onLongClick is still called for non-Grade channels that toggle ignored, and
            // returning true consumes the press so no tap follows.
            toggle(channel)
            onLongClick?.invoke(channel)
            true
        }
        return binding.root
    }
}
