/*
 * Counts down the whole questionnaire's time in QuestionnaireActivity and, when it runs out, posts
 * the entry with the answers of the current display mode.
 */
package com.rennonor.SchoolDiary.activity

import android.graphics.Color
import android.os.CountDownTimer

import com.rennonor.SchoolDiary.AppRennonor

import java.util.concurrent.TimeUnit

class QuestionnaireStartTimer(totalInMilSec: Long, private val questionnaireActivity: QuestionnaireActivity) : CountDownTimer(totalInMilSec, 1000) {
    override fun onTick(millliSecLeft: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millliSecLeft)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millliSecLeft) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millliSecLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millliSecLeft))
        // White while at least a minute remains and red in the final minute: 60,000 ms shows
        // 00:01:00 in white, 59,000 ms shows 00:00:59 in red. At 0 seconds neither branch runs and
        // the colour stays.
        when {
            minutes > 0 || hours > 0 -> questionnaireActivity.binding.timeCountDown.setTextColor(Color.WHITE)
            seconds > 0 && minutes == 0L && hours == 0L -> questionnaireActivity.binding.timeCountDown.setTextColor(Color.RED)
        }
        questionnaireActivity.binding.timeCountDown.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun onFinish() {
        // One-by-one mode posts the activity's own dataSource; the list mode posts the one held by
        // questionsViewAdapter.
        when (questionnaireActivity.showOneByOneQuestion) {
            true -> questionnaireActivity.viewModel.postEntry(AppRennonor.getLoggedInUserId(), questionnaireActivity.dataSource, questionnaireActivity.childId, true, questionnaireActivity.svgFileString,false)
            false -> questionnaireActivity.viewModel.postEntry(AppRennonor.getLoggedInUserId(), questionnaireActivity.questionsViewAdapter.dataSource, questionnaireActivity.childId, true, questionnaireActivity.svgFileString, false)
        }
    }
}
