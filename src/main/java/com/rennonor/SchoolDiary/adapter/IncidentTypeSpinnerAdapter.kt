/*
 * Supplies IncidentTypeResponse entries to a spinner, using each type's id as the item id and its
 * name as the text. getDropDownView is not overridden, so BaseAdapter's default makes the same
 * getView draw both the closed spinner and its drop-down rows.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.rennonor.SchoolDiary.databinding.IncidentTypeSpinnerItemBinding
import com.rennonor.SchoolDiary.services.models.IncidentTypeResponse

/**
 * The incident types of the form's spinner, by name; each item is its IncidentTypeResponse.
 */
class IncidentTypeSpinnerAdapter(private val context: Context, private val types: ArrayList<IncidentTypeResponse>) :
    BaseAdapter() {

    override fun getCount() = types.size

    override fun getItem(position: Int): IncidentTypeResponse = types[position]

    /**
     * Because the type's id is the item id, the spinner's selected item id is the type id itself.
     */
    override fun getItemId(position: Int) = types[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) IncidentTypeSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        else IncidentTypeSpinnerItemBinding.bind(convertView)
        binding.textItem.text = types[position].name
        return binding.root
    }
}
