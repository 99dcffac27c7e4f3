/*
 * Reads the target channels from a Gson-encoded intent extra, builds one ChannelMessage from the
 * form and posts it through GetDataFromServer. onCreate must run first: it fills channels, labels
 * the type spinner and hides the progress, recording and attachment views. send checks the text,
 * turns the spinner position into a message type and posts the message. On success it returns
 * RESULT_OK to the opener and finishes; on error the screen stays open with its text.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.async.GetDataFromServer
import com.rennonor.SchoolDiary.databinding.ActivityCreateNoticeBinding
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener
import com.rennonor.SchoolDiary.pojo.Channel
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.pojo.ResponseData

/**
 * Writes one notice to several Grade channels at once (the JSON list in "channel_list"): its kind
 * (notice, alert or home connect), its text and whether parents may reply; sending posts it to
 * all of them (POST channelMessages/multiple) and closes the screen.
 */
class CreateNoticeActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateNoticeBinding
    /**
     * Empty until onCreate decodes the extra; an empty list sends the message with no channel ids.
     */
    private var channels: List<Channel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra decodes as "[]" and a JSON null becomes an empty list through ?:. The
        // TypeToken keeps the element type Channel, which erasure would otherwise lose.
        channels = Gson().fromJson<List<Channel>>(intent.getStringExtra("channel_list") ?: "[]",
            object : TypeToken<List<Channel>>() {}.type) ?: emptyList()
        binding.toolbar.title = resources.getString(R.string.multiple_grades)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The label order matters: send reads the selected position, not the label text.
        binding.typeSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            listOf(getString(R.string.news), getString(R.string.alert), getString(R.string.home_connect)))
        binding.progressView.visibility = View.GONE
        binding.lyRecord.visibility = View.GONE
        binding.buttonAttachment.visibility = View.GONE
        binding.btnRecord.visibility = View.GONE
        binding.shareButtonView.setOnClickListener { send() }
    }

    private fun send() {
        // Trimming makes a message of only spaces count as empty.
        val text = binding.edtMessage.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.please_enter_message, Toast.LENGTH_SHORT).show()
            return
        }
        val message = ChannelMessage()
        message.setChannelIds(channels.map { it.channelId })
        // Position 1 sends "alert" and position 2 sends "homework"; any other position, including
        // none selected, sends "notice".
        message.type = when (binding.typeSpinner.selectedItemPosition) {
            1 -> "alert"
            2 -> "homework"
            else -> "notice"
        }
        // Only "homework" carries the "Worksheet" sub-type; the other types get an empty one.
        message.subType = if (message.type == "homework") "Worksheet" else ""
        message.text = text
        message.setReplyEnabled(binding.enableRepliesButton.isChecked)
        GetDataFromServer(object : IAsyncTaskCompleteListener<ResponseData> {
            override fun OnTaskSuccess(result: ResponseData, requestCode: Int) {
                // RESULT_OK tells the opener the notice was sent, then finish closes the screen.
                setResult(RESULT_OK)
                finish()
            }

            override fun OnTaskError(result: ResponseData, requestCode: Int) {
                // The screen stays open, so the user can send the same text again.
                Toast.makeText(this@CreateNoticeActivity, R.string.message_is_failed, Toast.LENGTH_SHORT).show()
            }
        }, 1, 2).apply { setLoader(true) }
            .InitialiseRequest(this, "https://api.backend.example/channelMessages/multiple", Gson().toJson(message), loggedInUserId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so no item reaches the default handling; only Up closes the
        // screen.
        if (item.itemId == android.R.id.home) finish()
        return true
    }
}
