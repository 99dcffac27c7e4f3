/*
 * Shows the user's saved attachments as a three-column grid grouped under date headers, with a
 * search box, an All/Media/Docs chip filter and a tag filter. The list comes either from the
 * intent, when the boolean extra "tag_ids" is set, or from several database queries, fee receipts
 * and birthday image files. loadData builds and sorts originalMediaList and then calls
 * finalizeData, which is the one place that fills in timestamps, applies the type and tag filters,
 * inserts the headers and hands the result to the adapter on the main thread. Search, chip changes
 * and tag toggles each change originalMediaList, selectedMediaType or tagIds and then rerun
 * finalizeData.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.SearchManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.MyDownloadsAdapter
import com.rennonor.SchoolDiary.databinding.ActivityMyDownloadsBinding
import com.rennonor.SchoolDiary.datalayer.TagQueries
import com.rennonor.SchoolDiary.dialogs.TagsBottomSheet
import com.rennonor.SchoolDiary.pojo.AttachmentTag
import com.rennonor.SchoolDiary.pojo.MediaDetails
import com.rennonor.SchoolDiary.pojo.TagType
import com.rennonor.SchoolDiary.tasks.MediaTask
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.StorageUtil
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.toJson
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class MyDownloadsActivity : AppCompatActivity(), CoroutineScope, TagsBottomSheet.Listener {
    private lateinit var binding: ActivityMyDownloadsBinding
    private var isFromProfileDetails = false
    private var searchView: SearchView? = null
    private var filterAllState = true
    private var filterDocsState = false
    private var filterMediaState = false
    /**
     * Remembered so that a tag toggle in onTagClicked reapplies whichever chip filter is active.
     */
    private var selectedMediaType = MyDownloadsMediaType.ALL
    private val mediaTask = MediaTask()
    /**
     * The working list that finalizeData reads: the full sorted list, or the matches of the last
     * search.
     */
    private var originalMediaList = ArrayList<MediaDetails>()
    /**
     * Full loaded list that search reads from. loadData assigns the same object to both fields, so
     * the in-place sort also orders this one.
     */
    private var allMediaList = ArrayList<MediaDetails>()
    /**
     * Mixed list of header keys, which are Strings, and MediaDetails items, in display order.
     */
    var filteredMediaList = ArrayList<Any>()
    lateinit var adapter: MyDownloadsAdapter
    /**
     * An empty list means no tag filtering; otherwise only attachments linked to one of these ids
     * are kept.
     */
    private var tagIds = ArrayList<Long>()
    /**
     * Read once when the activity is constructed; every database and preference lookup here uses
     * this id.
     */
    val loggedInUserId = AppRennonor.getLoggedInUserId()
    val sJob: CompletableJob = SupervisorJob()
    /**
     * Coroutines launched without a dispatcher run on Main under a SupervisorJob, so one failing
     * child does not cancel its siblings; onDestroy cancels the whole job.
     */
    override val coroutineContext: CoroutineContext
        get() = sJob + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDownloadsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.my_downloads)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        isFromProfileDetails = intent.getBooleanExtra("tag_ids", false)
        if (isFromProfileDetails) {
            originalMediaList.clear()
            // The caller supplies the complete list here, and loadData then only sorts it and
            // skips the database.
            originalMediaList = intent.getSerializableExtra("all_path") as ArrayList<MediaDetails>
            allMediaList = originalMediaList
        }
        // Loading runs off the main thread; finalizeData switches back to Main before it touches
        // the adapter.
        launch(Dispatchers.IO) {
            loadData()
        }
        adapter = MyDownloadsAdapter(filteredMediaList, this, isFromProfileDetails)
        binding.mediaRecyclerView.adapter = adapter
        val manager = GridLayoutManager(this, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Header Strings span all three columns so each date starts a new row; media items
                // take one cell.
                return if (filteredMediaList[position] is String) 3 else 1
            }
        }
        binding.mediaRecyclerView.layoutManager = manager
        binding.filterAll.isChecked = true
        buttonClickListeners()
    }

    override fun attachBaseContext(base: Context) {
        val lang = PreferenceManagerKt.getLanguage(base)
        val newConfig = Configuration(base.resources.configuration)
        val locale = Locale(lang)
        Locale.setDefault(locale)

        IOUtils.setSystemLocale(newConfig, locale)
        val ctx = base.createConfigurationContext(newConfig)

        Log.d("attach", "attachBaseContext$lang")
        super.attachBaseContext(ctx)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Restores the chip that matches the saved flags; the chip listener keeps exactly one flag
        // true.
        if (filterAllState) {
            binding.filterAll.isChecked = true
        } else if (filterDocsState) {
            binding.filterDocs.isChecked = true
        } else if (filterMediaState) {
            binding.filterMedia.isChecked = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_media, menu)
        // The help item is hidden when the module check passes or for either of the two listed
        // flavors.
        if (Common.checkModule(this, "EURO73", loggedInUserId)
                || Constants.APP_FLAVOR == Constants.AppFlavor.Daycarez
                || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez
        )
            menu.findItem(R.id.action_help).isVisible = false
        val searchManager = this.getSystemService(SEARCH_SERVICE) as SearchManager
        searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView!!.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        val queryTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                refreshList(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                refreshList(query)
                return true
            }

        }
        searchView!!.setOnQueryTextListener(queryTextListener)

        if (!isFromProfileDetails) {
            // Posted so the tour runs after the menu is laid out and the toolbar item it points at
            // exists.
            Handler().post {
                tagShowcase()
            }
        } else {
            menu.findItem(R.id.action_media_tag).isVisible = false
        }

        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        } else if (id == R.id.action_help) {
            Common.navigateToHelp(this, "https://www.youtube.com/watch?v=SAPTAHJ2AGk")
        } else if (id == R.id.action_media_tag) {
            // The bottom sheet opens in filter mode with the current tagIds, so picking tags calls
            // back into onTagClicked.
            val bottomSheet = TagsBottomSheet.newInstance(10)
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
            bottomSheet.filteredTagsId = tagIds
            bottomSheet.tagList = TagQueries().getAllNoticeBoardTags(loggedInUserId)
            bottomSheet.tagType = TagType.TYPE_TAGS_FILTER
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // A fresh adapter is bound on every resume, and in onCreate it replaces the one just
        // created, over the latest filteredMediaList.
        adapter = MyDownloadsAdapter(filteredMediaList, this, isFromProfileDetails)
        binding.mediaRecyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Closes the screen when the stored user for loggedInUserId no longer exists.
        if (UserPreferenceManager.forUser(loggedInUserId, this).currentUser == null) {
            finish()
        }
    }

    override fun onDestroy() {
        // Cancels pending loads and filters; they stop at their next suspension point, such as a
        // withContext call.
        sJob.cancel()
        super.onDestroy()
    }

    private suspend fun loadData() {
        val dbHandler = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        try {
            if (!isFromProfileDetails) {
                // Clearing here also empties the list that allMediaList points to, before both are
                // replaced with the new list below.
                originalMediaList.clear()
                originalMediaList = dbHandler.allMediaPaths
                originalMediaList.addAll(dbHandler.allChannelMediaPaths)
                originalMediaList.addAll(mediaFromFees)
                originalMediaList.addAll(dbHandler.examReportMediaPaths)
                originalMediaList.addAll(dbHandler.dayCareMediaPath)
                originalMediaList.addAll(birthdayInMedia)
                allMediaList = originalMediaList
            } else {
                // Restores the full intent-supplied list, undoing any earlier search narrowing.
                originalMediaList = allMediaList
            }
            //Sorting For Date
            Collections.sort(originalMediaList, DateUtils.DateComparatorForMedia())
            finalizeData(MyDownloadsMediaType.ALL)
        } catch (e: Exception) {
            // On failure the list is left half-built and finalizeData is skipped, so the grid
            // keeps its previous contents.
            e.printStackTrace()
        }
    }

    private fun buttonClickListeners() {
        binding.filterGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.filterMedia) {
                // Launched on Main without immediate dispatch, so the state flags below are
                // already set when finalizeData runs.
                launch {
                    finalizeData(MyDownloadsMediaType.MEDIA)
                }

                filterMediaState = true
                filterAllState = false
                filterDocsState = false
            } else if (checkedId == R.id.filterDocs) {
                launch {
                    finalizeData(MyDownloadsMediaType.DOCS)
                }

                filterDocsState = true
                filterAllState = false
                filterMediaState = false
            } else {
                launch {
                    finalizeData(MyDownloadsMediaType.ALL)
                }
                filterAllState = true
                filterDocsState = false
                filterMediaState = false
            }
        }
    }

    /**
     * Entries reach the adapter only through this method, which must be called after
     * originalMediaList has been sorted so that the headers come out in date order.
     */
    suspend fun finalizeData(mediaType: MyDownloadsMediaType) {
        val newList = ArrayList<Any>()
        val currentTime = Calendar.getInstance().time
        var todayDate: String? = null
        try {
            // Current time, used as the timestamp for items at the head of the list that have
            // none.
            todayDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(currentTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Media without a timestamp takes the previous item's timestamp (or now)
        for (mediaDetails in originalMediaList) {
            if (mediaDetails.timestamp == null) {
                if (todayDate != null) mediaDetails.timestamp = todayDate else mediaDetails.timestamp = "2000-08-02T00:00:00Z"
            } else {
                todayDate = mediaDetails.timestamp
            }
        }
        selectedMediaType = mediaType
        var tempList: List<MediaDetails> = when (mediaType) {
            MyDownloadsMediaType.ALL -> originalMediaList
            // Both filters match MIME-type substrings without regard to case; a type matching
            // neither list shows up only under ALL.
            MyDownloadsMediaType.MEDIA -> originalMediaList.filter {
                it.type.contains("audio/mp3", true) || it.type.contains("image/jpg", true)
            }
            MyDownloadsMediaType.DOCS -> {
                originalMediaList.filter {
                    it.type.contains("application/pdf", true) || it.type.contains("application/vnd.ms-powerpoint", true) ||
                            it.type.contains("application/msword", true) || it.type.contains("application/vnd.ms-excel", true) ||
                            it.type.contains("text/plain", true)
                }

            }
        }
        Logger.logger("originalMediaList " + originalMediaList.toJson())
        if (tagIds.isNotEmpty()) {
            // Tag lookup runs on IO. An item is kept only when its mediaUrl appears among the URLs
            // linked to the chosen tags; duplicates are removed first.
            tempList = withContext(Dispatchers.IO) {
                val list = ArrayList(TagQueries().getAttachmentsTagsForMyDownlaods(tagIds, loggedInUserId).distinct())
                tempList.filter { list.contains(it.mediaUrl) }
            }
        }
        // groupBy keeps keys in first-seen order, so sorted input gives sorted headers. Two items
        // on day A and one on day B yield [A, a1, a2, B, b1]. Every timestamp must have at least
        // ten characters for the date prefix.
        tempList.groupBy {
            DateUtils.getMediaFormatedDate(it.timestamp.substring(0, 10))
        }.forEach { entry ->
            newList.add(entry.key)
            newList.addAll(entry.value)
        }
        withContext(Dispatchers.Main) {
            // The field and the adapter are updated together on Main, so getSpanSize always
            // indexes the same list the adapter shows.
            filteredMediaList = newList
            adapter.updateList(filteredMediaList)
        }
    }

    private val mediaFromFees: ArrayList<MediaDetails>
        get() {
            val mediaDetailsList = ArrayList<MediaDetails>()
            val userPreferenceManager = UserPreferenceManager.forUser(loggedInUserId, this)
            // Only payments that have a local receipt path become entries, each typed as a PDF and
            // dated by its paid date, which finalizeData fills in if it is null.
            val feesDataList = userPreferenceManager.getFeesChild(0)
            if (feesDataList != null) {
                for (feesData in feesDataList) {
                    for (payment in feesData.payments) {
                        if (payment.localFeeReceipt != null) {
                            val mediaDetails = MediaDetails()
                            mediaDetails.mediaPath = payment.localFeeReceipt
                            mediaDetails.mediaUrl = payment.feeReceipt
                            mediaDetails.timestamp = payment.paidDate
                            mediaDetails.type = "application/pdf"
                            mediaDetailsList.add(mediaDetails)
                        }
                    }
                }
            }
            return mediaDetailsList
        }

    private val birthdayInMedia: ArrayList<MediaDetails>
        get() {
            val mediaDetailsList = ArrayList<MediaDetails>()
            val path = StorageUtil.getExternalFilesDir().toString() + "/" + "School Diary/Media/School Diary Images/"
            val f = File(path)
            Log.d("Files", "Path: $path")
            // A missing or unreadable directory gives an empty list instead of failing the whole
            // load.
            val files = f.listFiles() ?: return mediaDetailsList
            Log.d("Files", "Size: " + files.size)
            UserPreferenceManager.forUser(loggedInUserId, this).currentUser
            for (imageFile in files!!) {
                Log.d("Files", "FileName:" + imageFile.name)
                // Only files whose names start with this prefix are taken; each is dated by its
                // last-modified time.
                if (imageFile.name.startsWith("BirthdayGreeting_")) {
                    val mediaDetails = MediaDetails()
                    mediaDetails.mediaPath = StorageUtil.getExternalFilesDir().toString() + "/" + "School Diary/Media/School Diary Images/" + imageFile.name
                    mediaDetails.timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Date(imageFile.lastModified()))
                    mediaDetails.type = "image/jpg"
                    // Ids count up from 0 in the order files are listed, so they are unique only
                    // among birthday entries.
                    mediaDetails.id = mediaDetailsList.size

                    mediaDetailsList.add(mediaDetails)

                }
            }
            return mediaDetailsList
        }

    fun refreshList(listFileName: String?) {
        Logger.logger("listFileName =$listFileName")
        if (listFileName != null && listFileName != "") {
            val matchingMedia = java.util.ArrayList<MediaDetails>()
            for (item in allMediaList) {
                // Matches the file name part, ignoring case, against the query anywhere in the
                // name.
                val nameMatches = IOUtils.getFileName(item.fileName).lowercase().contains(listFileName.lowercase())
                if (nameMatches) {
                    matchingMedia.add(item)
                }
            }
            if (matchingMedia.size > 0) {
                // Matches replace originalMediaList, and each query searches the full loaded
                // list. An empty or null query rebuilds it through loadData. A query with
                // no match leaves the list and the chips unchanged.
                originalMediaList = matchingMedia
                filterAllState = true
                filterMediaState = false
                filterDocsState = false
                // Resets the chips to All because finalizeData below always runs the ALL filter on
                // the matches.
                binding.filterAll.isChecked = true
                binding.filterDocs.isChecked = false
                binding.filterMedia.isChecked = false
                launch {
                    finalizeData(MyDownloadsMediaType.ALL)
                }
            }
        } else if (listFileName == null || listFileName == "") {
            // A cleared query reloads everything, which also restores originalMediaList after an
            // earlier search.
            launch(Dispatchers.IO) {
                loadData()
            }
        }
    }

    override fun onTagClicked(tagId: Long) {
        // Toggles the id: a second tap on the same tag removes it and widens the list again.
        if (tagIds.any { tagId == it }) {
            tagIds.remove(tagId)
        } else {
            tagIds.add(tagId)
        }
        launch {
            finalizeData(selectedMediaType)
        }
    }

    override fun onTagAssigned(tag: AttachmentTag, adapterPosition: Int) {
        TODO("not implemented")
    }

    private fun tagShowcase() {
        // The counter is raised every time this runs, and the tour is shown only when the stored
        // count was 0. A stored 0 saves 1 and shows it; a stored 1 saves 2 and returns.
        val appResumeCountOfMyDownloads = PreferenceManagerKt.getAppResumeCountOfMyDownloads(this)
        PreferenceManagerKt.setAppResumeCountOfMyDownloads(appResumeCountOfMyDownloads + 1, this)
        if (appResumeCountOfMyDownloads + 1 > 1) {
            return
        }
        Logger.logger("Dev toolbar: " + binding.toolbar.viewTreeObserver)
        val sequence = TapTargetSequence(this)
        sequence.targets(TapTarget.forToolbarMenuItem(binding.toolbar, R.id.action_media_tag, resources.getString(R.string.tag), resources.getString(R.string.filter_by_tags)).dimColor(android.R.color.black).textColor(android.R.color.white).cancelable(true).descriptionTextColor(R.color.white).transparentTarget(true)
                .id(R.id.action_media_tag))
        sequence.considerOuterCircleCanceled(true)
        // Tapping outside the circle counts as a cancel, and the sequence goes on rather than
        // stopping.
        sequence.continueOnCancel(true)
        sequence.listener(object : TapTargetSequence.Listener {
            override fun onSequenceFinish() {}
            override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {}
            override fun onSequenceCanceled(lastTarget: TapTarget) {
            }
        })
        sequence.start()
    }
}
