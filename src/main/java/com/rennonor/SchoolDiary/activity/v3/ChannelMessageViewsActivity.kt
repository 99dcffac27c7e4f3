/*
 * Shows who has read one channel message, grouped under the date each person read it. onCreate
 * takes the message id from the intent, starts the spinner and runs a background task with
 * getMessageViewedListener as its callback. Each of the listener's three outcomes hides and stops
 * the spinner. On success the JSON array is parsed into UserViewMessage objects and grouped by
 * createList. The groups are then flattened into a mixed list of DateHeader and UserDetailsItem
 * rows for ViewedMessageAdapterKt.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.ViewedMessageAdapterKt
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.UserTask
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.models.DateHeader
import com.rennonor.SchoolDiary.models.UserDetailsItem
import com.rennonor.SchoolDiary.pojo.UserViewMessage
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.Logger

class ChannelMessageViewsActivity : BaseActivity() {

    private lateinit var listView: RecyclerView
    private lateinit var progressView: ProgressView
    /**
     * Set to this activity in onCreate before the task starts, then used by the listener callbacks
     * for toasts and the adapter.
     */
    private lateinit var context: Context

    //authorized list details
    var getMessageViewedListener: CustomListener.GetMessageViewListener = object : CustomListener.GetMessageViewListener {
        // An unauthorized reply only stops the spinner and shows a toast; the list keeps whatever
        // it already showed.
        override fun onUnauthorized() {
            progressView.visibility = View.GONE
            progressView.stop()
            Toast.makeText(
                context,
                resources.getString(R.string.unauthorized_access),
                Toast.LENGTH_SHORT
            )
                .show()
        }

        override fun onSuccess(response: String) {
            progressView.visibility = View.GONE
            progressView.stop()
            // An empty response only hides the spinner, so the list stays empty and no message
            // appears.
            if (!TextUtils.isEmpty(response)) {
                val gson = Gson();
                try {
                    // The TypeToken keeps the generic element type, so Gson builds UserViewMessage
                    // objects instead of untyped maps.
                    val collectionType = object : TypeToken<List<UserViewMessage>>() {}.type
                    val authorizedPeopleList =
                        gson.fromJson<List<UserViewMessage>>(response, collectionType);
                    Logger.logger("authorizedPeopleList size = ${authorizedPeopleList.size}")

                    // The parsed list is copied into an ArrayList because createList takes that
                    // type.
                    val hsList = createList(
                        ArrayList(
                            authorizedPeopleList
                        )
                    )
                    // Example: A and B read on day X and C read on day Y, giving [Header X, A, B,
                    // Header Y, C]. Headers follow the order in which each date first appears in
                    // the response; they are not sorted.
                    val newList: ArrayList<Any> = ArrayList<Any>()
                    // one date header followed by the viewers of that date
                    for ((key, value) in hsList) {
                        newList.add(DateHeader(key))
                        for (eventDetail in value) {
                            newList.add(UserDetailsItem(eventDetail))
                        }
                    }
                    Logger.logger("authorizedPeopleList size = ${newList.toJson()}")
                    val adaptor = ViewedMessageAdapterKt(context, newList)
                    listView.adapter = adaptor
                    adaptor.notifyDataSetChanged()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onError(msg: String) {
            progressView.visibility = View.GONE
            progressView.stop()
            // The error text from the task is shown to the user as it is.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel_message_views)
        context = this
        progressView = findViewById(R.id.progressView)
        listView = findViewById(R.id.listView)
        listView.layoutManager = LinearLayoutManager(context);
        Common.showActionBar(this, resources.getString(R.string.message_view), null)

        // Without extras no request is made and the list stays empty.
        if (intent.extras != null) {
            // A missing MESSAGEID defaults to 0, which is still sent to the task as the string
            // "0".
            val messageId = intent.getLongExtra("MESSAGEID", 0)
            Logger.logger("messageId  from Adaptor = ${messageId}")
            progressView.visibility = View.VISIBLE
            progressView.start()
            TaskExecutor.execute(
                UserTask.GetMessgaeViewedList(context, "$messageId", getMessageViewedListener, loggedInUserId)
            )

        }
    }

    /**
     * Every item is reported as handled; only the toolbar home item acts, closing the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> finish()
        }
        return true
    }

    // groups the viewers by the date they read the message
    fun createList(list: ArrayList<UserViewMessage>): HashMap<String, ArrayList<UserViewMessage>> {
        // The LinkedHashMap behind the HashMap type keeps date keys in insertion order, and
        // onSuccess relies on that order for its headers.
        val itemHashMap: HashMap<String, ArrayList<UserViewMessage>> =
            LinkedHashMap<String, ArrayList<UserViewMessage>>()
        for (item in list) {
            // The key is the formatted date from getSeenCommentDate, so items whose readDate
            // formats to the same string share a group. Example: items dated d1, d2, d1 give {d1:
            // [1st, 3rd], d2: [2nd]}.
            if (itemHashMap.containsKey(DateUtils.getSeenCommentDate(item.readDate))) {
                val currentList = itemHashMap[DateUtils.getSeenCommentDate(item.readDate)]
                // The existing group is copied, the item is appended, and the copy replaces the
                // old list under the same key.
                val newList = currentList?.let { ArrayList(it) }
                newList!!.add(item)
                itemHashMap[DateUtils.getSeenCommentDate(item.readDate)] = newList
            } else {
                val newList = ArrayList<UserViewMessage>()
                newList.add(item)
                itemHashMap[DateUtils.getSeenCommentDate(item.readDate)] = newList
            }
        }
        return itemHashMap
    }
}
