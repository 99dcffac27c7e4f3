package com.rennonor.SchoolDiary.tasks

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.models.DayCareActivityModel
import com.rennonor.SchoolDiary.network.NetworkUtils
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.DayCareActivities
import com.rennonor.SchoolDiary.pojo.DayCareFood
import com.rennonor.SchoolDiary.pojo.DaycareFieldsGroupResponse
import com.rennonor.SchoolDiary.pojo.FieldEntryRequest
import com.rennonor.SchoolDiary.services.DaycareService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.services.response.RetrofitResponse
import com.rennonor.SchoolDiary.util.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Daycare entries: posted to the school and kept in the user's database, from which the screens
 * read a child's entries of a header on a date once the school's entries of that day are stored.
 * Ages are whole months from the date of birth.
 */
class DaycareTask(val retrofit: Retrofit) {

    private val service = retrofit.create(DaycareService::class.java)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun db(forUserId: Long) = AppRennonor.getSqliteHelper(forUserId).mOpenHelper

    /**
     * Posts the entry (a new one, or the group groupId when given); the entry the school keeps is
     * stored and the callback hears the outcome, on the main thread.
     */
    fun postFieldEntries(
        request: FieldEntryRequest,
        forUserId: Long,
        groupId: Long?,
        callback: (RetrofitResponse<DaycareFieldsGroupResponse, String>) -> Unit
    ) {
        scope.launch {
            val result = service.postFieldEntries(forUserId, request).awaitResult()
            val response = when (result) {
                is Result.Ok -> {
                    if (groupId != null) db(forUserId).deleteDaycareGroup(groupId)
                    db(forUserId).addDaycareGroup(result.value)
                    RetrofitResponse<DaycareFieldsGroupResponse, String>(true, result.value)
                }
                is Result.Error -> RetrofitResponse(false, error = result.response.errorBody()?.string())
                is Result.Exception -> RetrofitResponse(false, error = result.exception.message)
            }
            withContext(Dispatchers.Main) { callback(response) }
        }
    }

    /** Takes the child out of the entry (childId null: removes the entry), then calls back on the main thread. */
    fun deleteGroup(forUserId: Long, groupId: Long, childId: Long?, callback: () -> Unit) {
        scope.launch {
            val result = service.deleteGroup(forUserId, groupId, childId).awaitResult()
            if (result is Result.Ok) {
                db(forUserId).deleteDaycareGroup(groupId)
                if (result.value.childIds.isNotEmpty()) db(forUserId).addDaycareGroup(result.value)
            }
            withContext(Dispatchers.Main) { callback() }
        }
    }

    fun getChildIdsFromGroup(forUserId: Long, groupId: Long): ArrayList<Long> =
        db(forUserId).getDaycareGroup(groupId)?.childIds ?: ArrayList()

    /** The child's meal entries of the header on the date: the foods and their time. */
    fun getAllFieldEntries(forUserId: Long, headerKey: String, date: String, childId: Long): ArrayList<DayCareFood> =
        fetchDay(forUserId, date, childId).getDaycareGroups(headerKey, date, childId).mapTo(ArrayList()) { group ->
            val fields = group.headers.flatMap { it.fields }
            DayCareFood(group.groupId, fields.filter { it.key !in FOOD_DETAIL_KEYS }.mapNotNull { it.value }.joinToString(", "),
                listOfNotNull(fields.firstOrNull { it.key == QUANTITY_KEY }?.value, fields.firstOrNull { it.key == UNIT_KEY }?.value).joinToString(" "),
                fields.firstOrNull { it.key == TIME_KEY }?.value ?: timeOf(group))
        }

    /** The child's activities entries of the header on the date. */
    fun getActivitiesFieldEntries(forUserId: Long, headerKey: String, date: String, childId: Long): ArrayList<DayCareActivities> =
        fetchDay(forUserId, date, childId).getDaycareGroups(headerKey, date, childId).mapTo(ArrayList()) { group ->
            val fields = group.headers.flatMap { it.fields }
            DayCareActivities(group.groupId, fields.firstOrNull { it.key == ACTIVITIES_KEY }?.value.orEmpty()
                .split(", ").filter { it.isNotBlank() }.toCollection(ArrayList()),
                fields.firstOrNull { it.key == TIME_KEY }?.value ?: timeOf(group))
        }

    /**
     * Replaces the child's entries of the date in the user's database with those the school keeps
     * (fetched as DayCareParentReportActivity fetches them), and gives the database.
     */
    fun fetchDay(forUserId: Long, date: String, childId: Long) = runBlocking(Dispatchers.IO) {
        try {
            val response = NetworkUtils.sendHttpGet("https://api.portal.example/daycare?childId=$childId&date=$date", forUserId)
            if (response.responseCode == 200) {
                val day = Gson().fromJson<ArrayList<DaycareFieldsGroupResponse>>(response.response,
                    object : TypeToken<ArrayList<DaycareFieldsGroupResponse>>() {}.type)
                db(forUserId).deleteDaycareGroups(date, childId)
                day.forEach { db(forUserId).addDaycareGroup(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        db(forUserId)
    }

    /** Whole months from the child's date of birth to today; 0 when it is unknown. */
    fun getChildAgeInMonths(forUserId: Long, childId: Long): Int {
        val born = DateUtils.parse(db(forUserId).getChildByID(childId)?.dateOfBirth) ?: return 0
        val birth = Calendar.getInstance().apply { time = born }
        val now = Calendar.getInstance()
        var months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) months--
        return maxOf(months, 0)
    }

    /** The daycare children by age group ("min - max months"), each child under every group its age falls in. */
    suspend fun getChildrenByAgeGroupsAsync(
        forUserId: Long,
        ageGroups: Array<DayCareActivityModel.DayCareActivityGroup>
    ): LinkedHashMap<String, ArrayList<Child>> = withContext(Dispatchers.IO) {
        val children = db(forUserId).getAllDaycareChildren(0)
        val groups = LinkedHashMap<String, ArrayList<Child>>()
        for (group in ageGroups) {
            groups["${group.minAge} - ${group.maxAge} months"] = children.filterTo(ArrayList()) {
                getChildAgeInMonths(forUserId, it.id) in group.minAge..group.maxAge
            }
        }
        groups
    }

    private fun timeOf(group: DaycareFieldsGroupResponse): String? {
        val time = DateUtils.parse(group.time) ?: return group.time
        return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(time)
    }

    companion object {
        /** The field keys of an entry's time and of the activities' names. */
        const val TIME_KEY = "tr1hf5"
        const val ACTIVITIES_KEY = "a43dfe"
        /** The field keys of a meal entry's quantity and unit. */
        const val QUANTITY_KEY = "quantity"
        const val UNIT_KEY = "unit"
        private val FOOD_DETAIL_KEYS = setOf(TIME_KEY, QUANTITY_KEY, UNIT_KEY)
    }
}
