package com.rennonor.SchoolDiary.listener

import android.content.Context
import android.graphics.Color
import com.rennonor.SchoolDiary.fragments.IntroScreenFragment
import com.rennonor.SchoolDiary.pojo.IntroductionItem
import kotlin.math.abs

/**
 * Drives an intro pager: one page for each item; Skip or Done ends the tutorial.
 */
class IntroScreenPresenter(private val context: Context, private val view: IntroScreenContract.View) {

    var numberOfTutorials: Int = 0
        private set

    fun loadViewPagerFragments(items: List<IntroductionItem>) {
        numberOfTutorials = items.size
        view.setBackgroundColor(Color.WHITE)
        view.showSkipButton()
        view.setViewPagerFragments(items.map { IntroScreenFragment.newInstance(it.drawableRes) })
    }

    fun doneOrSkipClick() {
        view.showEndTutorial()
    }

    /** Fades each page with its distance from the centre. */
    fun transformPage(page: android.view.View, position: Float) {
        page.alpha = 1f - abs(position).coerceAtMost(1f)
    }
}
