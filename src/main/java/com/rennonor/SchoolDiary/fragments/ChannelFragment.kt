/*
 * Shows one message tab of a channel, paging through the stored messages and topping them up from
 * the server. load first shows what the database holds. It then runs a main-thread coroutine that
 * picks the newest id, fetches newer messages on the IO dispatcher, stores them and shows the
 * stored list again, and finally reports this tab's new messages as viewed. shown starts at one
 * page and grows by a page at each footer tap. onDestroyView cancels running fetches and clears
 * the binding, which the coroutine checks before it touches the database or the views.
 */
package com.rennonor.SchoolDiary.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.adapter.channelmessages.ChannelAdapterListener
import com.rennonor.SchoolDiary.adapter.channelmessages.ChannelMessagesAdapter
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.UserTask
import com.rennonor.SchoolDiary.databinding.ChannelFragmentBinding
import com.rennonor.SchoolDiary.dialogs.TagsBottomSheet
import com.rennonor.SchoolDiary.datalayer.TagQueries
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.network.NetworkUtils
import com.rennonor.SchoolDiary.pojo.Channel
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.pojo.TagAssignedType
import com.rennonor.SchoolDiary.pojo.TagType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tab of a notice-board channel: its notices (type 1), alerts (2) or home-connect messages
 * (3), newest first, 20 more at each "view more". The stored messages show first; then those the
 * server has newer than newerThanId (or than the newest stored) are fetched, stored and shown, and
 * marked as read. A pull to refresh goes to onRefreshListener when one is given, else reloads.
 */
class ChannelFragment(
    private val mContext: Context,
    private val type: Int,
    private val channel: Channel?,
    private val onRefreshListener: SwipeRefreshLayout.OnRefreshListener?,
    private val newerThanId: Long,
    private val loggedInUserId: Long,
    private val showChannelName: Boolean
) : Fragment() {

    private var _binding: ChannelFragmentBinding? = null
    private lateinit var adapter: ChannelMessagesAdapter
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The count of stored messages listed. load never resets it, so a refresh keeps the pages
     * already opened.
     */
    private var shown = PAGE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChannelFragmentBinding.inflate(inflater, container, false)
        _binding = binding
        adapter = ChannelMessagesAdapter(mContext, object : ChannelAdapterListener {
            override fun onReplyClick(message: ChannelMessage) {}

            override fun onMultiSelectionChanged(isEnabled: Boolean, count: Int) {}

            override fun footerListener(position: Int) {
                shown += PAGE
                showStored()
            }

            override fun onTagClick(message: ChannelMessage) {
                val sheet = TagsBottomSheet.newInstance(10)
                sheet.tagType = TagType.TYPE_TAGS_ASSIGN
                sheet.tagAssignedType = TagAssignedType.NOTICE_TAGS
                sheet.tagList = TagQueries().getAllNoticeBoardTags(loggedInUserId)
                sheet.messageIds = arrayListOf(message.messageId)
                // Messages without attachments give an empty id list rather than null.
                sheet.attachmentIds = ArrayList(message.attachments?.map { it.attachmentId } ?: emptyList())
                sheet.loggedInUserId = loggedInUserId
                sheet.show(childFragmentManager, sheet.tag)
            }
        }, loggedInUserId, true, showChannelName)
        binding.listMyWall.layoutManager = LinearLayoutManager(mContext)
        binding.listMyWall.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // isRefreshing is cleared at once, not when the fetch ends, because load only launches
            // its work and returns.
            if (onRefreshListener != null) onRefreshListener.onRefresh() else load()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        load()
        return binding.root
    }

    private fun db() = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper

    /**
     * Alerts go to tab 2 and homework to tab 3, compared ignoring case. Tab 1, or any other type
     * value, takes all other messages, including those with no type. Deleted messages are left out
     * of every tab.
     */
    private fun ofThisTab(message: ChannelMessage): Boolean {
        val messageType = message.type ?: ""
        return when (type) {
            2 -> messageType.equals("alert", true)
            3 -> messageType.equals("homework", true)
            else -> !messageType.equals("alert", true) && !messageType.equals("homework", true)
        } && !message.isDeleted
    }

    private fun stored(): List<ChannelMessage> =
        if (channel == null) emptyList() else db().getChannelMessages(channel.channelId).filter { ofThisTab(it) }

    private fun showStored() {
        val messages = stored()
        // For example, 45 stored messages with shown at 20 list 20 and show the footer. After two
        // footer taps shown is 60, all 45 are listed and the footer goes.
        adapter.showViewMoreFooter = messages.size > shown
        adapter.isViewMore = false
        adapter.submitList(ArrayList(messages.take(shown)))
    }

    /** Shows the stored messages, then fetches, stores and shows the newer ones. */
    fun load() {
        // Without a channel nothing is shown or fetched.
        val channel = channel ?: return
        showStored()
        scope.launch {
            // A nonzero newerThanId is used as given. Otherwise the newest stored id in the
            // channel, across every type, is used, and an empty channel asks from 0.
            val newest = if (newerThanId != 0L) newerThanId
            else db().getChannelMessages(channel.channelId).maxOfOrNull { it.messageId } ?: 0L
            val fetched: List<ChannelMessage>? = withContext(Dispatchers.IO) {
                try {
                    val response = NetworkUtils.sendHttpGet(
                        "https://api.backend.example/channelMessages/" + channel.channelId + "/newerThan/" + newest + "?limit=100",
                        loggedInUserId)
                    // A code outside 200 to 299, a null body, or a network or parse exception
                    // gives null, which ends the run without changing the stored list.
                    if (response.responseCode in 200..299 && response.response != null)
                        Gson().fromJson<List<ChannelMessage>>(response.response, object : TypeToken<List<ChannelMessage>>() {}.type)
                    else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // A view destroyed while the request ran leaves _binding null, so nothing is stored or
            // shown then.
            if (fetched.isNullOrEmpty() || _binding == null) return@launch
            db().addChannelMessages(channel.channelId, fetched)
            showStored()
            // Only fetched messages of this tab are marked as viewed; the listener ignores both
            // success and error.
            val ids = ArrayList(fetched.filter { ofThisTab(it) }.map { it.messageId })
            if (ids.isNotEmpty()) {
                TaskExecutor.execute(UserTask.SendViewMessageList(mContext, ids, object : CustomListener.SendViewMessageListener {
                    override fun onSuccess(response: String) {}
                    override fun onError(message: String) {}
                }, loggedInUserId))
            }
        }
    }

    override fun onDestroyView() {
        // cancelChildren, unlike cancel, keeps the scope usable, so a view created again can
        // launch load once more.
        scope.coroutineContext.cancelChildren()
        adapter.stopMedia()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val PAGE = 20
    }
}
