package com.rennonor.SchoolDiary.util

import android.widget.ListView
import com.rennonor.SchoolDiary.pojo.Channel

/**
 * Orders notice-board channels by type (school, all teachers, grade, house, route, then any other
 * type), by name within a type, and groups them under one header per type. A college's "School"
 * channels are headed "College".
 */
object ChannelSortUtil {

    private val TYPE_ORDER = listOf("School", "AllTeacher", "Grade", "House", "Route")

    private fun typeRank(channel: Channel): Int =
        TYPE_ORDER.indexOf(channel.type).let { if (it < 0) TYPE_ORDER.size else it }

    private fun header(channel: Channel, isCollege: Boolean): String =
        if (channel.type == "School" && isCollege) "College" else channel.type ?: ""

    /** The channels in type order, then by name; null gives an empty list. */
    fun sortList(channels: List<Channel>?, isCollege: Boolean): ArrayList<Channel> {
        val sorted = ArrayList((channels ?: emptyList()).sortedWith(
            compareBy<Channel>({ typeRank(it) }, { it.type ?: "" }, { (it.name ?: "").lowercase() })))
        sorted.forEach { it.headerText = null }
        var last: String? = null
        for (channel in sorted) {
            val header = header(channel, isCollege)
            if (header != last) channel.headerText = header
            last = header
        }
        return sorted
    }

    /**
     * Sorts for a plain list: the first channel of each type carries its header, and the list
     * takes long presses only when it holds Grade channels (the ones a notice can be sent to).
     */
    fun sort(channels: List<Channel>?, listView: ListView?): ArrayList<Channel> {
        val sorted = sortList(channels, false)
        listView?.isLongClickable = sorted.any { it.type == "Grade" }
        return sorted
    }

    /** The headers of the channels' groups, in order. */
    fun getChannelHeaders(channels: List<Channel>?, isCollege: Boolean): ArrayList<String> =
        ArrayList(sortList(channels, isCollege).map { header(it, isCollege) }.distinct())

    /** The channels of each header. */
    fun getHashMapChannel(channels: List<Channel>?, isCollege: Boolean): HashMap<String, List<Channel>> {
        val map = LinkedHashMap<String, List<Channel>>()
        for (channel in sortList(channels, isCollege)) {
            val header = header(channel, isCollege)
            map[header] = (map[header] ?: emptyList()) + channel
        }
        return map
    }

    /** Each header's channels with the pinned ones first, each part keeping its order. */
    fun sortChannelsByPinned(channelMap: HashMap<String, List<Channel>>): HashMap<String, List<Channel>> {
        val map = LinkedHashMap<String, List<Channel>>()
        for ((header, list) in channelMap) {
            map[header] = list.filter { it.isPinned } + list.filter { !it.isPinned }
        }
        return map
    }
}
