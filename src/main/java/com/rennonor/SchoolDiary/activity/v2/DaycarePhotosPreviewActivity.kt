/*
 * Shows a vertical list of daycare media passed in as JSON and saves that list locally for the
 * logged-in user. onCreate sets the layout and then calls initViews. initViews parses the "Media"
 * extra into mediaList, sets up the toolbar with a back arrow, binds DaycarePhotosPreviewAdapter
 * to the list and then hands the same list to db.addDaycareMedia. The home button closes the
 * screen.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.DaycarePhotosPreviewAdapter
import com.rennonor.SchoolDiary.pojo.DaycareMediaRequest
import com.rennonor.SchoolDiary.tasks.MediaTask
import com.rennonor.SchoolDiary.util.Logger

class DaycarePhotosPreviewActivity : BaseActivity() {
    private lateinit var context: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var photosPreviewAdapter: DaycarePhotosPreviewAdapter
    /**
     * Replaced wholesale by the parsed extra in initViews, and the adapter and the database call
     * both receive that same instance.
     */
    private var mediaList = ArrayList<DaycareMediaRequest>()
    private lateinit var mediaTask: MediaTask
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.daycare_photos_preview_activity)
        context = this

        mediaTask = MediaTask()

        initViews()
    }

    private fun initViews() {
        val mediaJson = intent.getStringExtra("Media")
        Logger.logger("MediaObject** = $mediaJson")
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // DaycareMediaRequest objects instead of untyped maps.
        val type = object : TypeToken<ArrayList<DaycareMediaRequest>>() {}.type
        mediaList = Gson().fromJson<ArrayList<DaycareMediaRequest>>(mediaJson.toString(), type)
        Logger.logger("mediaList = ${mediaList.size}")

        toolbar = findViewById(R.id.toolbar)
        toolbar.title = context.resources!!.getString(R.string.photos_preview)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        photosPreviewAdapter = DaycarePhotosPreviewAdapter(context, loggedInUserId, mediaList)
        recyclerView.adapter = photosPreviewAdapter
        photosPreviewAdapter.notifyDataSetChanged()

        // Runs after the adapter is attached, so what appears on screen comes straight from the
        // parsed extra, not from storage. The stored copy is keyed by loggedInUserId.
        db.addDaycareMedia(mediaList, loggedInUserId)
    }

    /**
     * Returns true for every item, so no selection reaches the superclass, and only the home arrow
     * has an effect.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
}
