/*
 * Backs a spinner with the given categories. Each row shows the category's name, and the item id
 * is the category's own id, so the spinner's selected item id is that category id.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.rennonor.SchoolDiary.databinding.StoreCategorySpinnerItemBinding
import com.rennonor.SchoolDiary.pojo.StoreCategory

/**
 * The categories of a vendor's catalogue in the store's spinner, by name, in the order given.
 */
class StoreCategorySpinnerAdapter(private val context: Context, private var categories: List<StoreCategory>) : BaseAdapter() {

    /**
     * This does not notify; the caller has to call notifyDataSetChanged afterwards.
     */
    fun setCategoryList(categories: List<StoreCategory>) {
        this.categories = categories
    }

    override fun getCount(): Int = categories.size

    override fun getItem(position: Int): StoreCategory = categories[position]

    override fun getItemId(position: Int): Long = categories[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is rebound instead of inflated again. Dropdown rows come through here
        // too, since getDropDownView is not overridden.
        val binding = if (convertView == null)
            StoreCategorySpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        else
            StoreCategorySpinnerItemBinding.bind(convertView)
        binding.textItem.text = categories[position].name
        return binding.root
    }
}
