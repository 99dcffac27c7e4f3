/*
 * Shows the user's channels in an expandable list grouped under headers, built first from the
 * locally stored channels and then refreshed from the server. onCreate sorts the stored channels
 * with ChannelSortUtil, builds headers and a header-to-channels map for ChannelListAdapter, wires
 * the tap and long-press handlers, and then calls loadChannels. On success, loadChannels passes
 * the fetched list to setPinnedItems, which writes it through ChannelQueries, reads it back and
 * rebuilds the adapter. A long press on a "Grade" channel starts a contextual action mode, from
 * which the selection can be sent to CreateNoticeActivity or pinned and unpinned. The network
 * callback, the action mode and setPinnedItems all share channels, pinnedChannels,
 * unPinnedChannels and isPinnedSelection.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.activity.ChannelUniversalSearch
import com.rennonor.SchoolDiary.activity.v3.CreateNoticeActivity
import com.rennonor.SchoolDiary.adapter.ChannelListAdapter
import com.rennonor.SchoolDiary.async.GetDataFromServer
import com.rennonor.SchoolDiary.databinding.ChannelListActivityBinding
import com.rennonor.SchoolDiary.datalayer.ChannelQueries
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener
import com.rennonor.SchoolDiary.pojo.Channel
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.pojo.ResponseData
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.ChannelSortUtil
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import java.io.Serializable
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class ChannelListActivityKotlin : BaseActivity() {
    private var channelAdapter: ChannelListAdapter? = null
    private var listview: ExpandableListView? = null
    /**
     * Set to true by a long press on a "Grade" channel. While it is true, taps go to
     * onListItemCheck instead of opening the channel. It is reset in onDestroyActionMode and in
     * onStop.
     */
    private var multiSelectionEnabled = false
    /**
     * Non-null only while the contextual bar is showing. onListItemCheck tests it for null so that
     * it never starts a second action mode.
     */
    private var mActionMode: ActionMode? = null
    private var context: Context? = null
    private var progressView: ProgressView? = null
    /**
     * Starts as the stored channels, is replaced by the server list in loadChannels, and is then
     * re-read from the database in setPinnedItems.
     */
    private var channels: ArrayList<Channel>? = null
    private var channelHeaders: ArrayList<String>? = null
    var userResponse: UserResponse? = null
    lateinit var prefs: UserPreferenceManager
    var isCollege = false

    /**
     * Header-to-channels map used only for the adapter's first data in onCreate. Later refreshes
     * hand a new map straight to the adapter.
     */
    private var itemList: HashMap<String, List<Channel>>? = null
    /**
     * Message passed in under the "forword" extra. When it is non-null, opening a channel forwards
     * it and closes this screen.
     */
    private var message: ChannelMessage? = null

    private var binding: ChannelListActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChannelListActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        context = this
        progressView = findViewById(R.id.progressView)
        // Requires a logged-in user with a current user record. If currentUser or its isCollege
        // value is null, the non-null assertion on the isCollege line throws during onCreate.
        userResponse = UserPreferenceManager.forUser(loggedInUserId, context!!).currentUser
        prefs = UserPreferenceManager.forUser(loggedInUserId, context!!)
        isCollege = prefs.currentUser?.isCollege!!
        message = intent.getSerializableExtra("forword") as ChannelMessage?
        listview = findViewById(R.id.listChild)
        (findViewById<View>(R.id.searchBar) as EditText).visibility = View.GONE
        Common.showActionBar(this, resources.getString(R.string.noticeboard), null)
        // The stored channels decide which placeholder is shown. A non-empty cache hides the
        // shimmer at once. An empty or null cache hides the progress view and runs the shimmer
        // until a loadChannels callback hides it.
        channels = db.channels
        if (channels != null && channels!!.isNotEmpty()) {
            binding!!.shimmerLayout.visibility = View.GONE
            binding!!.shimmerLayout.stopShimmer()
        } else {
            progressView?.visibility = View.GONE
            progressView?.stop()
            binding!!.shimmerLayout.visibility = View.VISIBLE
            binding!!.shimmerLayout.startShimmer()
        }
        // Sorting, headers and map all use the same isCollege flag and the same sorted list, so
        // each header lines up with its group of channels in the adapter.
        channels = ChannelSortUtil.sortList(channels, isCollege)
        channelHeaders = ChannelSortUtil.getChannelHeaders(channels, isCollege)
        itemList = ChannelSortUtil.getHashMapChannel(channels, isCollege)
        channelAdapter = ChannelListAdapter(context!!, itemList!!, channelHeaders!!)
        listview?.setAdapter(channelAdapter)
        channelAdapter!!.notifyDataSetChanged()
        // Only channels of type "Grade" react to a long press. Other types are ignored, so
        // multi-selection can only be entered from a grade channel.
        channelAdapter!!.setOnLongClick { channel: Channel? ->
            if (channel!!.type == "Grade") {
                multiSelectionEnabled = true
                onListItemCheck(channel)
            }
        }
        // Outside selection mode, a tap opens ChannelActivity with the channel serialised to JSON
        // under "CHANNEL" and stores the channel's gradeId in prefs.
        channelAdapter!!.setOnItemClick { v: Channel? ->
            if (multiSelectionEnabled) {
                onListItemCheck(v)
            } else {
                val intent = Intent(context, ChannelActivity::class.java)
                val channelJson = toJson(v)

                intent.putExtra("CHANNEL", channelJson)
                prefs.channelGradeId = v!!.gradeId
                // A stored index, set by the academicYear dialog, picks an entry of academicYears
                // directly. Without one, the loop puts the id of each year flagged as current. If
                // several are flagged, the last one wins because putExtra overwrites. If none is
                // flagged, no "academic_year" extra is sent.
                if (AppRennonor.getSelectedAcademicYear() != null) {
                    intent.putExtra(
                        "academic_year",
                        userResponse!!.academicYears[AppRennonor.getSelectedAcademicYear()].id
                    )
                } else {
                    for (years in userResponse!!.academicYears) {
                        if (years.isCurrentYear) {
                            intent.putExtra("academic_year", years.id)
                        }
                    }
                }


                // When a message is being forwarded, this screen is finished after the launch, so
                // Back does not return to the channel picker.
                if (message != null) {
                    intent.putExtra("forword", message as Serializable?)
                    startActivity(intent)
                    finish()
                } else {
                    startActivity(intent)
                }
            }
        }
        loadChannels()
    }


    /**
     * Does not change the selection itself. It reads the adapter's selectedCount, starts the
     * action mode when the count is positive and no mode exists, and finishes the mode when the
     * count drops to zero. Channels that are not of type "Grade" are ignored.
     */
    private fun onListItemCheck(channel: Channel?) {
        if (channel!!.type == "Grade") {
            val hasCheckedItems = channelAdapter!!.selectedCount > 0
            if (hasCheckedItems && mActionMode == null) {
                // there are some selected items, start the actionMode
                mActionMode = startActionMode(ActionModeCallback())
            } else if (!hasCheckedItems && mActionMode != null)
            // there no selected items, finish the actionMode
                mActionMode!!.finish()
            // The title shows the count followed by the localised "selected" string. For example,
            // two checked channels give "2 " plus that string.
            if (mActionMode != null) mActionMode!!.title =
                channelAdapter!!.selectedCount.toString() + " " + resources.getString(R.string.selected)
        }
    }

    /**
     * These lists are handed to ChannelQueries.addChannels by setPinnedItems. loadChannels fills
     * pinnedChannels from the stored channels, and the pin action adds to one list or the other.
     */
    val pinnedChannels = ArrayList<Channel>()
    val unPinnedChannels = ArrayList<Channel>()
    /**
     * Runs before onCreate. It wraps the base context in one whose configuration carries the
     * stored language, so resources in this screen resolve in that language. It also sets the
     * process-wide default Locale.
     */
    override fun attachBaseContext(base: Context) {
        val lang = PreferenceManagerKt.getLanguage(base)
        val config = Configuration(base.resources.configuration)
        val locale = Locale(lang)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(config, locale)
        val context = base.createConfigurationContext(config)
        Log.d("attach", "attachBaseContext$lang")
        super.attachBaseContext(context)
    }

    /**
     * Shows the progress view and sends the request through GetDataFromServer. All results come
     * back in the anonymous listener, which hides both loading indicators on success and on error.
     */
    private fun loadChannels(
    ) {
        progressView?.visibility = View.VISIBLE
        progressView?.start()

        val server = GetDataFromServer(object : IAsyncTaskCompleteListener<ResponseData?> {
            override fun OnTaskSuccess(result: ResponseData?, responseCode: Int) {
                // When the response body is null, parsing is skipped and the current list stays as
                // it is, but the indicators are still hidden below.
                if (result!!.getResponse() != null) {
                    // The TypeToken captures the generic list type so that Gson builds an
                    // ArrayList of Channel rather than raw maps.
                    val type: Type = object : TypeToken<ArrayList<Channel?>?>() {}.type
                    channels = Gson().fromJson(result!!.getResponse(), type)
                    // move an "AllTeacher" channel out of the first position
                    if (channels != null && channels!!.size > 1 && channels!![0].type == "AllTeacher") {
                        Collections.swap(channels, 0, 1)
                    }
                    // The pinned flags are read from the stored rows before setPinnedItems writes
                    // the new list, so addChannels receives the channels that were pinned before
                    // this refresh.
                    val pinnedData: MutableList<Channel>? = db.channels
                    if (pinnedData != null) {
                        for (data in pinnedData) {
                            if (data.isPinned) {
                                pinnedChannels.add(data)
                            }
                        }
                    }
                    setPinnedItems()
                }
                binding!!.shimmerLayout.visibility = View.GONE
                binding!!.shimmerLayout.stopShimmer()
                progressView?.visibility = View.GONE
                progressView?.stop()
                // Called with the same arguments on both success and error. Any exception is
                // printed and swallowed so that the list screen stays up.
                try {
                    db.addUnReadStatus("4FA137", 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On error only the indicators are hidden. The list keeps whatever was built from the
            // stored channels.
            override fun OnTaskError(result: ResponseData?, responseCode: Int) {
                progressView?.visibility = View.GONE
                progressView?.stop()
                binding!!.shimmerLayout.visibility = View.GONE
                binding!!.shimmerLayout.stopShimmer()
                try {
                    db.addUnReadStatus("4FA137", 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 2, 1)
        server.InitialiseRequest(
            context,
            "https://api.noticeboard.example/channels",
            null as String?,
            loggedInUserId
        )
    }

    /**
     * For branchAdmin or principal, when there are more than two groups, only groups 0 and 1 are
     * expanded. For example, with five groups only the first two open. In every other case all
     * groups are expanded. The group count comes from whatever data the adapter holds at resume
     * time.
     */
    override fun onResume() {
        super.onResume()
        if (prefs.userRole.equals("branchAdmin", ignoreCase = true) ||
            prefs.userRole.equals("principal", ignoreCase = true)
        ) {
            if (channelAdapter != null && channelAdapter!!.groupCount > 2) {
                listview!!.expandGroup(0)
                listview!!.expandGroup(1)
            } else {
                if (channelAdapter != null) for (i in 0 until channelAdapter!!.groupCount) {
                    listview!!.expandGroup(i)
                }
            }
        } else {
            if (channelAdapter != null) for (i in 0 until channelAdapter!!.groupCount) {
                listview!!.expandGroup(i)
            }
        }
    }

    /**
     * Requires channelAdapter, which onCreate creates before calling loadChannels. The current
     * list and both pin lists are written through addChannels and then read back from the
     * database, so the screen shows the stored state. sortChannelsByPinned then reorders each
     * group before the adapter is refreshed.
     */
    fun setPinnedItems() {
        ChannelQueries().addChannels(loggedInUserId, channels, pinnedChannels, unPinnedChannels)
        channels = db.channels
        channels = ChannelSortUtil.sortList(channels, isCollege)
        val headers = ChannelSortUtil.getChannelHeaders(channels, isCollege)
        var channelMap = ChannelSortUtil.getHashMapChannel(channels, isCollege)
        channelMap = ChannelSortUtil.sortChannelsByPinned(channelMap)
        channelAdapter!!.setChannelList(channelMap)
        channelAdapter!!.setHeaderItems(headers)
        channelAdapter!!.notifyDataSetChanged()
    }

    /**
     * Refresh is always shown and calendar is always hidden. Help is hidden when the module check
     * passes or for either daycare flavour. When the second module check fails, all three approval
     * items are hidden. When it passes, visibility depends on the role: the admin roles show
     * navMore, teacher hides only approve, and subAdmin, user and staff hide all three. Other
     * roles keep the visibility from the menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_channel, menu)
        if (Common.checkModule(context!!,
                                 "EURO73",loggedInUserId) || Constants.APP_FLAVOR==Constants.AppFlavor.Daycarez||Constants.APP_FLAVOR==Constants.AppFlavor.Euro_Daycarez) {
            menu.findItem(R.id.action_help).isVisible=false
        }
        menu.findItem(R.id.action_calendar).isVisible=false
        menu.findItem(R.id.action_refresh).isVisible=true
        if (Common.checkModule(context!!, "G7W64J", loggedInUserId)) {
            if (prefs.userRole.equals("branchAdmin", ignoreCase = true)
                || prefs.userRole.equals("coordinator", ignoreCase = true)
                || prefs.userRole.equals("principal", ignoreCase = true)
            ) {
                menu.findItem(R.id.navMore).isVisible = true
            } else {
                if (prefs.userRole.equals("teacher", ignoreCase = true)) {
                    menu.findItem(R.id.action_approve).isVisible = false
                } else {
                    if (prefs.userRole.equals("subAdmin", ignoreCase = true) || prefs
                            .userRole
                            .equals("user", ignoreCase = true)
                    ) {
                        menu.findItem(R.id.action_pending_approval).isVisible = false
                        menu.findItem(R.id.action_approve).isVisible = false
                        menu.findItem(R.id.action_reject).isVisible = false
                    } else {
                        if (prefs.userRole.equals("staff", ignoreCase = true)) {
                            menu.findItem(R.id.action_pending_approval).isVisible = false
                            menu.findItem(R.id.action_approve).isVisible = false
                            menu.findItem(R.id.action_reject).isVisible = false
                        }
                    }
                }
            }
        } else {
            menu.findItem(R.id.action_pending_approval).isVisible = false
            menu.findItem(R.id.action_approve).isVisible = false
            menu.findItem(R.id.action_reject).isVisible = false
        }
        return true
    }

    /**
     * Returns true for every item, including ones not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_calendar) {
            // Reading this property is what shows the academic-year dialog. Its getter has no
            // value to return.
            academicYear
        } else if (id == R.id.action_refresh) {
            progressView!!.visibility = View.VISIBLE
            progressView!!.start()
            // loadChannels shows and starts the progress view itself as well.
            loadChannels()
        } else if (id == R.id.action_pending_approval) {
            startActivity(Intent(context, ChannelApprovalPendingActivity::class.java))
        } else if (id == R.id.action_approve) {
            val intent = Intent(context, ChannelApprovalRejectActivity::class.java)
            intent.putExtra("all_approval_reject", true)
            startActivity(intent)
        } else if (id == R.id.action_reject) {
            val intent = Intent(context, ChannelApprovalRejectActivity::class.java)
            intent.putExtra("all_approval_reject", false)
            startActivity(intent)
        } else if (id == android.R.id.home) {
            finish()
        } else if (id == R.id.action_search) {
            val st = Intent(this, ChannelUniversalSearch::class.java)
            st.putExtra("forUserId", loggedInUserId)
            startActivity(st)
        } else if (id == R.id.action_help) {
            Common.navigateToHelp(context!!, "https://www.youtube.com/watch?v=K_6WjHk7imE")
        }
        return true
    }


    /**
     * Lists each year's label in a single-choice dialog. Picking one stores its index through
     * AppRennonor.setSelectedAcademicYear, and the item-click handler later uses that index to
     * choose the "academic_year" extra. The preselected row is the stored index if there is one,
     * otherwise the last year flagged as current, otherwise -1, which leaves no row checked. For
     * example, with two years, the second flagged as current and no stored index, row 1 is
     * preselected.
     */
    val academicYear: Unit
        get() {
            val academicYearNames = arrayOfNulls<String>(userResponse!!.academicYears.size)
            var defaultSelectedYear = -1
            for (i in userResponse!!.academicYears.indices) {
                val academicYearDao = userResponse!!.academicYears[i]
                academicYearNames[i] = academicYearDao.label
                if (academicYearDao.isCurrentYear) {
                    defaultSelectedYear = i
                }
                // This runs on every pass of the loop, so a stored index always overrides the
                // current-year flag.
                if (AppRennonor.getSelectedAcademicYear() != null) {
                    defaultSelectedYear = AppRennonor.getSelectedAcademicYear()
                }
            }
            val builder = AlertDialog.Builder(this)
            builder.setTitle(context!!.resources.getString(R.string.select_an_academic_year))
            builder.setSingleChoiceItems(
                academicYearNames,
                defaultSelectedYear
            ) { dialog, item ->
                AppRennonor.setSelectedAcademicYear(item)
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }


    /**
     * Inflates the selection menu, hides the update item and shows pin. The pin label is chosen
     * once, when the mode is created.
     */
    private inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater = mode.menuInflater
            inflater.inflate(R.menu.menu_next_update, menu)
            val update = menu.findItem(R.id.action_update)
            val item = menu.findItem(R.id.action_pin)
            item.isVisible = true
            // True if any selected channel is unpinned. The action then pins everything selected.
            // It is false only when every selected channel is already pinned, and then the action
            // unpins them. For example, one pinned and one unpinned channel give "Pin".
            isPinnedSelection = channelAdapter!!.selectedChannels.any { !it.isPinned }
            if (isPinnedSelection) {
                item.title = context!!.resources.getString(R.string.pin)
            } else {
                item.title = context!!.resources.getString(R.string.unpin)
            }
            update?.isVisible = false
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        /**
         * Every branch falls through to mode.finish(), so any action, including next and pin, ends
         * selection mode. onDestroyActionMode then clears the selection.
         */
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val i = item.itemId
            if (item.itemId == android.R.id.home) {
                // action mode is finished below
            } else if (i == R.id.action_next) {
                if (channelAdapter!!.selectedChannels.isNotEmpty()) {
                    val intent = Intent(context, CreateNoticeActivity::class.java)
                    val myGson = Gson()
                    intent.putExtra(
                        "channel_list",
                        myGson.toJson(channelAdapter!!.selectedChannels)
                    )
                    Logger.logger("selectedChannel 1=" + Gson().toJson(channelAdapter!!.selectedChannels))

                    startActivity(intent)
                } else {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.please_select_atleast_one_child),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (i == R.id.action_pin) {
                // Pinned channels from the current list are collected first. The selection is then
                // flagged and appended to pinnedChannels or unPinnedChannels according to
                // isPinnedSelection, and setPinnedItems writes the result and redraws.
                if (channelAdapter!!.selectedChannels.isNotEmpty()) {
                    val pinnedData: MutableList<Channel>? = channels
                    if (pinnedData != null) {
                        for (data in pinnedData) {
                            if (data.isPinned) {
                                pinnedChannels.add(data)
                            }
                        }
                    }
                    if (isPinnedSelection) {
                        for (channel in channelAdapter!!.selectedChannels) {
                            channel.isPinned = true
                        }
                        pinnedChannels.addAll(channelAdapter!!.selectedChannels)

                    } else {
                        for (channel in channelAdapter!!.selectedChannels) {
                            channel.isPinned = false
                        }
                        unPinnedChannels.addAll(channelAdapter!!.selectedChannels)

                    }
                    setPinnedItems()
                } else {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.please_select_atleast_one_child),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            mode.finish()
            return false
        }

        /**
         * Clears the adapter's selection and resets both fields, so the next long press starts a
         * fresh selection.
         */
        override fun onDestroyActionMode(mode: ActionMode) {
            channelAdapter!!.removeSelection() // remove selection
            mActionMode = null
            multiSelectionEnabled = false
        }
    }

    /**
     * Does the same reset as onDestroyActionMode, so returning to the screen shows no leftover
     * selection. Requires the adapter that onCreate creates.
     */
    override fun onStop() {
        super.onStop()
        channelAdapter!!.removeSelection()
        mActionMode?.finish()
        mActionMode = null
        multiSelectionEnabled = false
    }

    /**
     * Written in onCreateActionMode and read by the pin action to decide between pinning and
     * unpinning.
     */
    var isPinnedSelection = false
}
