/*
 * Shows the photos passed in the intent as a grid, lists the view model's headers in a recycler
 * view, and posts the photos for the chosen children when the update menu action is picked.
 * onCreate registers LiveData observers on DaycarePhotoUploadViewModel before initViews assigns
 * the views they touch. LiveData only delivers to started owners, so those views exist by the time
 * any observer runs. onResume reads the selected child IDs from the embedded fragment, and the
 * update action launches postPhotos on this activity's own scope. The posting flag swaps the
 * progress view with the update item, and posted closes the screen.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.GridView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.DaycareGridPhotoPostAdapter
import com.rennonor.SchoolDiary.adapter.DaycarePhotoPostAdapter
import com.rennonor.SchoolDiary.fragments.DayCareMultipleSelectChildFragment
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.viewmodels.DaycarePhotoUploadViewModel
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DaycarePhotoPostActivity : BaseActivity(), CoroutineScope {

    private lateinit var context: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var toolbar: Toolbar
    private lateinit var gridView: GridView
    private lateinit var postAdapter: DaycarePhotoPostAdapter
    private lateinit var multipleChildFragment: DayCareMultipleSelectChildFragment
    private lateinit var menuUpdate: MenuItem
    private lateinit var progressView: ProgressView

    /**
     * Read from the "child_id" extra, falling back to 0, and only logged here.
     */
    private var childId: Long = 0
    private lateinit var dateTime: Calendar

    /**
     * Main dispatcher plus a SupervisorJob means launched posts run on the UI thread, and one
     * failing child does not cancel its siblings or sJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob
    val sJob: CompletableJob = SupervisorJob()

    private lateinit var viewModel: DaycarePhotoUploadViewModel
    /**
     * Refreshed in every onResume, so a post sends the selection current when the screen last came
     * to the front.
     */
    private lateinit var childIds: ArrayList<Long>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.daycare_photo_post_activity)
        context = this
        viewModel = ViewModelProviders.of(this).get(DaycarePhotoUploadViewModel::class.java)

        viewModel.files.observe(this, {
            if (it == null) return@observe
            // Grid height in pixels depends on file count: 3 files give 350, and 4 or more give
            // 700.
            if (it.size <= 3) {
                val layoutParams = gridView.layoutParams
                layoutParams.height = 350
                gridView.layoutParams = layoutParams
            } else {
                val layoutParams = gridView.layoutParams
                layoutParams.height = 700
                gridView.layoutParams = layoutParams
            }
            // A new adapter is built for every emission rather than updating the old one.
            val adapter = DaycareGridPhotoPostAdapter(context, it)
            gridView.adapter = adapter
            adapter.notifyDataSetChanged()
        })

        viewModel.posting.observe(this, {
            if (it == true) {
                progressView.visibility = (View.VISIBLE)
                progressView.start()
                // The update item is hidden while posting, so the action cannot be launched twice
                // during one post.
                menuUpdate.setVisible(false)
            } else {
                progressView.stop()
                progressView.visibility = View.GONE
                menuUpdate.setVisible(true)
            }
        })

        viewModel.posted.observe(this, {
            if (it == true) {
                finish()
            }
        })

        // Only triggers a redraw, since postAdapter was built over viewModel.headersList in
        // initViews.
        viewModel.headersFetched.observe(this, { postAdapter.notifyDataSetChanged() })

        viewModel.error.observe(this, {
            // Null or empty messages show no toast.
            if (!it.isNullOrEmpty()) Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        })

        initViews()

        initData()

    }

    fun initData() {
        // The "tag_ids" extra carries the file list, and the !! below throws if the extra is
        // absent.
        val files = intent.getStringArrayListExtra("tag_ids")
        Logger.logger("files@# = " + Gson().toJson(files))
        viewModel.updateFiles(files!!)
    }

    fun initViews() {
        childId = intent.getLongExtra("child_id", 0)
        Logger.logger("ChildIdPhoto = $childId")
        dateTime = Calendar.getInstance()
        dateTime.timeZone = TimeZone.getDefault()
        // With no "DateIntent" extra the calendar is set to 0 milliseconds, the epoch, in the
        // default time zone.
        dateTime.timeInMillis = intent.getLongExtra("DateIntent", 0)
        Logger.logger("dateTime = ${DateUtils.getDaycareDate(dateTime)}")
        gridView = findViewById(R.id.grid_view)
        progressView = findViewById(R.id.progressView)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        toolbar = findViewById(R.id.toolbar)
        toolbar.title = context.resources.getString(R.string.photos)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)
        // Throws ClassCastException if the fragment at this id is not a
        // DayCareMultipleSelectChildFragment.
        multipleChildFragment = supportFragmentManager.findFragmentById(R.id.multipleChildFragment) as DayCareMultipleSelectChildFragment
        // Headers are shared with the view model list, so fetched headers show after
        // notifyDataSetChanged.
        postAdapter = DaycarePhotoPostAdapter(context, viewModel.headersList)
        recyclerView.adapter = postAdapter
        postAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // childIds is first assigned here, so it is set before any menu action can reach
        // postPhotos.
        childIds = multipleChildFragment.selectedChildIds
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loader, menu)
        // Kept so the posting observer can hide or show this item.
        menuUpdate = menu.findItem(R.id.action_update)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_update -> {
                Logger.logger("headers = " + postAdapter.selectedHeaders)
                // Runs in this scope, so onDestroy's cancelChildren can stop the post when the
                // activity finishes for good.
                launch {
                    viewModel.postPhotos(loggedInUserId, childIds, postAdapter.selectedHeaders, dateTime)
                }
            }
        }
        // Reports every item as handled, including ones matched by neither branch.
        return true
    }

    override fun onDestroy() {
        // Cancels running posts when the activity goes away for good but leaves sJob usable; on a
        // configuration change posts keep running so the retained view model still emits posted.
        if (!isChangingConfigurations) sJob.cancelChildren()
        super.onDestroy()
    }


}
