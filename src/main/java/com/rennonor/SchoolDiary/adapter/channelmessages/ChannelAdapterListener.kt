package com.rennonor.SchoolDiary.adapter.channelmessages

import com.rennonor.SchoolDiary.pojo.ChannelMessage

/** What the notice-board message list reports to its screen. */
interface ChannelAdapterListener {
    fun onReplyClick(message: ChannelMessage)
    fun onMultiSelectionChanged(isEnabled: Boolean, count: Int)
    /** The "view more" row at position was tapped. */
    fun footerListener(position: Int)
    fun onTagClick(message: ChannelMessage)
}
