/*
 * Tells DiffUtil how two mixed lists of headers and media differ. Identity and content are checked
 * separately, so a media row can move, or be updated in place, without being rebuilt as a new
 * item.
 */
package com.rennonor.SchoolDiary.adapter

import androidx.recyclerview.widget.DiffUtil
import com.rennonor.SchoolDiary.pojo.MediaDetails

/** Compares two My Downloads lists: date headers by their text, media by their file. */
class MyDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // Two media items are the same item when both the id and the fileName match; any other
        // pair, including a media item against a header, falls back to equals.
        return if (old is MediaDetails && new is MediaDetails) old.id == new.id && old.fileName == new.fileName else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // A media row counts as changed when its local path or its type differs; for example, a
        // mediaPath going from null to a path rebinds that row.
        return if (old is MediaDetails && new is MediaDetails) old.mediaPath == new.mediaPath && old.type == new.type else old == new
    }
}
