/*
 * Keeps the ids of the children chosen for a daycare entry and shows how many there are as a
 * plural string. The list is seeded from the host activity's "child_id" extra, and the button
 * opens DayCareChildSelectActivity with the current ids. An OK result's "child_list" replaces the
 * whole selection. selectedChildIds is public so the host can read the final choice.
 */
package com.rennonor.SchoolDiary.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.v2.DayCareChildSelectActivity
import com.rennonor.SchoolDiary.databinding.DaycareMultipleSelectChildFragmentBinding

/**
 * The children a daycare entry is for: at first the screen's child ("child_id"), and whoever is
 * picked on the multiple-child selector its button opens.
 */
class DayCareMultipleSelectChildFragment : Fragment() {

    val selectedChildIds = ArrayList<Long>()
    private var binding: DaycareMultipleSelectChildFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DaycareMultipleSelectChildFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        val childId = requireActivity().intent.getLongExtra("child_id", 0)
        // The list is seeded only while it is empty, so recreating the view after a selection does
        // not add the screen's child again; 0 means the extra was absent.
        if (selectedChildIds.isEmpty() && childId != 0L) selectedChildIds.add(childId)
        showCount()
        binding.btnItemSelected.setOnClickListener {
            // The current ids go along so the selector can start from them; gradeId is passed on
            // from the host intent, as 0 when it is absent.
            val intent = Intent(requireContext(), DayCareChildSelectActivity::class.java)
                .putExtra("tag_ids", "multiple_child")
                .putExtra("child_list", selectedChildIds)
                .putExtra("gradeId", requireActivity().intent.getLongExtra("gradeId", 0))
            startActivityForResult(intent, REQUEST_CHILDREN)
        }
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHILDREN && resultCode == Activity.RESULT_OK) {
            // A missing or wrongly typed extra returns early and leaves the selection as it was.
            val ids = data?.getSerializableExtra("child_list") as? ArrayList<Long> ?: return
            // The result replaces the list rather than merging with it, so children unticked in
            // the selector are dropped.
            selectedChildIds.clear()
            selectedChildIds.addAll(ids)
            showCount()
        }
    }

    private fun showCount() {
        // The size both picks the plural form and fills in its number, so 3 gives the form for
        // three with "3" in it. binding may be null before the view exists.
        binding?.txtSelectedChild?.text = resources.getQuantityString(R.plurals.children_selected, selectedChildIds.size, selectedChildIds.size)
    }

    companion object {
        private const val REQUEST_CHILDREN = 41
    }
}
