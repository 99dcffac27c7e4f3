/*
 * Models one push notification for a list screen: it maps the notification's `type` to a title and
 * icon and, when tapped, to the screen that should open. `onClick` is the entry point. It stores
 * the calling activity in `activityContext`, reads routing ids from `meta`, and either starts an
 * Intent right away or starts a server or local-database load whose listener opens the screen
 * later. The host wires in three lambdas: `getActivity`, `isClickDisabled` and `disableClick`. The
 * store-order path uses them to block repeated taps while a fetch runs. `context` is parsed into
 * `contextObj` when it is assigned, and `displayTime`, `getTitle` and `getIconId` each compute
 * their value once and then cache it.
 */
package com.rennonor.SchoolDiary.pojo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.TcFlowActivity
import com.rennonor.SchoolDiary.activity.TimeTableTabActivity
import com.rennonor.SchoolDiary.activity.WallListActivity
import com.rennonor.SchoolDiary.activity.store.OrderDetailsActivity
import com.rennonor.SchoolDiary.activity.v2.CalendarActivity
import com.rennonor.SchoolDiary.activity.v2.ChannelActivity
import com.rennonor.SchoolDiary.activity.v2.ChannelApprovalPendingActivity
import com.rennonor.SchoolDiary.activity.v2.ChannelApprovalRejectActivity
import com.rennonor.SchoolDiary.activity.v2.DayCareParentReportActivity
import com.rennonor.SchoolDiary.activity.v2.EventsAgendaActivity
import com.rennonor.SchoolDiary.activity.v2.FeesActivity
import com.rennonor.SchoolDiary.activity.v2.SelectChildActivity
import com.rennonor.SchoolDiary.activity.v2.TrackerActivity
import com.rennonor.SchoolDiary.activity.v2.VaccinationListActivity
import com.rennonor.SchoolDiary.activity.v2.WallApproveListActivity
import com.rennonor.SchoolDiary.activity.v2.WallCommentListActivity
import com.rennonor.SchoolDiary.activity.v2.WallPendingListActivity
import com.rennonor.SchoolDiary.activity.v3.ParentCommentActivity
import com.rennonor.SchoolDiary.activity.v3.ParentConcernActivity
import com.rennonor.SchoolDiary.async.GetDataFromServer
import com.rennonor.SchoolDiary.async.StoreTask
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.async.WallTask
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener
import com.rennonor.SchoolDiary.models.PNContext
import com.rennonor.SchoolDiary.models.PNTemplateClassMapping
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.Logger
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject

class Notifications : Serializable {
    @JvmField
    var newerThanId: Long = 0
    @JvmField
    var olderThanId: Long = 0
    @JvmField
    var id: Long = 0
    @JvmField
    var message: String? = null
    @JvmField
    var type: String? = null
    @JvmField
    var fromUserId: Long = 0
    @JvmField
    var timestamp: String? = null
    /**
     * Set only by the StoreOrderPlaced branch of onClick just before the orders fetch, so
     * getAllMyOrdersListener knows which child's cache to write once the response arrives.
     */
    var childId: Long = 0
    /**
     * Holds the order id the StoreOrderPlaced branch is looking for across the async fetch;
     * getAllMyOrdersListener compares each fetched order against it.
     */
    var storeOrderId: Long = 0
    /**
     * Assigned at the start of every onClick that is not blocked; messageSendListener,
     * myWallListener and onClick's own intents read it, so touching those before onClick has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityContext: Context
    /**
     * Supplied by the host; loadChannels and getAllMyOrdersListener call it to get a live activity
     * when an async result arrives, instead of relying on the activity captured at tap time.
     */
    var getActivity: (() -> Activity)? = null
    /**
     * When this returns true, onClick does nothing; if it is null, taps are never blocked, because
     * null == true is false.
     */
    var isClickDisabled: (() -> Boolean)? = null
    /**
     * Called with true after the store-order fetch starts and with false when that fetch succeeds
     * or fails, so the host can ignore taps in between.
     */
    var disableClick: ((Boolean) -> Unit)? = null

    var displayTime: String? = null
        get() {
            // Computed lazily from timestamp on first read and then cached, so later changes to
            // timestamp do not update the shown time.
            if (field == null) {
                field = DateUtils.getWallDisplayTime(AppRennonor.getAppContext(), timestamp)
            }
            return field
        }
        /**
         * Private so only the getter's caching writes this value.
         */
        private set(displayTime) {
            field = displayTime
        }
    @JvmField
    var meta: Meta? = null

    var contextObj: PNContext? = null
    var context: JsonObject? = null
        set(context) {
            // First parses the raw JSON into the generic PNContext to read its identifier; a null
            // context leaves contextObj null.
            contextObj = context?.toString()?.let {
                Gson().fromJson<PNContext>(it, object : TypeToken<PNContext>() {}.type)
            }
            // Re-parse into the template-specific class mapped to the identifier
            contextObj?.let {
                // If the identifier has a registered template class, the same JSON string is
                // parsed a second time into that class, so contextObj becomes the more specific
                // subtype; identifiers with no mapping keep the generic PNContext.
                if (PNTemplateClassMapping.map.containsKey(it.idntifier)) {
                    val type = PNTemplateClassMapping.map.get(it.idntifier)!!
                    contextObj = context?.toString()?.let { it1 ->
                        Gson().fromJson(it1, type)
                    }
                }
            }
            // The raw JSON is stored only after contextObj is derived, so the two always describe
            // the same payload.
            field = context
        }

    /**
     * Routing payload sent with the notification. Which fields matter depends on the outer `type`:
     * threadId and status for messages, channelId for channels, childId for fee, daycare,
     * immunization and store notifications, gradeId for time tables, and concernId and messageId
     * plus the creator and text fields for ParentConnect. Numeric ids default to 0 when absent;
     * groupId is nullable, so a missing group can be told apart from 0.
     */
    class Meta : Serializable {
        @JvmField
        var type: String? = null
        @JvmField
        var threadId: Long = 0
        @JvmField
        var channelId: Long = 0

        @JvmField
        var createdOn: String? = null

        @JvmField
        var updatedOn: String? = null

        @JvmField
        var messageText: String? = null

        @JvmField
        var createdByName: String? = null

        @JvmField
        var createdById: Long = 0

        @JvmField
        var id: Long = 0

        @JvmField
        var status: String? = null

        @JvmField
        var orderId: Long = 0

        @JvmField
        var concernId: Long = 0

        @JvmField
        var gradeId: Long = 0
        @JvmField
        var messageId: Long = 0

        @JvmField
        var sharedMesageId: Long = 0
        @JvmField
        var groupId: Long? = null
        @JvmField
        var childId: Long = 0
        @JvmField
        var productId: Long = 0

        companion object {
            /**
             * Fixed serialization version, so a Meta serialized by one build can still be read by
             * another build whose class layout matches.
             */
            private const val serialVersionUID = 1L
        }
    }

    /**
     * Cache for getIconId; null means the icon has not been computed yet.
     */
    private var _iconId: Int? = null
    /**
     * Cache for getTitle; null means the title has not been computed yet.
     */
    private var _title: String? = null

    /**
     * Returns the cached title if there is one; otherwise it matches type case-insensitively,
     * stores the result and returns it. For example, "PHOTO" gives "Message". A null or unknown
     * type falls through to "Notification", because String?.equals with a null receiver and a
     * non-null argument is false.
     */
    fun getTitle(): String {
        _title?.let {
            return it
        }
        // The order of the branches here matches the branches in getIconId and onClick, so a type
        // gets a matching label, icon and target screen.
        val title = when {
            //Message
            type.equals("text", true) ||
                    type.equals("vweet", true) ||
                    type.equals("photo", true) ||
                    type.equals("File", true) -> "Message"
            //Channel
            type.equals("Channel", true) -> "Notice Board"
            type.equals("Event", true) -> "Event"
            type.equals("Attendance", true) -> "Attendance"
            type.equals("FeeReminder", true) -> "Fee"
            type.equals("Trip", true) ||
                    type.equals("dropped", true) -> "Transport"
            type.equals("BirthdayReminder", true) -> "Birthday"
            type.equals("TimeTable", true) -> "Time Table"
            type.equals("StoreOrderPlaced", true) -> "Store"
            type.equals("StoreOrderReminder", true) -> "Store"
            type.equals("LibraryBookAvailable", true) -> "Library"
            type.equals("Daycare", true) -> "Daycare"
            type.equals("ImmunizationReminder", true) -> "Health"
            type.equals("ParentConnect", true) -> "Parent connect"

            else -> "Notification"
        }
        // Cached because type is not expected to change once the notification is built; changing
        // type later would not refresh the title.
        _title = title
        return title
    }

    /**
     * Works like getTitle but returns a drawable resource id and caches it in _iconId; any
     * unmatched or null type gets the bullhorn icon, the same one BirthdayReminder uses.
     */
    fun getIconId(): Int {
        _iconId?.let {
            return it
        }
        val iconId = when {
            //Message
            type.equals("text", true) ||
                    type.equals("vweet", true) ||
                    type.equals("photo", true) ||
                    type.equals("File", true) -> R.drawable.compose_comment_regular

            // Channel
            type.equals("Channel", true) -> R.drawable.compose_newspaper_regular

            type.equals("Event", true) -> R.drawable.compose_calendar_regular

            type.equals("Attendance", true) -> R.drawable.compose_calendar_days_solid

            type.equals("FeeReminder", true) -> R.drawable.compose_credit_card_regular

            type.equals("Trip", true) ||
                    type.equals("dropped", true) -> R.drawable.compose_bus_solid

            type.equals("BirthdayReminder", true) -> R.drawable.compose_bullhorn_solid

            type.equals("TimeTable", true) -> R.drawable.compose_compose_table_solid

            // StoreOrderPlaced and StoreOrderReminder share one icon, just as they share the
            // "Store" title.
            type.equals("StoreOrderPlaced", true) -> R.drawable.compose_store_solid

            type.equals("StoreOrderReminder", true) -> R.drawable.compose_store_solid

            type.equals("LibraryBookAvailable", true) -> R.drawable.compose_book_open_reader_solid
            type.equals("Daycare", true) -> R.drawable.compose_baby_solid

            type.equals("ImmunizationReminder", true) -> R.drawable.compose_heart_circle_plus_solid

            type.equals("ParentConnect", true) -> R.drawable.compose_handshake_solid

            else -> R.drawable.compose_bullhorn_solid
        }
        _iconId = iconId
        return iconId
    }

    /**
     * Opens a message thread chosen by meta.status: "pendingApproval" opens the pending list,
     * "rejected" opens the approve list with tag_ids=false, and any other value, or a null status,
     * opens the comment thread. The thread id is also sent as a Long extra "threadId" on the two
     * approval paths.
     */
    fun messageFunction(activity: Activity) {
        var intent = Intent()
        var status = meta?.status
        // The null check is redundant with the equality test, but it does make a null status fall
        // through to the comment-list branch.
        if (status != null && status == "pendingApproval") {
            intent.putExtra("threadId", meta?.threadId)
            intent.setClass(activity, WallPendingListActivity::class.java)
        } else if (status != null && status == "rejected") {
            intent.putExtra("tag_ids", false)
            intent.putExtra("threadId",meta?.threadId)
            intent.setClass(activity, WallApproveListActivity::class.java)

        } else {
            intent.setClass(activity, WallCommentListActivity::class.java)
        }
        // These extras are added after the branch, so every target gets THREAD_ID and MESSAGE_ID
        // as strings; a null meta turns them into the text "null".
        intent.putExtra("THREAD_ID", "${meta?.threadId}")
        intent.putExtra("MESSAGE_ID", "${meta?.id}")
        intent.putExtra("broadcastId", 0)
        activity.startActivity(intent)


    }

    /**
     * Routes a tap to a screen based on type, using the same case-insensitive matching as
     * getTitle. Some branches start the activity straight away; others (Channel when it is not
     * cached locally, StoreOrderPlaced when its order is not cached, and unknown types) first load
     * data asynchronously and open the screen from a listener.
     */
    fun onClick(context: Activity) {
        if (isClickDisabled?.invoke() == true) {
            return
        }
        // Must be set before any branch runs, because the async listeners started below read
        // activityContext when they complete.
        activityContext = context
        val sqliteHelper =
            AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper
        if (type.equals("text", ignoreCase = true) || type.equals(
                "vweet",
                ignoreCase = true
            ) ||
            type.equals("photo", ignoreCase = true) || type.equals(
                "File",
                ignoreCase = true
            )
        ) {
            // If the thread is already in the local database, the detail screen can be opened
            // directly; otherwise the user is sent to the whole wall list. A missing meta falls
            // back to thread id 0.
            if (sqliteHelper.isThreadItemExists(meta?.threadId ?: 0)) {
                messageFunction(context)
            } else {
                val intent = Intent()
                intent.setClass(
                    activityContext,
                    WallListActivity::class.java
                )
                context.startActivity(intent)
            }
        } else if (type.equals("Channel", ignoreCase = true)) {
            val intent = Intent()
            intent.putExtra("TYPE", meta?.type)
            intent.putExtra("CHANNELID", meta?.channelId)
            // The approval status decides the screen the same way messageFunction does for
            // threads, but here the targets are the channel approval screens.
            if (meta?.status != null && meta?.status == "pendingApproval") {
                intent.setClass(
                    activityContext, ChannelApprovalPendingActivity::class.java
                )
                context.startActivity(intent)
            } else if (meta?.status != null && meta?.status == "rejected") {
                intent.setClass(
                    activityContext, ChannelApprovalRejectActivity::class.java
                )
                intent.putExtra("all_approval_reject", false)
                context.startActivity(intent)
            } else {
                //simple channel
                intent.setClass(
                    activityContext, ChannelActivity::class.java
                )
                try {
                    val channelById: Channel = sqliteHelper.getChannelById(
                        meta?.channelId ?: 0
                    )
                    // A channel is considered cached only when both its id is non-zero and its
                    // type is set; otherwise the channel list is fetched and stored by
                    // loadChannels, which then opens ChannelActivity itself.
                    if (channelById.channelId != 0L && channelById.type != null) {
                        context.startActivity(intent)
                    } else {
                        loadChannels()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (type.equals("Event", ignoreCase = true)) {
            val intent = Intent()
            intent.setClass(
                activityContext,
                EventsAgendaActivity::class.java
            )
            intent.putExtra("FROM_PUSH", true)
            // Throws if timestamp is null; the Event branch needs a timestamp to pick the agenda
            // day.
            val timestamp = this.timestamp!!
            val date = DateUtils.getDetailDateFromString(timestamp)
            // Clears everything below the day so DateIntent points to local midnight; for example,
            // 14:35:12.250 on some day becomes 00:00:00.000 on that same day in the device's
            // default time zone.
            val cal = Calendar.getInstance()
            cal.time = date
            cal[Calendar.MILLISECOND] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.HOUR_OF_DAY] = 0
            intent.putExtra("DateIntent", cal.timeInMillis)
            context.startActivity(intent)
        } else if (type.equals("Attendance", ignoreCase = true)) {
            try {
                Log.d("notification", "meta = " + Gson().toJson(meta))
                val manager = UserPreferenceManager.forUser(
                    AppRennonor.getLoggedInUserId(),
                    context
                )
                // Only users whose role is "user" (case-insensitive) are routed; for any other
                // role, tapping an attendance notification does nothing. meta?.id is null only
                // when meta itself is null.
                if (meta?.id != null && manager.userRole.equals("user", ignoreCase = true)) {
                    var groupId = meta?.groupId
                    if (meta == null || groupId == null) {
                        groupId = 0L
                    }
                    val groupId1 = groupId
                    // meta.id, not meta.childId, is what gets passed as CHILDID for attendance.
                    val childId = meta?.id ?: 0L

                    val intent = Intent()
                    // A non-zero groupId opens the calendar in group mode with the group id; a
                    // null groupId was set to 0 above and opens the plain child calendar.
                    if (groupId1 != 0L) {
                        intent.setClass(
                            context,
                            CalendarActivity::class.java
                        )
                        intent.putExtra("CHILDID", childId)
                        intent.putExtra("isGrade", false)
                        intent.putExtra("isGroup", true)
                        intent.putExtra("groupId", groupId1)
                    } else {
                        intent.setClass(
                            context,
                            CalendarActivity::class.java
                        )
                        intent.putExtra("CHILDID", childId)
                        intent.putExtra("isGrade", false)
                    }

                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (type.equals("FeeReminder", true)) {
            // Falls back to child id 0 when meta is missing.
            val childId = meta?.childId ?: 0
            val intent = Intent()
            intent.setClass(activityContext, FeesActivity::class.java)
            intent.putExtra("CHILDID", childId)
            context.startActivity(intent)
        } else if (type.equals("BirthdayReminder", true)) {

        } else if (type.equals("Trip", true) || type.equals(
                "dropped",
                true
            )
        ) {
            val intent = Intent()
            intent.setClass(activityContext, TrackerActivity::class.java)
            context.startActivity(intent)
        } else if (type.equals("TimeTable", true)) {
            val intent =
                Intent(activityContext, TimeTableTabActivity::class.java)
            // gradeId defaults to 0 when meta is missing and is passed through unchanged as
            // grade_details.
            val gradeId = meta?.gradeId ?: 0
            Logger.logger("gradeId_time_table = $gradeId")
            intent.putExtra(
                "grade_details",
                gradeId
            )
            context.startActivity(intent)
        } else if (type.equals("TransferCertificate", true)) {
            val manager = UserPreferenceManager.forUser(
                AppRennonor.getLoggedInUserId(),
                activityContext
            )
            // Both roles set tcFlow to true before starting; role "user" first goes to child
            // selection, and every other role goes straight into TcFlowActivity.
            if (manager.userRole.equals("user", ignoreCase = true)) {
                val intent = Intent(
                    activityContext,
                    SelectChildActivity::class.java
                )
                manager.tcFlow = true
                context.startActivity(intent)
            } else {
                val intent = Intent(
                    activityContext,
                    TcFlowActivity::class.java
                )
                manager.tcFlow = true
                context.startActivity(intent)
            }
        } else if (type.equals("StoreOrderPlaced", true)) {
            val childId = meta?.childId ?: 0
            val orderId1 = meta?.orderId ?: 0

            var orders: MyOrders? = null
            // With childId 0 the cache is skipped, orders stays null, and the order list is always
            // fetched from the server.
            if (childId != 0L) {
                val manager = UserPreferenceManager.forUser(
                    AppRennonor.getLoggedInUserId(),
                    activityContext
                )
                // Reads the orders cached for this child as JSON; getAllMyOrdersListener writes
                // this same cache with setMyOrders.
                val myOrdersJson = manager.getMyOrders(childId)
                val myOrdersType = object : TypeToken<List<MyOrders?>?>() {}.type
                val orderList: List<MyOrders>? = Gson().fromJson(myOrdersJson, myOrdersType)
                if (orderList != null && !orderList.isEmpty()) {
                    // The loop does not stop at the first hit, so if the list holds duplicates the
                    // last order whose id matches wins; orderId is widened to Long before
                    // comparing.
                    for (items in orderList) {
                        if (items.orderId.toLong() == orderId1) {
                            orders = items
                        }
                    }
                }
            }
            if (orders != null) {
                val intent = Intent()
                intent.setClass(
                    activityContext,
                    OrderDetailsActivity::class.java
                )
                // CLEAR_TOP with SINGLE_TOP reuses an OrderDetailsActivity that is already on the
                // stack instead of stacking a second copy.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("CHILDID", childId)
                intent.putExtra("tag_ids", orders)
                context.startActivity(intent)
            } else {
                // Saved on the instance because the listener runs later and has no other way to
                // know which child and order this tap was about.
                this.childId = childId
                storeOrderId = orderId1
                val task: AsyncTask<*, *, *> = StoreTask.GetAllMyOrdersTask(
                    activityContext,
                    getAllMyOrdersListener, childId, AppRennonor.getLoggedInUserId()
                )
                TaskExecutor.execute(task)
                // Clicks are blocked only after the task has been handed to the executor;
                // getAllMyOrdersListener re-enables them on success or on error.
                disableClick?.invoke(true)
            }
        } else if (type.equals("Daycare", true)) {
            val childId = meta?.childId ?: 0
            val intent = Intent()
            intent.setClass(
                activityContext,
                DayCareParentReportActivity::class.java
            )
            intent.putExtra("CHILDID", childId)
            context.startActivity(intent)
        } else if (type.equals("ImmunizationReminder", true)) {
            val childId = meta?.childId ?: 0
            val intent = Intent()
            intent.setClass(
                activityContext,
                VaccinationListActivity::class.java
            )
            intent.putExtra("CHILDID", childId)
            context.startActivity(intent)
        } else if (type.equals("StoreOrderReminder", true)) {
            val childId = meta?.childId ?: 0
            Log.d("NotificationListAdapter", "productIdIs===" + (meta?.productId ?: 0) + "==" + childId)
            val childrenModelById = sqliteHelper.getChildByID(childId)
        }else if (type.equals("ParentConnect", true)) {
            val concernId = meta?.concernId ?: 0L
            val messageId = meta?.messageId ?: 0L

            // A non-zero messageId means the notification carries a message. That message is
            // rebuilt from meta and written to the local database first, so the concern screen
            // opened below already shows it.
            if (messageId != 0L) {
                val list = ArrayList<MessageConcern>()
                val item = MessageConcern()
                item.id = messageId
                item.concernId = concernId
                item.createdOn = meta?.createdOn
                item.updatedOn = meta?.updatedOn
                val cBy = CreatedByMessage()
                cBy.id = meta?.createdById
                cBy.name = meta?.createdByName
                item.createdBy = cBy
                item.text = meta?.messageText
                list.add(item)
                sqliteHelper.addParentConcernMessage(list)
            }

            Log.d("NotificationsList", Gson().toJson(meta))
            // Looked up after the optional insert. A concern with a null id counts as not stored
            // locally, and the user is sent to the concern list instead of the comment thread.
            val parentConcern: Concern = sqliteHelper.getParentConcern(concernId)

            if (parentConcern.id != null) {
                val intent = Intent()
                intent.setClass(
                    activityContext,
                    ParentCommentActivity::class.java
                )
                intent.putExtra("Is_Notification", true)
                intent.putExtra("Parent_concern", parentConcern)
                context.startActivity(intent)
            } else {
                val intent = Intent()
                intent.setClass(
                    activityContext,
                    ParentConcernActivity::class.java
                )
                context.startActivity(intent)
            }
        } else {
            // For types no branch handles, the wall is reloaded from scratch; myWallListener then
            // opens the thread that matches meta.threadId, or the wall list if none matches.
            val wallTask = WallTask.MyWallTask(
                activityContext, myWallListener, false,
                WallTask.WallLoadingType.FIRST_TIME, 100,
                AppRennonor.getLoggedInUserId(), false
            )
            Log.d("NotificationListAdapter", "CLICKEDORNOT===YES")
            // Runs on the shared thread-pool executor so it does not queue behind other AsyncTasks
            // on the default serial executor.
            wallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0L)
        }
    }

    /**
     * Fetches the channel list from the server and stores it in the local database, then opens
     * ChannelActivity for meta's channel. Requires getActivity to be set; if the response is null
     * or the task fails, nothing opens.
     */
    private fun loadChannels() {
        val cb: IAsyncTaskCompleteListener<ResponseData> = object :
            IAsyncTaskCompleteListener<ResponseData> {
            override fun OnTaskSuccess(result: ResponseData, count: Int) {
                Logger.logger("result.getResponse() = " + Gson().toJson(result.response))
                val response = result.response
                if (response != null) {
                    // The body is parsed as a list of Channel and stored as a whole via
                    // addChannels before navigating, so ChannelActivity can then find the channel
                    // locally.
                    val listType = object : TypeToken<ArrayList<Channel?>?>() {}.type
                    val channels =
                        Gson().fromJson<ArrayList<Channel>>(response, listType)
                    val sqliteHelper =
                        AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId())
                    sqliteHelper.mOpenHelper.addChannels(channels)
                    val intent = Intent()
                    // getActivity is called at response time rather than using activityContext, so
                    // the intent is started from whatever activity the host returns at that
                    // moment.
                    intent.setClass(getActivity!!.invoke(), ChannelActivity::class.java)
                    intent.putExtra("TYPE", meta?.type)
                    intent.putExtra("CHANNELID", meta?.channelId)
                    getActivity?.invoke()?.startActivity(intent)
                }
            }

            override fun OnTaskError(result: ResponseData, count: Int) {}
        }
        GetDataFromServer(cb, 2, 1).InitialiseRequest(
            getActivity?.invoke(),
            "https://api.service.example/channels",
            null,
            AppRennonor.getLoggedInUserId()
        )
    }

    /**
     * Handles the result of the StoreOrderPlaced fetch started in onClick. It re-enables clicks,
     * caches the raw response for `childId`, and looks for the order whose id equals
     * `storeOrderId`. It opens order details only if a match is found; otherwise nothing opens. A
     * null response throws at the `!!` below.
     */
    @Transient val getAllMyOrdersListener: CustomListener.StringListener = object : CustomListener.StringListener {
        override fun onSuccess(response: String?, forUserId: Long) {
            disableClick?.invoke(false)

            // If the host never supplied getActivity, the result is dropped before it is cached.
            if (getActivity == null) {
                return
            }
            val activity = getActivity!!.invoke()
            disableClick?.invoke(false)

            val manager = UserPreferenceManager.forUser(forUserId)
            // The raw JSON is cached before it is parsed, so the next tap on the same child can
            // find the order offline in onClick's cache lookup.
            manager.setMyOrders(response!!, childId)
            val listType = object : TypeToken<List<MyOrders?>?>() {}.type
            val orderList: List<MyOrders>? = Gson().fromJson(response, listType)
            var orders: MyOrders? = null
            if (orderList != null && !orderList.isEmpty()) {
                for (items in orderList) {
                    // Compared directly with storeOrderId; as in onClick, a later duplicate match
                    // replaces an earlier one.
                    if (items.orderId == storeOrderId) {
                        orders = items
                    }
                }
            }
            if (orders != null) {
                val intent = Intent()
                intent.setClass(activity, OrderDetailsActivity::class.java)
                intent.putExtra("CHILDID", childId)
                intent.putExtra("tag_ids", orders)
                activity.startActivity(intent)
            }
        }

        override fun onUnauthorized() {}
        // On error, clicks are only re-enabled; no screen opens and no message is shown.
        override fun onError(msg: String) {
            disableClick?.invoke(false)
        }
    }

    /**
     * Takes a message-details JSON response, stores it as chat data, and then opens the thread
     * using the same status routing as messageFunction. It relies on activityContext already
     * having been set by onClick.
     */
    @Transient val messageSendListener: CustomListener.NewMessageSendListener =
        object : CustomListener.NewMessageSendListener {
            override fun onSuccess(repsonse: String?, forUserId: Long) {
                val gson = Gson()
                try {
                    val manager = UserPreferenceManager.forUser(
                        forUserId,
                        activityContext
                    )
                    Logger.logger("response GCM object = $repsonse")
                    val jObject: JSONObject? = JSONObject(repsonse)
                    val details: MessageDetails = gson.fromJson(
                        jObject.toString(),
                        MessageDetails::class.java
                    )
                    // addChatDetailsToDB runs only when setup is complete, because &&
                    // short-circuits. newerThan moves to this message's id only if the insert
                    // succeeded and newerThan was already non-zero, so an unset (0) marker is left
                    // alone.
                    if (manager.isSetupComplete() && AppRennonor.getSqliteHelper(
                            forUserId
                        ).mOpenHelper.addChatDetailsToDB(details, false) && manager.newerThan != 0L
                    ) {
                        manager.newerThan = details.id
                    }

                    val intent = Intent()

                    // If the parsed status is null, the exception it raises here is caught below,
                    // and no screen opens.
                    val statusOfMessage: String = details.status
                    Log.d("NotificationAdapter", "StatusOfMessage====" + statusOfMessage + "=" + statusOfMessage)

                    Log.d("Infirmary", details.toJson())
                    // Same three-way split as messageFunction: "pendingApproval" opens the pending
                    // list, "rejected" opens the approve list with tag_ids=false, and anything
                    // else opens the comment thread.
                    if (statusOfMessage == "pendingApproval") {
                        intent.putExtra("threadId", details.threadId)
                        intent.setClass(
                            activityContext,
                            WallPendingListActivity::class.java
                        )
                    } else if (statusOfMessage == "rejected") {
                        intent.putExtra("tag_ids", false)
                        intent.putExtra("threadId", details.threadId)
                        intent.setClass(
                            activityContext,
                            WallApproveListActivity::class.java
                        )
                    } else {
                        intent.setClass(
                            activityContext,
                            WallCommentListActivity::class.java
                        )
                    }

                    intent.putExtra("THREAD_ID", "${details.threadId}")
                    intent.putExtra("MESSAGE_ID", "${details.id}")
                    intent.putExtra("broadcastId", 0)
                    Logger.logger("ThreadID = ${details.threadId}")
                    Logger.logger("MsgID = ${details.id}")
                    Log.d("Intent", intent.toJson())
                    activityContext.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(forUserId: Long) {}
        }

    /**
     * Receives the wall reload started by onClick's fallback branch and looks for the wall item
     * whose threadId equals meta's. It opens that item's comment screen, or the full wall list if
     * none matches. A null list throws at the `!!` below.
     */
    @Transient val myWallListener: CustomListener.MyWallListener =
        object : CustomListener.MyWallListener {
            override fun onSuccess(list: ArrayList<Wall?>?, olderThanId: Long, newerThanId: Long) {
                val forUserId = AppRennonor.getLoggedInUserId()

                for (item in list!!) {
                    if (item?.threadId == meta?.threadId) {
                        activityContext.startActivity(
                            WallCommentListActivity.newIntent(
                                activityContext, item,
                                forUserId, false, false
                            )
                        )
                        // Returns on the first match so the fallback wall list is not started as
                        // well.
                        return
                    }
                }
                val intent = Intent()
                intent.setClass(activityContext, WallListActivity::class.java)
                activityContext.startActivity(intent)
            }

            // Passes the error text to the app-wide handler with the activity captured at tap
            // time.
            override fun onError(msg: String?) {

                AppRennonor.handleError(
                    activityContext,
                    msg
                )
            }

            // Marks the user's setup as incomplete, so code that checks isSetupComplete treats the
            // account as needing setup again.
            fun onUnauthorized(forUserId: Long) {
                UserPreferenceManager.forUser(forUserId, activityContext)
                    .setIsSetupComplete(false)
            }
        }

    companion object {
        /**
         * Fixed serialization version for Notifications, kept separate from Meta's own
         * serialVersionUID.
         */
        private const val serialVersionUID = 1L
    }
}
