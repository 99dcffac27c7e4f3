/*
 * Collects a damage remark and any number of photo uris, then returns them to the caller as the
 * activity result, along with the "productid" extra the screen was started with. photos is the one
 * list the adapter draws and the result carries. It is written to saved state and read back in
 * onCreate, so picks survive recreation. captureImg and imgClick open the same content picker, and
 * each pick is appended to the list.
 */
package com.rennonor.SchoolDiary.activity.store

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.databinding.ActivityDamagedProductBinding
import com.rennonor.SchoolDiary.databinding.DamagedListItemBinding

/**
 * Describes the damage of an item to return: a remark and photos of it. Extra "productid", the SKU
 * id, comes back with the result, with "remarks" and "media" (the photos' uris).
 */
class DamagedProductActivity : BaseActivity() {

    private lateinit var binding: ActivityDamagedProductBinding
    private val photos = ArrayList<String>()
    private val adapter = PhotoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the adapter is attached, so the first layout already shows earlier
        // picks.
        savedInstanceState?.getStringArrayList(STATE_PHOTOS)?.let { photos.addAll(it) }
        binding = ActivityDamagedProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.btn_back)
            title = getString(R.string.damaged_item)
        }
        binding.imgList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imgList.adapter = adapter
        val pick = View.OnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO)
        }
        binding.captureImg.setOnClickListener(pick)
        binding.imgClick.setOnClickListener(pick)
        binding.btnConfirmDamaged.setOnClickListener {
            // Trimmed, so a remark of only spaces counts as empty and blocks confirmation. Photos
            // are optional and may be an empty list.
            val remarks = binding.addComent.text.toString().trim()
            if (remarks.isEmpty()) {
                Toast.makeText(this, R.string.describe_the_damage, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val data = Intent()
                .putExtra("productid", intent.getLongExtra("productid", 0))
                .putExtra("remarks", remarks)
                .putStringArrayListExtra("media", photos)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(STATE_PHOTOS, photos)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // One uri is taken per pick; cancelled picks, or picks without data, add nothing. With two
        // photos listed, the new one is inserted at index 2.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && uri != null) {
            photos.add(uri.toString())
            adapter.notifyItemInserted(photos.size - 1)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported handled.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    private inner class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.Holder>() {
        inner class Holder(val item: DamagedListItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DamagedListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.picture.setImageURI(Uri.parse(photos[position]))
            holder.item.deleteButton.setOnClickListener {
                // The position is read at click time rather than captured at bind, since earlier
                // removals shift rows. NO_POSITION means the row is already leaving.
                val at = holder.adapterPosition
                if (at != RecyclerView.NO_POSITION) {
                    photos.removeAt(at)
                    notifyItemRemoved(at)
                }
            }
        }

        override fun getItemCount() = photos.size
    }

    companion object {
        private const val PICK_PHOTO = 546
        private const val STATE_PHOTOS = "photos"
    }
}
