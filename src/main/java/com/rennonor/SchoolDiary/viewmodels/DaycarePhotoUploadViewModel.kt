/*
 * Collects picked photo paths, offers activity names as tags, and posts the photos as a daycare
 * field entry. The tags come from the user's saved activity groups; when none are stored, they are
 * fetched and saved once at construction. postPhotos reads every file as Base64 on IO and refuses
 * to send if any file cannot be read. It then waits on the task's callback inside the coroutine.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.pojo.FieldEntryRequest
import com.rennonor.SchoolDiary.services.DaycareService
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.awaitResult
import com.rennonor.SchoolDiary.util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Photos to post to the children's daycare day: the files picked, the activity names they may be
 * tagged with (headersList), and the post itself.
 */
class DaycarePhotoUploadViewModel(application: Application) : AndroidViewModel(application) {

    private val daycareTask = (application as AppRennonor).dataTasksComponent.daycareTask
    private val service = (application as AppRennonor).netComponent.retrofit.create(DaycareService::class.java)

    val files = MutableLiveData<ArrayList<String>?>()
    val posting = MutableLiveData<Boolean>()
    val posted = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    /** The names of the school's daycare activities, each once; fetched (headersFetched) when none are saved. */
    val headersList: ArrayList<String> = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), application)
        .daycareActivities.flatMap { group -> group.activities.map { it.name } }.distinct().toCollection(ArrayList())
    /**
     * Set once the fetched names are in headersList. The list is the same object throughout, so a
     * screen holding it sees the added names.
     */
    val headersFetched = MutableLiveData<Boolean>()

    init {
        // Fetched and saved as DayCareActivitiesListViewModel does.
        if (headersList.isEmpty()) viewModelScope.launch {
            val forUserId = AppRennonor.getLoggedInUserId()
            val result = service.getActivities(forUserId).awaitResult()
            if (result is Result.Ok) {
                UserPreferenceManager.forUser(forUserId, getApplication()).setDaycareActivities(result.value)
                // Names are flattened across groups and made distinct, so two groups that each
                // hold Lunch add one Lunch. A failed fetch leaves the list empty and
                // headersFetched unset.
                headersList.addAll(result.value.flatMap { group -> group.activities.map { it.name } }.distinct())
                headersFetched.value = true
            }
        }
    }

    fun updateFiles(files: ArrayList<String>) {
        this.files.value = files
    }

    /** Posts the photos as a photos entry of the children on the day, tagged with the headers chosen. */
    suspend fun postPhotos(forUserId: Long, childIds: ArrayList<Long>, selectedHeaders: ArrayList<String>, dateTime: Calendar) {
        // Sets LiveData directly, so this must be awaited from a main-thread coroutine.
        posting.value = true
        val paths = files.value ?: ArrayList()
        val media = withContext(Dispatchers.IO) {
            paths.mapNotNullTo(ArrayList()) { path -> attachment(path) }
        }
        // A path that yields no bytes makes the media list shorter. Three paths with two read give
        // 2 < 3, so nothing is sent.
        if (media.size < paths.size) {
            posting.value = false
            error.value = "A photo could not be read. Please pick it again."
            return
        }
        val request = FieldEntryRequest()
        request.setFieldEntries(ArrayList(), PHOTOS_HEADER_KEY, DateUtils.getDaycareDate(dateTime), childIds)
        // The chosen headers become hashtags joined by spaces: Lunch and Nap give "#Lunch #Nap".
        request.setMedia(media, selectedHeaders.joinToString(" ") { "#$it" })
        // Suspends until the task's callback resumes it, which may happen only once. The response
        // then decides between posted and error.
        val response = suspendCoroutine { continuation ->
            daycareTask.postFieldEntries(request, forUserId, null) { continuation.resume(it) }
        }
        posting.value = false
        if (response.isSuccess) posted.value = true else error.value = response.error
    }

    private fun attachment(path: String): Attachment? {
        val uri = Uri.parse(path)
        val bytes = try {
            // A path with no scheme or with the file scheme is read from disk, using the raw
            // string when the parsed URI has no path. Other schemes go through the content
            // resolver. A null stream or any exception yields null.
            if (uri.scheme == null || uri.scheme == "file") File(uri.path ?: path).readBytes()
            else getApplication<Application>().contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: return null
        return Attachment().apply {
            // The name falls back to photo.jpg when the URI has no last segment, and the type
            // falls back to image/jpeg when the resolver reports none. NO_WRAP keeps line breaks
            // out of the Base64 text.
            fileName = uri.lastPathSegment ?: "photo.jpg"
            mimeType = getApplication<Application>().contentResolver.getType(uri) ?: "image/jpeg"
            stream = Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
    }

    companion object {
        /** The header of a photos entry. */
        const val PHOTOS_HEADER_KEY = "m97ekj"
    }
}
