/*
 * Opens one channel as tabbed ChannelFragment pages, finishing at once if the channel can't be
 * resolved. The fragments list mirrors the tab order and is what reload() refreshes after a
 * message is created or forwarded. On first creation, a forwarded message in the intent is
 * re-targeted to this channel and posted. Success triggers a reload, while errors are ignored.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.gson.Gson
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity
import com.rennonor.SchoolDiary.adapter.ViewPagerAdapter
import com.rennonor.SchoolDiary.async.GetDataFromServer
import com.rennonor.SchoolDiary.databinding.ChannelActivityBinding
import com.rennonor.SchoolDiary.fragments.ChannelFragment
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener
import com.rennonor.SchoolDiary.pojo.Channel
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.pojo.ResponseData

/**
 * A notice-board channel: its notices, alerts and (for a Grade channel) home-connect messages in
 * tabs. The channel comes as JSON in "CHANNEL", or by id in "CHANNELID" from a notification (looked
 * up among the stored channels). Staff can write to it ("create message"); a message handed in as
 * "forword" is posted to it at once.
 */
class ChannelActivity : BaseFragmentActivity() {

    private lateinit var binding: ChannelActivityBinding
    private var channel: Channel? = null
    private val fragments = ArrayList<ChannelFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChannelActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // JSON wins over the id. A missing id reads as 0, and an id matching no stored channel
        // leaves channel null.
        channel = intent.getStringExtra("CHANNEL")?.let { Gson().fromJson(it, Channel::class.java) }
            ?: intent.getLongExtra("CHANNELID", 0L).let { id -> db.channels.firstOrNull { it.channelId == id } }
        // A local copy, so the null check smart-casts for the rest of onCreate.
        val channel = channel
        if (channel == null) {
            finish()
            return
        }
        binding.toolbar.title = channel.name
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.btn_back)

        val adapter = ViewPagerAdapter(supportFragmentManager)
        // The int argument differs per tab. fragments[i] is added as tab i, so the list and the
        // pager stay in the same order.
        fragments.add(ChannelFragment(this, 1, channel, null, 0L, loggedInUserId, false))
        fragments.add(ChannelFragment(this, 2, channel, null, 0L, loggedInUserId, false))
        adapter.addFragment(fragments[0], resources.getString(R.string.news))
        adapter.addFragment(fragments[1], resources.getString(R.string.alert))
        // Case is ignored, so "grade" also adds the third tab.
        if (channel.type.equals("Grade", true)) {
            fragments.add(ChannelFragment(this, 3, channel, null, 0L, loggedInUserId, false))
            adapter.addFragment(fragments[2], resources.getString(R.string.home_connect))
        }
        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)

        // Parents read the channel; the other roles may write to it.
        val isParent = UserPreferenceManager.forUser(loggedInUserId, this).userRole.equals("user", true)
        // The typing and recording bars are hidden for every role.
        binding.lyTypeAndSend.root.visibility = View.GONE
        binding.lyRecord.visibility = View.GONE
        binding.createMessage.visibility = if (isParent) View.GONE else View.VISIBLE
        binding.createMessage.setOnClickListener {
            val create = Intent(this, ChannelMessageCreateActivity::class.java)
            create.putExtra("CHANNEL", Gson().toJson(channel))
            // The current tab index goes along to the create screen.
            create.putExtra("TAB", binding.viewPager.currentItem)
            startActivityForResult(create, REQUEST_CREATE)
        }

        // Runs only on first creation, so recreating the activity does not post the same message
        // again.
        if (savedInstanceState == null) {
            (intent.getSerializableExtra("forword") as? ChannelMessage)?.let { forward(channel, it) }
        }
    }

    /** Posts a copy of the message to this channel, then reloads. */
    private fun forward(channel: Channel, message: ChannelMessage) {
        // Overwrites the message's channel ids with this channel alone, changing the object taken
        // from the intent.
        message.setChannelIds(listOf(channel.channelId))
        GetDataFromServer(object : IAsyncTaskCompleteListener<ResponseData> {
            // Success reloads the tabs; errors are dropped silently.
            override fun OnTaskSuccess(result: ResponseData, requestCode: Int) = reload()
            override fun OnTaskError(result: ResponseData, requestCode: Int) {}
        }, 1, 2).InitialiseRequest(this, "https://api.backend.example/channelMessages/multiple", Gson().toJson(message), loggedInUserId)
    }

    private fun reload() {
        // Fragments the pager has not attached yet are skipped.
        fragments.forEach { if (it.isAdded) it.load() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed creation triggers the reload; a cancelled one leaves the tabs as they
        // are.
        if (requestCode == REQUEST_CREATE && resultCode == RESULT_OK) reload()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item is reported handled; only home acts.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    companion object {
        private const val REQUEST_CREATE = 101
    }
}
