/*
 * Hands a fixed list of fragments to a state-saving pager. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the others stay in the
 * started state.
 */
package com.rennonor.SchoolDiary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.rennonor.SchoolDiary.fragments.IntroScreenFragment

/** The pages of an intro pager, one fragment each. */
class IntroScreenAdapter(fragmentManager: FragmentManager, private val fragments: List<IntroScreenFragment>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
