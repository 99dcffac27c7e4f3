/*
 * Shows a child's daycare day as tiles, keeping only food, activities and photos. onCreate sets
 * the title from the child and the day and wires the tiles: food and activities open their screens
 * for the same day, and photos opens a multi-select picker whose uris go on to
 * DaycarePhotoPostActivity. onResume recomputes which tiles get a tick from the header keys of the
 * child's entries, chosen by role, so returning from a sub-screen refreshes them.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.gson.Gson
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.databinding.DaycareActivityBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.util.Common
import com.rennonor.SchoolDiary.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A child's daycare day ("child_details" as JSON, the day as "DateIntent"): a tile per kind of
 * entry that has a screen (food, activities, photos), each ticked when the child has entries of it
 * that day.
 */
class DayCareActivity : BaseActivity() {

    private lateinit var binding: DaycareActivityBinding
    private lateinit var child: Child
    private val dateTime: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DaycareActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The child comes as JSON here, while the food screen below receives only the child's id
        // under the same "child_details" key.
        child = Gson().fromJson(intent.getStringExtra("child_details"), Child::class.java)
        // Without a day extra the screen shows today.
        dateTime.timeInMillis = intent.getLongExtra("DateIntent", System.currentTimeMillis())
        // The subtitle is the day in "dd MMM" form, for example "05 Mar".
        Common.showActionBar(this, child.fullName, SimpleDateFormat("dd MMM", Locale.getDefault()).format(dateTime.time))

        // Only these kinds of entry have screens here; the other tiles stay hidden.
        for (tile in listOf(binding.llCheckIn, binding.llCheckOut, binding.llNapTiming, binding.llCloth, binding.llDiper,
            binding.llmoods, binding.llMedication, binding.llAccident, binding.llWhatIlearned, binding.llRequirement, binding.llLiquid)) {
            tile.visibility = View.GONE
        }
        binding.llfood.setOnClickListener {
            startActivity(dayIntent(DCFoodActivity::class.java).putExtra("child_details", child.id))
        }
        binding.llActivities.setOnClickListener {
            startActivity(dayIntent(DayCareActivitiesListActivity::class.java).putExtra("child_id", child.id)
                .putExtra("gradeId", intent.getLongExtra("gradeId", 0)))
        }
        binding.llPhotos.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_PHOTOS)
        }
    }

    override fun onResume() {
        super.onResume()
        // The headers the child has entries under on the day: for staff as the grade's list last
        // loaded them, for a parent (whose list loads none) from the child's day the school keeps.
        val preferences = UserPreferenceManager.forUser(loggedInUserId, this)
        val date = DateUtils.getDaycareDate(dateTime)
        // A parent's keys are those header keys whose groups for this child and day are non-empty
        // in the fetched day.
        val keys = if (preferences.getUserRole().equals("user", ignoreCase = true)) {
            val day = (application as AppRennonor).dataTasksComponent.daycareTask.fetchDay(loggedInUserId, date, child.id)
            (MEAL_HEADERS + ACTIVITIES_HEADER + PHOTOS_HEADER).filter { day.getDaycareGroups(it, date, child.id).isNotEmpty() }
        } else preferences.getDayCareHeaders().filter { it.childId == child.id }.flatMap { it.headerKeys }
        // Any one meal key ticks food.
        binding.ticfood.visibility = if (keys.any { it in MEAL_HEADERS }) View.VISIBLE else View.GONE
        binding.ticActivities.visibility = if (keys.contains(ACTIVITIES_HEADER)) View.VISIBLE else View.GONE
        binding.ticphotos.visibility = if (keys.contains(PHOTOS_HEADER)) View.VISIBLE else View.GONE
    }

    /**
     * Every sub-screen gets the same day in milliseconds.
     */
    private fun dayIntent(screen: Class<*>) = Intent(this, screen).putExtra("DateIntent", dateTime.timeInMillis)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PHOTOS || resultCode != RESULT_OK || data == null) return
        val files = ArrayList<String>()
        val clip = data.clipData
        // Several picks arrive in clipData, while a single pick may come only in data, so both are
        // read.
        if (clip != null) for (i in 0 until clip.itemCount) files.add(clip.getItemAt(i).uri.toString())
        else data.data?.let { files.add(it.toString()) }
        // No uris means nothing to post.
        if (files.isEmpty()) return
        // The uri strings go under "tag_ids"; three picked photos give a list of three.
        startActivity(dayIntent(DaycarePhotoPostActivity::class.java).putExtra("child_id", child.id)
            .putExtra("gradeId", intent.getLongExtra("gradeId", 0)).putStringArrayListExtra("tag_ids", files))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    companion object {
        private const val REQUEST_PHOTOS = 42
        /**
         * Keys are matched exactly as given, and all five count as food for the tick.
         */
        private val MEAL_HEADERS = setOf("3g1wg5", "dc22gh", "ee21ui", "efh2t5", "wq3vto")
        private const val ACTIVITIES_HEADER = "s9d7za"
        private const val PHOTOS_HEADER = "m97ekj"
    }
}
