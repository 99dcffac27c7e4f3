/*
 * Looks up each given child id in the logged-in user's local database and lists the full names in
 * a plain list. Ids with no stored child or no name are dropped, so the list can be shorter than
 * childIds and keeps their order. The lookups run on the main thread while the view is created.
 */
package com.rennonor.SchoolDiary.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.databinding.BottomChildListBinding

/**
 * The children a daycare entry was made for, by name.
 */
class DaycareEntryAssignChildrenBottomSheet(private val _context: Context, private val childIds: List<Long>) :
    BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomChildListBinding.inflate(inflater, container, false)
        val db = AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper
        val names = childIds.mapNotNull { id -> db.getChildByID(id)?.fullName }
        binding.childList.adapter = ArrayAdapter(_context, android.R.layout.simple_list_item_1, names)
        return binding.root
    }
}
