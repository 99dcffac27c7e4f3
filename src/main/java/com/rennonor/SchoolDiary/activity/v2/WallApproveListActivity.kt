/*
 * Reads whether to show approved or rejected messages from the tag_ids boolean, true when absent,
 * and a thread id from either a long threadId extra or a numeric THREAD_ID string. It fetches the
 * thread on the IO dispatcher, flattens it with WallPendingListActivity.threadMessages into the
 * first message plus its replies, keeps those whose status string matches, and lists them through
 * ApprovedAdapter. A failed request, a non-200 reply or any exception becomes a null thread and a
 * toast, leaving the list empty.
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
import com.rennonor.SchoolDiary.databinding.MyWallApproveListLeftAdapterBinding
import com.rennonor.SchoolDiary.databinding.WallApproveListActivityBinding
import com.rennonor.SchoolDiary.network.NetworkUtils
import com.rennonor.SchoolDiary.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

/**
 * The messages of one wall thread (threadId) that were approved, or rejected when the tag_ids
 * extra is false, with the reason given for a rejection.
 */
class WallApproveListActivity : BaseActivity() {

    private lateinit var binding: WallApproveListActivityBinding
    /**
     * Filled once on the main thread after the fetch; the adapter reads it directly.
     */
    private val messages = ArrayList<JsonObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WallApproveListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val approved = intent.getBooleanExtra("tag_ids", true)
        title = resources.getString(if (approved) R.string.approved else R.string.rejected)
        // The footer is hidden, so this screen only reads.
        binding.lyFooter.visibility = View.GONE
        binding.listMessages.adapter = ApprovedAdapter()
        // The long extra wins and the parsed string is only its default. Example: no threadId and
        // THREAD_ID "42" gives 42; a missing or non-numeric THREAD_ID gives 0, which is still
        // requested.
        val threadId = intent.getLongExtra("threadId", intent.getStringExtra("THREAD_ID")?.toLongOrNull() ?: 0)
        lifecycleScope.launch {
            // withContext runs the blocking request off the main thread and returns its value back
            // on the main thread, where messages and the adapter are touched.
            val thread = withContext(Dispatchers.IO) {
                try {
                    val response = NetworkUtils.sendHttpGet("https://api.campusboard.example/thread/$threadId", loggedInUserId)
                    if (response.responseCode == HttpURLConnection.HTTP_OK) Gson().fromJson(response.response, JsonObject::class.java) else null
                } catch (e: Exception) {
                    null
                }
            }
            val status = if (approved) "approved" else "rejected"
            // Messages with no status, or another status, are left out; notifyDataSetChanged runs
            // in both branches so the list redraws either way.
            if (thread != null) messages.addAll(WallPendingListActivity.threadMessages(thread).filter { it.get("status")?.asString == status })
            else Toast.makeText(this@WallApproveListActivity, "Could not load messages", Toast.LENGTH_LONG).show()
            (binding.listMessages.adapter as BaseAdapter).notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so items other than home are consumed without action.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    private inner class ApprovedAdapter : BaseAdapter() {
        override fun getCount() = messages.size
        override fun getItem(position: Int) = messages[position]
        override fun getItemId(position: Int) = messages[position].get("id").asLong

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row is inflated on every call; convertView is not reused.
            val row = MyWallApproveListLeftAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val message = messages[position]
            row.txtMessage.text = message.get("text")?.asString ?: ""
            row.txtTime.text = DateUtils.getDate(message.get("createdOn")?.asString, false)
            row.date.text = message.get("createdByName")?.asString ?: ""
            // The reason is shown when present, otherwise the status itself, otherwise nothing.
            row.txtSeen.text = message.get("reason")?.asString ?: (message.get("status")?.asString ?: "")
            return row.root
        }
    }
}
