/*
 * Resolves a thread id from the Wall extra, falling back to the THREAD_ID string, and closes when
 * neither gives a nonzero id. It marks the thread read in the local database, then loadThread
 * fetches it and rebuilds messages from the first message and its non-deleted replies. Rows are
 * split into two view types by whether the sender is the logged-in user, so each type reuses only
 * its own binding. Sending posts the trimmed text as a WallResponse and calls loadThread again on
 * success, and while resumed the screen also reloads on each backgroundToForground broadcast.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.VWeetTask
import com.rennonor.SchoolDiary.async.WallTask
import com.rennonor.SchoolDiary.databinding.MyWallResponseCommentListItemLeftBinding
import com.rennonor.SchoolDiary.databinding.MyWallResponseCommentListItemRightBinding
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.ChatMessage
import com.rennonor.SchoolDiary.pojo.Wall
import com.rennonor.SchoolDiary.pojo.WallResponse
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.DateUtils

/**
 * A parent-connect thread: its first message and replies, oldest first, the user's own on the
 * right, and a box to reply. The thread comes as "wall_details" (a Wall) or by "THREAD_ID" from a
 * notification; SEARCH_TEXT, when given, is highlighted; "openCommentBox" puts the cursor in the
 * reply box. While open, currentThreadId is its id, so the wall list can tell it to reload.
 */
class WallCommentListActivity : BaseActivity() {

    /**
     * Backing list of the ArrayAdapter; loadThread clears and refills it in place, so the adapter
     * keeps the same reference.
     */
    private val messages = ArrayList<ChatMessage>()
    private lateinit var adapter: ArrayAdapter<ChatMessage>
    private lateinit var edtMessage: EditText
    /**
     * Zero means no thread; onCreate finishes before anything uses a zero id.
     */
    private var threadId = 0L
    private var searchText: String? = null

    /**
     * Registered in onResume and unregistered in onPause, so broadcast reloads happen only while
     * the screen is in front.
     */
    private val refresh = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = loadThread()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wall_comment_list_activity)
        Common.showActionBar(this, resources.getString(R.string.messages), null)
        val wall = intent.getSerializableExtra("wall_details") as? Wall
        searchText = intent.getStringExtra("SEARCH_TEXT")
        // Example: a Wall with threadId 15 gives 15; no Wall and THREAD_ID "abc" gives 0, and the
        // screen closes.
        threadId = wall?.threadId ?: intent.getStringExtra("THREAD_ID")?.toLongOrNull() ?: 0L
        if (threadId == 0L) {
            // finish() in onCreate skips onResume and onPause, so the receiver and the lateinit
            // fields below are never touched on this path.
            finish()
            return
        }
        // Set here and again in onResume, since onPause clears it.
        currentThreadId = threadId.toString()
        val list = findViewById<ListView>(R.id.listMessages)!!
        edtMessage = findViewById(R.id.edtMessage)!!
        adapter = object : ArrayAdapter<ChatMessage>(this, R.layout.my_wall_response_comment_list_item_left, messages) {
            // Two view types make the ListView keep recycled rows apart, so the convertView passed
            // to getView comes from the same layout as the position's type.
            override fun getViewTypeCount() = 2

            // Type 1 is the logged-in user's own message, shown with the right layout; 0 is
            // everyone else's.
            override fun getItemViewType(position: Int) = if (getItem(position)!!.createdById == loggedInUserId) 1 else 0

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val message = getItem(position)!!
                val inflater = LayoutInflater.from(context)
                if (getItemViewType(position) == 1) {
                    // Binding a recycled view works because the view type split guarantees it was
                    // inflated from the right layout.
                    val row = if (convertView != null) MyWallResponseCommentListItemRightBinding.bind(convertView)
                    else MyWallResponseCommentListItemRightBinding.inflate(inflater, parent, false)
                    row.txtMessage.text = highlight(message.text)
                    row.txtTime.text = displayTime(message.createdOn)
                    return row.root
                }
                val row = if (convertView != null) MyWallResponseCommentListItemLeftBinding.bind(convertView)
                else MyWallResponseCommentListItemLeftBinding.inflate(inflater, parent, false)
                row.txtMessage.text = highlight(message.text)
                row.txtTime.text = displayTime(message.createdOn)
                return row.root
            }
        }
        list.adapter = adapter
        findViewById<View>(R.id.btnSendText)!!.setOnClickListener { sendReply() }
        if (intent.getBooleanExtra("openCommentBox", false)) edtMessage.requestFocus()
        db.markWallRead(threadId)
        loadThread()
    }

    private fun highlight(text: String?): CharSequence {
        val value = text ?: ""
        val search = searchText
        if (search.isNullOrEmpty()) return value
        // Text and search are both HTML-encoded before matching, so markup in a message shows as
        // text. Example: text "a<b" with search "<b" becomes "a&lt;b", and its "&lt;b" is wrapped
        // in a blue font tag. Matching is case-sensitive and wraps every occurrence.
        return Html.fromHtml(TextUtils.htmlEncode(value).replace(TextUtils.htmlEncode(search),
            "<font color='#1E90FF'>" + TextUtils.htmlEncode(search) + "</font>"), Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The raw date string is shown when formatting throws.
     */
    private fun displayTime(date: String?): String? = try {
        DateUtils.getWallDisplayTime(this, date)
    } catch (e: Exception) {
        date
    }

    /** Fetches the thread (GET thread/{id}) and shows its messages. */
    private fun loadThread() {
        // Each success replaces messages entirely, so repeated reloads never duplicate rows.
        TaskExecutor.execute(WallTask.WallResponseTask(this, object : CustomListener.MyWallDetailsListener {
            override fun onSuccess(thread: ChatMessage) {
                messages.clear()
                // A deleted first message is left out while its live replies still show.
                if (!thread.isDeleted) messages.add(thread)
                thread.replies?.filter { !it.isDeleted }?.let { messages.addAll(it) }
                adapter.notifyDataSetChanged()
            }

            override fun onError(message: String?) {
                Toast.makeText(this@WallCommentListActivity, message ?: getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show()
            }
        }, loggedInUserId, threadId))
    }

    /** Posts the typed reply to the thread (POST message/reply) and reloads it. */
    private fun sendReply() {
        // Surrounding whitespace is dropped; a blank reply stops here with a toast and sends
        // nothing.
        val text = edtMessage.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(this, resources.getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show()
            return
        }
        val reply = WallResponse()
        // The reply carries the thread id as its own id, which ties it to this thread.
        reply.setId(threadId)
        reply.setText(text)
        // messages.size is passed as the index the task reports back; the callbacks here do not
        // use it.
        TaskExecutor.execute(VWeetTask.VWeetCommentTask(this, reply, "", "", object : CustomListener.ChatDetailListener {
            override fun onSuccess(response: String?, messageType: String?, localMsgId: Long, index: Int, forUserId: Long) {
                // The box is cleared only on success, so failed text stays for another try; the
                // reload then shows the reply as the server holds it rather than a local copy.
                edtMessage.setText("")
                loadThread()
            }

            override fun onError(localMsgId: Long, index: Int) {
                Toast.makeText(this@WallCommentListActivity, getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show()
            }
        }, messages.size, loggedInUserId))
    }

    override fun onResume() {
        super.onResume()
        currentThreadId = threadId.toString()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        registerReceiver(refresh, IntentFilter("com.rennonor.backgroundToForground"), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause, so while another screen is in front no thread counts as on screen.
        currentThreadId = ""
        unregisterReceiver(refresh)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so items other than home are consumed without action.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    companion object {
        /** The thread on screen, "" when none is. */
        @JvmField
        var currentThreadId = ""

        /**
         * Opens the thread item for forUserId; openCommentBox puts the cursor in the reply box.
         * updateOnlyItem goes with it as the extra of that name.
         */
        fun newIntent(context: Context, item: Wall?, forUserId: Long, openCommentBox: Boolean, updateOnlyItem: Boolean): Intent =
            Intent(context, WallCommentListActivity::class.java)
                .putExtra("wall_details", item)
                .putExtra("forUserId", forUserId)
                .putExtra("openCommentBox", openCommentBox)
                .putExtra("updateOnlyItem", updateOnlyItem)
    }
}
