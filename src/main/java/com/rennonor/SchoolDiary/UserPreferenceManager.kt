package com.rennonor.SchoolDiary

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.pojo.AttendanceHolidayResponse
import com.rennonor.SchoolDiary.pojo.AttendanceResponse
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.pojo.FeesData
import com.rennonor.SchoolDiary.pojo.EventDetails
import com.rennonor.SchoolDiary.pojo.LibrarySearchBook
import com.rennonor.SchoolDiary.pojo.DayCareFood
import com.rennonor.SchoolDiary.pojo.DayCareHeader
import com.rennonor.SchoolDiary.pojo.Module
import com.rennonor.SchoolDiary.pojo.Question
import com.rennonor.SchoolDiary.pojo.Summary
import com.rennonor.SchoolDiary.pojo.Trip
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.services.models.AttendanceTypesResponse
import com.rennonor.SchoolDiary.util.Constants

import java.util.ArrayList
import java.util.TimeZone

/**
 * Preferences of one user, kept in that user's own file "shared_prefs_<userId>" (the same file
 * PreferenceManagerKt.PREF_NAME names for the default user). Objects and lists are stored as Gson
 * JSON; a missing or unreadable value reads as null, or as the default the getter names.
 *
 * A few members exist in two forms because the callers use both: Kotlin code reads `userRole`,
 * `currentUser`, `questionList` and `isSetupComplete` as properties and also calls
 * `getUserRole()`, `getCurrentUser()`, `getQuestionList()` and `isSetupComplete()`. The property
 * getters carry another JVM name, so Java sees the functions under the usual getter names.
 */
class UserPreferenceManager private constructor(context: Context, userId: Long) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("${PreferenceManagerKt.DEFAULT_PREF_NAME}_$userId", Context.MODE_PRIVATE)

    companion object {
        private const val USER_ROLE = "user_role"
        private const val CURRENT_USER = "current_user"
        private const val PERMISSIONS = "permissions"
        private const val MODULES = "modules"
        private const val SCHOOL_DETAILS = "school_details"
        private const val SCHOOL_BRANCH_ID = "school_branch_id"
        private const val SHOW_CONTROL_NUMBER = "show_control_number"
        private const val SETUP_COMPLETE = "setup_complete"
        private const val UN_AUTHORIZED = "un_authorized"
        private const val LOGIN_DATE_TIME = "login_date_time"
        private const val INTRO_SHOWCASE = "intro_showcase"
        private const val BIRTHDAY_REMINDER = "birthday_reminder"
        private const val BIRTHDAY_REMINDER_TIME = "birthday_reminder_time"
        private const val SURVEY_QUESTION_ID = "survey_question_id"
        private const val SURVEY_CHILD_ID = "survey_child_id"
        private const val CHILDREN_TIME_NEWER_THAN = "children_time_newer_than"
        private const val GRADE_TIME_NEWER_THAN = "grade_time_newer_than"
        private const val CONTACT_TIME_NEWER_THAN = "contact_time_newer_than"
        private const val OBSERVATION_TIME_NEWER_THAN = "observation_time_newer_than_"
        private const val PREVIOUS_DAY_TIME = "previous_day_time"
        private const val WALL_NEWER_THAN = "wall_newer_than"
        private const val WALL_OLDER_THAN = "wall_older_than"
        private const val WALL_NEWER_THAN_DATE_TIME = "wall_newer_than_date_time"
        private const val WALL_OLDER_THAN_DATE_TIME = "wall_older_than_date_time"
        private const val REPLIES_NEWER_THAN = "replies_newer_than_"
        private const val REPLIES_NEWER_THAN_DATE_TIME = "replies_newer_than_date_time_"
        private const val WALL_MESSAGE = "wall_message"
        private const val PROGRESS_BAR_STOPPED = "progress_bar_stopped"
        private const val NOTIFICATION_NEWER_THAN = "notification_newer_than"
        private const val NOTIFICATION_OLDER_THAN = "notification_older_than"
        private const val NOTIFICATION_PERMISSION = "notification_permission"
        private const val CHANNEL_PENDING = "channel_pending"
        private const val CHANNEL_APPROVED = "channel_approved"
        private const val CHANNEL_REJECTED = "channel_rejected"
        private const val CHANNEL_PENDING_NEWER_THAN = "channel_pending_newer_than"
        private const val CHANNEL_APPROVED_NEWER_THAN = "channel_approved_newer_than"
        private const val CHANNEL_REJECTED_NEWER_THAN = "channel_rejected_newer_than"
        private const val CHANNEL_THREAD_ID = "channel_thread_id"
        private const val CHANNEL_MESSAGE_ID = "channel_message_id"
        private const val CHANNEL_IS_HOMEWORK = "channel_is_homework"
        private const val CHANNEL_NEW_THREAD = "channel_new_thread"
        private const val CHANNEL_GRADE_ID = "channel_grade_id"
        private const val EVENT_DETAILS = "event_details"
        private const val SUMMARY = "summary"
        private const val FEES_CHILD = "fees_child_"
        private const val FEES_CHILD_ID = "fees_child_id"
        private const val DAYCARE_DATE_TIME = "daycare_date_time"
        private const val DAYCARE_ACTIVITIES = "daycare_activities"
        private const val ATTENDANCE_FOR_MONTH = "attendance_for_month_"
        private const val GRADE_ATTENDANCE_FOR_MONTH = "grade_attendance_for_month_"
        private const val TIP_ATTENDANCE = "tip_attendance_"
        private const val MY_ORDERS = "my_orders_"
        private const val STORE_HELP_FLOW = "store_help_flow"
        private const val STORE_HELP_SCREEN = "store_help_screen"
        private const val STORE_NORMAL_FLOW = "store_normal_flow"
        private const val PRODUCT_SIZE = "product_size"
        private const val PRODUCT_NAME = "product_name"
        private const val PRODUCT_URL = "product_url"
        private const val RATING_URL = "rating_url"
        private const val RATING_ID = "rating_id"
        private const val RATING_ORDER_ID = "rating_order_id"
        private const val TOTAL_UNREAD_NOTIFICATION = "total_unread_notification"
        private const val BACKGROUND_TIME = "background_time"
        private const val PROFILE_PIC_PATH = "profile_pic_path_"
        private const val TC_FLOW = "tc_flow"
        private const val TRIPS = "trips"
        private const val TRIP_SUBSCRIPTION = "trip_subscription"
        private const val SINGLE_TRIP = "single_trip"
        private const val CONNECTION_ID = "connection_id"
        private const val PARENT_CONCERN_NEWER_THAN = "parent_concern_newer_than"
        private const val CONCERN_MESSAGE_NEWER_THAN = "concern_message_newer_than"
        private const val CONCERN_ID = "concern_id"
        private const val IS_LIST_EMPTY = "is_list_empty"
        private const val FIRST_TIME_OPEN = "first_time_open"
        private const val TEMP_IMAGE = "temp_image"
        // CreateQuestionnaireActivity clears the draft by removing this key from
        // getUserSharedPreferences() itself.
        private const val QUESTION_LIST = "question_list"

        /**
         * The preferences of the given user. The context defaults to the application context,
         * read at call time.
         */
        @JvmOverloads
        fun forUser(userId: Long, context: Context = AppRennonor.getAppContext()): UserPreferenceManager {
            return UserPreferenceManager(context, userId)
        }
    }

    /** The SharedPreferences file behind this manager. */
    fun getUserSharedPreferences(): SharedPreferences = prefs

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        prefs.edit().run {
            block()
            apply()
        }
    }

    private fun putJson(key: String, value: Any?) {
        edit { if (value != null) putString(key, Gson().toJson(value)) else remove(key) }
    }

    /** Null when the key is missing, or when the stored JSON does not parse. */
    private inline fun <reified T> readJson(key: String): T? {
        val json = prefs.getString(key, null)
        if (json.isNullOrEmpty()) return null
        return try {
            Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getNullableLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0) else null

    private fun getNullableBoolean(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    // ---- user and school ----

    /** The role of this user as the login response gave it ("user", "teacher", ...); null until stored. */
    var userRole: String?
        @JvmName("userRoleValue")
        get() = prefs.getString(USER_ROLE, null)
        set(value) = edit { putString(USER_ROLE, value) }

    fun getUserRole(): String? = userRole

    /** The user as the current-user request returned it. */
    var currentUser: UserResponse?
        @JvmName("currentUserValue")
        get() = readJson<UserResponse>(CURRENT_USER)
        set(value) = putJson(CURRENT_USER, value)

    fun getCurrentUser(): UserResponse? = currentUser

    /** Permission values (Constants.Permission.value) the server granted this user. */
    var permissions: List<Int>?
        get() = readJson<ArrayList<Int>>(PERMISSIONS)
        set(value) = putJson(PERMISSIONS, value)

    fun hasPermission(permission: Constants.Permission): Boolean =
        permissions?.contains(permission.value) == true

    /** The school's modules, stored at login and again with the current user. */
    var modules: List<Module>?
        get() = readJson<ArrayList<Module>>(MODULES)
        set(value) = putJson(MODULES, value)

    /**
     * Keys of the enabled modules: those of the stored modules, or of the current user's modules
     * when none are stored. Empty when neither is known.
     */
    val moduleKeys: ArrayList<String>
        get() {
            val source = modules ?: currentUser?.modules
            val keys = ArrayList<String>()
            source?.forEach { module -> module.key?.let { keys.add(it) } }
            return keys
        }

    /** Authorization.School as JSON. */
    var schoolDetails: String?
        get() = prefs.getString(SCHOOL_DETAILS, null)
        set(value) = edit { putString(SCHOOL_DETAILS, value) }

    /** 0 until the current user has been fetched. */
    var schoolBranchId: Long
        get() = prefs.getLong(SCHOOL_BRANCH_ID, 0)
        set(value) = edit { putLong(SCHOOL_BRANCH_ID, value) }

    var showControlNumber: Boolean
        get() = prefs.getBoolean(SHOW_CONTROL_NUMBER, false)
        set(value) = edit { putBoolean(SHOW_CONTROL_NUMBER, value) }

    /** School time-zone offset in minutes; the device's current offset from UTC. */
    val timeZoneOffset: Int?
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000

    // ---- setup and session state ----

    /** True once the first sync after login has finished. */
    var setupComplete: Boolean
        get() = prefs.getBoolean(SETUP_COMPLETE, false)
        set(value) = edit { putBoolean(SETUP_COMPLETE, value) }

    /** Same value as setupComplete. */
    var isSetupComplete: Boolean
        @JvmName("isSetupCompleteValue")
        get() = setupComplete
        @JvmName("setIsSetupCompleteValue")
        set(value) {
            setupComplete = value
        }

    fun isSetupComplete(): Boolean = setupComplete

    fun setIsSetupComplete(value: Boolean) {
        setupComplete = value
    }

    /** Set when the server refused this user's token; the user then has to log in again. */
    var unAuthorized: Boolean
        get() = prefs.getBoolean(UN_AUTHORIZED, false)
        set(value) = edit { putBoolean(UN_AUTHORIZED, value) }

    var loginDateTime: String?
        get() = prefs.getString(LOGIN_DATE_TIME, null)
        set(value) = edit { putString(LOGIN_DATE_TIME, value) }

    /** True until the dashboard's intro tour has been shown. */
    var introShowCase: Boolean
        get() = prefs.getBoolean(INTRO_SHOWCASE, true)
        set(value) = edit { putBoolean(INTRO_SHOWCASE, value) }

    /** Id of the child whose birthday is being reminded; 0 for none. */
    var birthdayReminder: Long
        get() = prefs.getLong(BIRTHDAY_REMINDER, 0)
        set(value) = edit { putLong(BIRTHDAY_REMINDER, value) }

    /** When the birthday reminder arrived, in milliseconds; 0 for none. */
    var birthdayReminderTime: Long
        get() = prefs.getLong(BIRTHDAY_REMINDER_TIME, 0)
        set(value) = edit { putLong(BIRTHDAY_REMINDER_TIME, value) }

    /** Pending survey to open on the dashboard; 0 for none. */
    val surveyQuestionId: Long
        get() = prefs.getLong(SURVEY_QUESTION_ID, 0)

    val surveyChildId: Long
        get() = prefs.getLong(SURVEY_CHILD_ID, 0)

    // ---- sync markers ----

    /** requestDateTime of the last children fetch; null before the first one. */
    var childrenTimeNewerThan: String?
        get() = prefs.getString(CHILDREN_TIME_NEWER_THAN, null)
        set(value) = edit { putString(CHILDREN_TIME_NEWER_THAN, value) }

    /** requestDateTime of the last grades fetch; null before the first one. */
    var gradeTimeNewerThan: String?
        get() = prefs.getString(GRADE_TIME_NEWER_THAN, null)
        set(value) = edit { putString(GRADE_TIME_NEWER_THAN, value) }

    /** requestDateTime of the last contacts fetch; null before the first one. */
    var contctTimeNewerThan: String?
        get() = prefs.getString(CONTACT_TIME_NEWER_THAN, null)
        set(value) = edit { putString(CONTACT_TIME_NEWER_THAN, value) }

    /** Time of the last observations fetch for the child; null when none is stored. */
    fun getObservationTimeNewerThan(childId: Long): String? =
        prefs.getString(OBSERVATION_TIME_NEWER_THAN + childId, null)

    /** When the daily sync last ran, in milliseconds; 0 before the first one. */
    fun getPreviousDayTime(): Long = prefs.getLong(PREVIOUS_DAY_TIME, 0)

    fun setPreviousDayTime(time: Long) {
        edit { putLong(PREVIOUS_DAY_TIME, time) }
    }

    // ---- wall ----

    /** Newest wall item id loaded; 0 when nothing was loaded. */
    var newerThan: Long
        get() = prefs.getLong(WALL_NEWER_THAN, 0)
        set(value) = edit { putLong(WALL_NEWER_THAN, value) }

    /** Oldest wall item id loaded; 0 when nothing was loaded. */
    var olderThan: Long
        get() = prefs.getLong(WALL_OLDER_THAN, 0)
        set(value) = edit { putLong(WALL_OLDER_THAN, value) }

    var newerThanDateTime: String?
        get() = prefs.getString(WALL_NEWER_THAN_DATE_TIME, null)
        set(value) = edit { putString(WALL_NEWER_THAN_DATE_TIME, value) }

    fun setOlderThanDateTime(value: String?) {
        edit { putString(WALL_OLDER_THAN_DATE_TIME, value) }
    }

    /** Newest reply id loaded for the channel message; 0 when nothing was loaded. */
    fun getRepliesNewerThan(channelMessageId: Long): Long =
        prefs.getLong(REPLIES_NEWER_THAN + channelMessageId, 0)

    fun setRepliesNewerThan(channelMessageId: Long, newerThan: Long) {
        edit { putLong(REPLIES_NEWER_THAN + channelMessageId, newerThan) }
    }

    fun getRepliesNewerThanDateTime(channelMessageId: Long): String? =
        prefs.getString(REPLIES_NEWER_THAN_DATE_TIME + channelMessageId, null)

    fun setRepliesNewerThanDateTime(channelMessageId: Long, value: String?) {
        edit { putString(REPLIES_NEWER_THAN_DATE_TIME + channelMessageId, value) }
    }

    /** Marker such as "MESSAGECREATED" or "MESSAGECREPLY"; "" when none. */
    var wallMessage: String
        get() = prefs.getString(WALL_MESSAGE, "") ?: ""
        set(value) = edit { putString(WALL_MESSAGE, value) }

    fun setProgressBarStoped(stopped: Boolean) {
        edit { putBoolean(PROGRESS_BAR_STOPPED, stopped) }
    }

    // ---- notifications ----

    var notificationNewerThan: Long
        get() = prefs.getLong(NOTIFICATION_NEWER_THAN, 0)
        set(value) = edit { putLong(NOTIFICATION_NEWER_THAN, value) }

    var notificationOlderThan: Long
        get() = prefs.getLong(NOTIFICATION_OLDER_THAN, 0)
        set(value) = edit { putLong(NOTIFICATION_OLDER_THAN, value) }

    /** Whether this user has notifications on; true unless turned off. */
    val notificationPermission: Boolean
        get() = prefs.getBoolean(NOTIFICATION_PERMISSION, true)

    fun setTotalUnreadNotification(count: Int) {
        edit { putInt(TOTAL_UNREAD_NOTIFICATION, count) }
    }

    fun setBackgroundTime(time: Int) {
        edit { putInt(BACKGROUND_TIME, time) }
    }

    // ---- channel messages ----

    fun getChannelPending(): ArrayList<ChannelMessage>? = readJson<ArrayList<ChannelMessage>>(CHANNEL_PENDING)

    fun setChannelPending(messages: List<ChannelMessage>?) = putJson(CHANNEL_PENDING, messages)

    /** Stores the server's JSON array of pending messages as it came. */
    fun setChannelPending(json: String?) {
        edit { putString(CHANNEL_PENDING, json) }
    }

    fun getChannelApproved(): ArrayList<ChannelMessage>? = readJson<ArrayList<ChannelMessage>>(CHANNEL_APPROVED)

    fun setChannelApproved(messages: List<ChannelMessage>?) = putJson(CHANNEL_APPROVED, messages)

    fun getChannelRejected(): ArrayList<ChannelMessage>? = readJson<ArrayList<ChannelMessage>>(CHANNEL_REJECTED)

    fun setChannelRejected(messages: List<ChannelMessage>?) = putJson(CHANNEL_REJECTED, messages)

    /** Message id the next pending-approval request starts after; 0 for all. */
    var channelPendingNewerThan: Long
        get() = prefs.getLong(CHANNEL_PENDING_NEWER_THAN, 0)
        set(value) = edit { putLong(CHANNEL_PENDING_NEWER_THAN, value) }

    fun setChannelApprovedNewerThan(messageId: Long) {
        edit { putLong(CHANNEL_APPROVED_NEWER_THAN, messageId) }
    }

    fun setChannelRejectedNewerThan(messageId: Long) {
        edit { putLong(CHANNEL_REJECTED_NEWER_THAN, messageId) }
    }

    fun getChannelThredID(): String? = prefs.getString(CHANNEL_THREAD_ID, null)

    fun setChannelThredID(threadId: String?) {
        edit { putString(CHANNEL_THREAD_ID, threadId) }
    }

    fun getChannelMessageId(): Long = prefs.getLong(CHANNEL_MESSAGE_ID, 0)

    fun setChannelMessageId(messageId: Long?) {
        edit { if (messageId != null) putLong(CHANNEL_MESSAGE_ID, messageId) else remove(CHANNEL_MESSAGE_ID) }
    }

    fun getChannelIsHomework(): Boolean = prefs.getBoolean(CHANNEL_IS_HOMEWORK, false)

    fun setChannelIsHomework(isHomework: Boolean) {
        edit { putBoolean(CHANNEL_IS_HOMEWORK, isHomework) }
    }

    fun setChannelnewThread(newThread: Boolean) {
        edit { putBoolean(CHANNEL_NEW_THREAD, newThread) }
    }

    var channelGradeId: Long?
        get() = getNullableLong(CHANNEL_GRADE_ID)
        set(value) = edit { if (value != null) putLong(CHANNEL_GRADE_ID, value) else remove(CHANNEL_GRADE_ID) }

    // ---- events and summary ----

    /** Stores the events response JSON as it came. */
    fun setEventDetails(json: String?) {
        edit { putString(EVENT_DETAILS, json) }
    }

    fun getSummary(): Summary? = readJson<Summary>(SUMMARY)

    fun setSummary(summary: Summary?) = putJson(SUMMARY, summary)

    // ---- fees ----

    /** The child whose fees setFeesChild stores. */
    var feesChildId: Long
        get() = prefs.getLong(FEES_CHILD_ID, 0)
        set(value) = edit { putLong(FEES_CHILD_ID, value) }

    /** Stores a JSON array of FeesData for the child named by feesChildId. */
    fun setFeesChild(json: String?) {
        val key = FEES_CHILD + feesChildId
        edit { putString(key, json) }
    }

    // ---- daycare ----

    fun setDayCareDateTime(dateTime: String?) {
        edit { putString(DAYCARE_DATE_TIME, dateTime) }
    }

    /** Daycare activities by age group, in months; empty when none are stored. */
    val daycareActivities: List<DaycareActivityGroup>
        get() = readJson<ArrayList<DaycareActivityGroup>>(DAYCARE_ACTIVITIES) ?: ArrayList()

    class DaycareActivityGroup(
        val minMonth: Int = 0,
        val maxMonth: Int = 0,
        val activities: List<DaycareActivity> = ArrayList()
    )

    class DaycareActivity(val name: String = "")

    // ---- attendance ----

    /** The month's attendance stored under key ("<id>/<month>/<year>"); null when none. */
    fun getAttendanceForMonth(key: String): AttendanceHolidayResponse? =
        readJson<AttendanceHolidayResponse>(ATTENDANCE_FOR_MONTH + key)

    fun setAttendanceForMonth(json: String?, key: String) {
        edit { putString(ATTENDANCE_FOR_MONTH + key, json) }
    }

    /** A grade's attendance stored under key ("<gradeId>/<y>-<m>-<d>"); null when none. */
    fun getGradeAttendanceForMonth(key: String): ArrayList<AttendanceResponse>? =
        readJson<ArrayList<AttendanceResponse>>(GRADE_ATTENDANCE_FOR_MONTH + key)

    fun setGradeAttendanceForMonth(json: String?, key: String) {
        edit { putString(GRADE_ATTENDANCE_FOR_MONTH + key, json) }
    }

    /** Whether the attendance tip is still to be shown on the given screen; true until turned off. */
    fun getTipAttendance(screen: String): Boolean = prefs.getBoolean(TIP_ATTENDANCE + screen, true)

    fun setTipAttendance(show: Boolean, screen: String) {
        edit { putBoolean(TIP_ATTENDANCE + screen, show) }
    }

    // ---- store and ratings ----

    /** The child's orders as the server's JSON array; null when none are stored. */
    fun getMyOrders(childId: Long): String? = prefs.getString(MY_ORDERS + childId, null)

    fun setMyOrders(json: String?, childId: Long) {
        edit { putString(MY_ORDERS + childId, json) }
    }

    val storeHelpFlow: Boolean
        get() = prefs.getBoolean(STORE_HELP_FLOW, false)

    /** False until the store help page has been seen. */
    var storeHelpScreen: Boolean
        get() = prefs.getBoolean(STORE_HELP_SCREEN, false)
        set(value) = edit { putBoolean(STORE_HELP_SCREEN, value) }

    var storeNormalFlow: Boolean
        get() = prefs.getBoolean(STORE_NORMAL_FLOW, false)
        set(value) = edit { putBoolean(STORE_NORMAL_FLOW, value) }

    fun setProductSize(size: String?) {
        edit { putString(PRODUCT_SIZE, size) }
    }

    fun setProductName(name: String?) {
        edit { putString(PRODUCT_NAME, name) }
    }

    fun setProductUrl(url: String?) {
        edit { putString(PRODUCT_URL, url) }
    }

    /** Link of the order waiting for a rating; "" when none. */
    var ratingUrl: String
        get() = prefs.getString(RATING_URL, "") ?: ""
        set(value) = edit { putString(RATING_URL, value) }

    fun setRatingId(ratingId: String?) {
        edit { putString(RATING_ID, ratingId) }
    }

    fun setRatingOrderID(orderId: String?) {
        edit { putString(RATING_ORDER_ID, orderId) }
    }

    // ---- profile pictures ----

    /** Local path of the profile picture of the user or child with the given id. */
    fun setProfilePicPath(id: String, path: String?) {
        edit { putString(PROFILE_PIC_PATH + id, path) }
    }

    fun getProfilePicPath(id: String): String? = prefs.getString(PROFILE_PIC_PATH + id, null)

    // ---- transfer certificate ----

    var tcFlow: Boolean
        get() = prefs.getBoolean(TC_FLOW, false)
        @JvmName("setTcFlowValue")
        set(value) = edit { putBoolean(TC_FLOW, value) }

    fun setTcFlow(value: Boolean) {
        tcFlow = value
    }

    // ---- transport ----

    /** The trip the tracker shows. */
    var trips: Trip?
        get() = readJson<Trip>(TRIPS)
        set(value) = putJson(TRIPS, value)

    /** The subscribed trips as JSON. */
    var tripSubScription: String?
        get() = prefs.getString(TRIP_SUBSCRIPTION, null)
        set(value) = edit { putString(TRIP_SUBSCRIPTION, value) }

    var singleTrip: String?
        get() = prefs.getString(SINGLE_TRIP, null)
        set(value) = edit { putString(SINGLE_TRIP, value) }

    /** Connection id of the live-location hub. */
    var connectionId: String?
        get() = prefs.getString(CONNECTION_ID, null)
        set(value) = edit { putString(CONNECTION_ID, value) }

    // ---- parent concerns ----

    var parentConcernNewerThan: String?
        get() = prefs.getString(PARENT_CONCERN_NEWER_THAN, null)
        set(value) = edit { putString(PARENT_CONCERN_NEWER_THAN, value) }

    var concernMessageNewerThan: String?
        get() = prefs.getString(CONCERN_MESSAGE_NEWER_THAN, null)
        set(value) = edit { putString(CONCERN_MESSAGE_NEWER_THAN, value) }

    /** The concern open in the comment screen. */
    var concernId: Long
        get() = prefs.getLong(CONCERN_ID, 0)
        set(value) = edit { putLong(CONCERN_ID, value) }

    var isListEmpty: Boolean?
        get() = getNullableBoolean(IS_LIST_EMPTY)
        set(value) = edit { if (value != null) putBoolean(IS_LIST_EMPTY, value) else remove(IS_LIST_EMPTY) }

    /** Null until setFirstTimeOpen is called. */
    val isFirstTimeOpen: Boolean?
        get() = getNullableBoolean(FIRST_TIME_OPEN)

    fun setFirstTimeOpen(value: Boolean) {
        edit { putBoolean(FIRST_TIME_OPEN, value) }
    }

    /** Image URLs of the concern open in the comment screen. */
    var tempImage: ArrayList<String>?
        get() = readJson<ArrayList<String>>(TEMP_IMAGE)
        set(value) = putJson(TEMP_IMAGE, value)

    // ---- questionnaire draft ----

    /** The questions of the questionnaire being written; null when there is no draft. */
    val questionList: ArrayList<Question?>?
        @JvmName("questionListValue")
        get() = readJson<ArrayList<Question?>>(QUESTION_LIST)

    fun getQuestionList(): ArrayList<Question>? = readJson<ArrayList<Question>>(QUESTION_LIST)

    fun setQuestionList(questions: List<Question?>?) = putJson(QUESTION_LIST, questions)

    // ---- attendance types and fees by child ----

    /**
     * The attendance sub-types IAttendanceServiceTask.getAttendanceTypes fetched, kept in the
     * app-wide "shared_prefs" file under "attendance_types_list", the key GradesActivity clears
     * before each fetch; null when none are stored.
     */
    var attendanceTypesData: ArrayList<AttendanceTypesResponse>?
        get() {
            val json = AppRennonor.getAppContext().getSharedPreferences(PreferenceManagerKt.DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
                .getString("attendance_types_list", null)
            if (json.isNullOrEmpty()) return null
            return try {
                Gson().fromJson(json, object : TypeToken<ArrayList<AttendanceTypesResponse>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        set(value) {
            AppRennonor.getAppContext().getSharedPreferences(PreferenceManagerKt.DEFAULT_PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString("attendance_types_list", Gson().toJson(value)).apply()
        }

    /** The fees setFeesChild stored for the child; null when none are stored. */
    fun getFeesChild(childId: Long): List<FeesData>? = readJson<ArrayList<FeesData>>(FEES_CHILD + childId)

    // ---- events and library ----

    /** The stored events; null when none are stored or they do not parse. */
    fun getEventDetails(): EventDetails? = readJson<EventDetails>(EVENT_DETAILS)

    fun setEventDetails(details: EventDetails?) = putJson(EVENT_DETAILS, details)

    /** The last page of library search results. */
    fun getLibrarySearchBook(): LibrarySearchBook? = readJson<LibrarySearchBook>("library_search_book")

    fun setLibrarySearchBook(book: LibrarySearchBook?) = putJson("library_search_book", book)

    // ---- the order waiting for a rating ----

    fun getProductName(): String? = prefs.getString(PRODUCT_NAME, null)

    fun getProductUrl(): String? = prefs.getString(PRODUCT_URL, null)

    fun getProductSize(): String? = prefs.getString(PRODUCT_SIZE, null)

    fun getRatingId(): String? = prefs.getString(RATING_ID, null)

    fun getRatingOrderID(): String? = prefs.getString(RATING_ORDER_ID, null)

    // ---- daycare entries of the day ----

    /** The headers each child has entries under on the day chosen; empty when none are stored. */
    fun getDayCareHeaders(): ArrayList<DayCareHeader> = readJson<ArrayList<DayCareHeader>>("daycare_headers") ?: ArrayList()

    fun setDayCareHeaders(headers: ArrayList<DayCareHeader>?) = putJson("daycare_headers", headers)

    /** The meal entries of the list last shown; empty when none are stored. */
    fun getDayCareFoodData(): ArrayList<DayCareFood> = readJson<ArrayList<DayCareFood>>("daycare_food_data") ?: ArrayList()

    fun setDayCareFoodData(food: ArrayList<DayCareFood>?) = putJson("daycare_food_data", food)

    fun setDaycareActivities(groups: List<DaycareActivityGroup>?) = putJson(DAYCARE_ACTIVITIES, groups)
}
