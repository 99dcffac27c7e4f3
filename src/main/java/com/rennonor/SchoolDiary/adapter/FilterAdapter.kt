package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rennonor.SchoolDiary.databinding.FilterAdapterBinding
import com.rennonor.SchoolDiary.pojo.Tags
import com.tokenautocomplete.FilteredArrayAdapter

/**
 * Suggestions of the notice-board search: the user's tags whose name starts with the typed text,
 * less those already chosen (selectedTagIds). tagName is the name of the tag the typed text names
 * exactly, else "".
 */
class FilterAdapter(
    context: Context,
    private val layoutId: Int,
    tags: ArrayList<Tags>,
    private val selectedTagIds: ArrayList<Long>
) : FilteredArrayAdapter<Tags>(context, layoutId, tags) {

    var tagName: String = ""

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView != null) FilterAdapterBinding.bind(convertView)
        else FilterAdapterBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tagSuggestions.text = getItem(position)?.name
        return binding.root
    }

    override fun keepObject(tag: Tags, mask: String): Boolean {
        val typed = mask.trim().lowercase()
        if (tagName.lowercase() != typed) tagName = ""
        if (tag.name.lowercase() == typed) tagName = tag.name
        return !selectedTagIds.contains(tag.id) && tag.name.lowercase().startsWith(typed)
    }
}
