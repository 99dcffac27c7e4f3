/*
 * Fetches one thread as raw JSON on the IO dispatcher, flattens it into the first message and its
 * replies, and keeps only those whose status is pendingApproval. Each row's Approve or Reject runs
 * a WallTask with the shared done listener, whose success calls load again so the handled message
 * drops out of the list. load can run many times; each run clears and refills messages on the main
 * thread. threadMessages is also used by WallApproveListActivity to flatten the same thread shape.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.WallTask
import com.rennonor.SchoolDiary.databinding.MyWallPendingListLeftAdapterBinding
import com.rennonor.SchoolDiary.databinding.WallPendingListActivityBinding
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.network.NetworkUtils
import com.rennonor.SchoolDiary.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

/**
 * The messages of one wall thread (threadId) that wait for approval: the thread's first message
 * and its replies whose status is "pendingApproval", each with Approve and Reject.
 */
class WallPendingListActivity : BaseActivity() {

    private lateinit var binding: WallPendingListActivityBinding
    /**
     * Rebuilt on each load; the adapter reads it directly.
     */
    private val messages = ArrayList<JsonObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WallPendingListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = resources.getString(R.string.pending_for_approval)
        // The footer is hidden, so messages can only be approved or rejected here.
        binding.lyFooter.visibility = View.GONE
        binding.listMessages.adapter = PendingAdapter()
        load()
    }

    /**
     * Read from the intent on each load: the long threadId wins, then THREAD_ID parsed as a
     * number, then 0.
     */
    private fun threadId(): Long =
        intent.getLongExtra("threadId", intent.getStringExtra("THREAD_ID")?.toLongOrNull() ?: 0)

    private fun load() {
        lifecycleScope.launch {
            // withContext runs the blocking request off the main thread and hands the result back
            // on the main thread, where messages is changed.
            val thread = withContext(Dispatchers.IO) {
                try {
                    val response = NetworkUtils.sendHttpGet("https://api.campusboard.example/thread/" + threadId(), loggedInUserId)
                    if (response.responseCode == HttpURLConnection.HTTP_OK) Gson().fromJson(response.response, JsonObject::class.java) else null
                } catch (e: Exception) {
                    null
                }
            }
            // On failure the previous list is kept, because the clear below is skipped.
            if (thread == null) {
                Toast.makeText(this@WallPendingListActivity, "Could not load messages", Toast.LENGTH_SHORT).show()
                return@launch
            }
            messages.clear()
            messages.addAll(threadMessages(thread).filter { it.get("status")?.asString == "pendingApproval" })
            (binding.listMessages.adapter as BaseAdapter).notifyDataSetChanged()
        }
    }

    /**
     * One object serves both approval and rejection; any success reloads the whole thread instead
     * of removing one row, and an error only toasts.
     */
    private val done = object : CustomListener.ApprovalListener, CustomListener.RejectListener {
        override fun onSuccess(response: String) = load()

        override fun onError(message: String) {
            Toast.makeText(this@WallPendingListActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    private inner class PendingAdapter : BaseAdapter() {
        override fun getCount() = messages.size
        override fun getItem(position: Int) = messages[position]
        override fun getItemId(position: Int) = messages[position].get("id").asLong

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row is inflated on every call; convertView is not reused.
            val row = MyWallPendingListLeftAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val message = messages[position]
            // Read once and captured by both buttons, so each acts on this row's message.
            val id = message.get("id").asLong
            row.txtMessage.text = message.get("text")?.asString ?: ""
            row.txtTime.text = DateUtils.getDate(message.get("createdOn")?.asString, false)
            row.date.text = message.get("createdByName")?.asString ?: ""
            row.btnEdit.visibility = View.GONE
            row.btnApprove.setOnClickListener {
                TaskExecutor.execute(WallTask.ThreadApprovalTask(done, this@WallPendingListActivity, id, loggedInUserId))
            }
            row.btnReject.setOnClickListener {
                // Reject passes an empty string alongside the message id.
                TaskExecutor.execute(WallTask.ThreadRejectTask(done, this@WallPendingListActivity, id, "", loggedInUserId))
            }
            return row.root
        }
    }

    companion object {
        /** The thread's first message followed by its replies. */
        fun threadMessages(thread: JsonObject): List<JsonObject> {
            // The thread object itself comes first, so its own status decides whether it is
            // listed. A thread with no replies array gives a one-element list, and each reply
            // element is read as a JSON object.
            val list = ArrayList<JsonObject>()
            list.add(thread)
            thread.getAsJsonArray("replies")?.forEach { list.add(it.asJsonObject) }
            return list
        }
    }
}
