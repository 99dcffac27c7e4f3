/*
 * Declares the calls the intro presenter makes on its screen: buttons, background colour and
 * image, page fragments, the next page and ending the tutorial.
 */
package com.rennonor.SchoolDiary.listener

import com.rennonor.SchoolDiary.fragments.IntroScreenFragment

/** What an intro pager screen offers its presenter. */
interface IntroScreenContract {
    interface View {
        fun showNextTutorial()
        fun showEndTutorial()
        fun setBackgroundColor(color: Int)
        fun showDoneButton()
        fun showSkipButton()
        fun setViewPagerFragments(introScreenFragments: List<IntroScreenFragment>)
        fun setBackgroundImageRes(res: Int)
    }
}
