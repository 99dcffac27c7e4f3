package com.rennonor.SchoolDiary.adapter.channelmessages

/** What a notice-board row reports to its adapter, by the row's position. */
interface ChannelMessagesAdapterListener {
    fun onItemClickListener(position: Int)
    fun onLongItemClickListener(position: Int)
    fun onImageClick(position: Int)
    fun onViewMessageButtonClick(position: Int)
    fun onReplyButtonClick(position: Int)
    fun onTagButtonClick(position: Int)
    fun isMediaPlaying(position: Int): Boolean
    fun isMessageSelected(position: Int): Boolean
}
