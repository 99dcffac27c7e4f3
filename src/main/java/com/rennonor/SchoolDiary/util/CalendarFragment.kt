package com.rennonor.SchoolDiary.util

import androidx.fragment.app.Fragment
import com.roomorama.caldroid.CaldroidFragment

/**
 * Caldroid's calendar as the app shows it. CaldroidFragment.onDetach empties the child fragment
 * manager by reflection (a fix for the old support library) that AndroidX's detach reads right
 * after, so closing the calendar threw: the manager is put back after it.
 */
class CalendarFragment : CaldroidFragment() {
    override fun onDetach() {
        val children = Fragment::class.java.getDeclaredField("mChildFragmentManager").apply { isAccessible = true }
        val manager = children.get(this)
        super.onDetach()
        children.set(this, manager)
    }
}
