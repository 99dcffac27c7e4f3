/*
 * Shows a toolbar with a back arrow above a vertical list of images drawn by
 * ParentCommentAnimAdapter. onCreate calls init once, which builds the image list and binds it.
 * The home button is the only menu action, and it closes the screen.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.ParentCommentAnimAdapter
import com.rennonor.SchoolDiary.databinding.ActivityAttachmentDetailsBinding

class AttachmentDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAttachmentDetailsBinding
    private lateinit var imgList: RecyclerView
    private lateinit var imgAdapter:ParentCommentAnimAdapter
    private lateinit var images : ArrayList<String?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttachmentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // An empty title leaves the toolbar without text.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        // The list is looked up by id in the inflated layout rather than through the binding.
        imgList = findViewById(R.id.attachment_list)
        // The entries are fixed web addresses, not taken from the intent, so every launch shows
        // the same three images.
        images = ArrayList()
        images.add("https://i.pinimg.com/736x/be/33/76/be3376b0f835a1766cb7a95003ea4a7d.jpg")
        images.add("https://img.freepik.com/free-photo/breathtaking-shot-beautiful-stones-turquoise-water-lake-hills-background_181624-12847.jpg")
        images.add("https://thedispatch.blob.core.windows.net/thedispatchimages/2022/04/1913623-990x494.jpeg")
        imgAdapter = ParentCommentAnimAdapter(images,this)
        imgList.isNestedScrollingEnabled = false
        imgList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        imgList.setHasFixedSize(true)
        imgList.adapter = imgAdapter



    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // Returns true for every item, so no item falls through to the default handling.
        return true
    }
}
