/*
 * Lists the device's media files of one kind, read from MediaStore each time the view is made, in
 * a ListView with a check box on each row. Checked rows are kept as positions into docs, and
 * allSelectedFile maps those positions back to entries. loadDocs empties both lists before the
 * adapter binds, so every stored position points into the current docs. "Audio" and "Image" query
 * their own collections, and any other docType queries the Files collection filtered to the PDF
 * MIME type.
 */
package com.rennonor.SchoolDiary.fragments

import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.DocsListAdapterBinding
import com.rennonor.SchoolDiary.pojo.DocsDetails
import java.io.File

/**
 * The device's documents of one type ("PDF", "Audio" or "Image"), newest first, each with a check
 * box; allSelectedFile gives the checked ones.
 */
class CustomDocsFragment(private val mContext: Context, private val docType: String) : Fragment() {

    /**
     * Rows in query order, newest DATE_ADDED first; the positions held in checked index into this
     * list.
     */
    private val docs = ArrayList<DocsDetails>()
    /**
     * Positions of the checked rows; being a set, checking the same row twice keeps a single
     * entry.
     */
    private val checked = HashSet<Int>()

    /**
     * Positions are sorted so the result follows list order: checking row 4 and then row 1 gives
     * docs[1], docs[4]. Each read builds a new list.
     */
    val allSelectedFile: ArrayList<DocsDetails>
        get() = ArrayList(checked.sorted().map { docs[it] })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation and clears the selection, so a recreated view starts with
        // nothing checked.
        loadDocs()
        val list = ListView(mContext)
        list.adapter = object : ArrayAdapter<DocsDetails>(mContext, R.layout.docs_list_adapter, docs) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val binding = if (convertView != null) DocsListAdapterBinding.bind(convertView)
                else DocsListAdapterBinding.inflate(LayoutInflater.from(mContext), parent, false)
                val doc = docs[position]
                binding.txtMessage.text = doc.name
                binding.txtTime.text = doc.size ?: ""
                // Only the PDF type gets the document icon; Audio and Image rows both show the
                // play icon.
                binding.imageView.setImageResource(if (docType == "PDF") R.drawable.pdf_icon else R.drawable.btn_play)
                // A recycled row still carries the listener for its old position, so setting
                // isChecked without detaching it first would add or remove that other position.
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.isChecked = checked.contains(position)
                binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) checked.add(position) else checked.remove(position)
                }
                return binding.root
            }
        }
        return list
    }

    private fun loadDocs() {
        docs.clear()
        checked.clear()
        // The else branch covers "PDF" and any docType not named above.
        val (uri, selection, args) = when (docType) {
            "Audio" -> Triple(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null)
            "Image" -> Triple(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null)
            else -> Triple(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.MIME_TYPE + "=?", arrayOf("application/pdf"))
        }
        try {
            // The projection order fixes the indices read below: 0 is DATA, 1 is DISPLAY_NAME and
            // 2 is SIZE. A null cursor leaves docs empty.
            mContext.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE),
                selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // A row with no file path is skipped.
                    val path = cursor.getString(0) ?: continue
                    val file = File(path)
                    // Without a display name the file's own name is used; the size stays as the
                    // column's string and may be null, which the row shows as "".
                    docs.add(DocsDetails(cursor.getString(1) ?: file.name, cursor.getString(2), file))
                }
            }
        } catch (e: Exception) {
            // A failing query keeps any rows already added and shows the list as it is.
            e.printStackTrace()
        }
    }
}
