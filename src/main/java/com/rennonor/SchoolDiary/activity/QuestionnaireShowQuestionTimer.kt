/*
 * Counts down the time allowed for one question in QuestionnaireActivity, showing the remainder
 * each second in red. On expiry it either moves to the next question or, after the last one,
 * submits the answers.
 */
package com.rennonor.SchoolDiary.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse

import java.util.concurrent.TimeUnit

class QuestionnaireShowQuestionTimer(totalInMilSec: Long, private val questionnaireActivity: QuestionnaireActivity, private val data: QuestionnaireResponse,
                                     private val questionNumberCount: Int) : CountDownTimer(totalInMilSec, 1000) {
    override fun onTick(millliSecLeft: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millliSecLeft)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millliSecLeft) - TimeUnit.HOURS.toMinutes(hours)
        // Each field is the remainder after the larger units: 3,725,000 ms gives 1 hour, 62 − 60 =
        // 2 minutes and 3725 − 3720 = 5 seconds, shown as "01:02:05".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millliSecLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millliSecLeft))
        questionnaireActivity.binding.tvQuestionTimer.setTextColor(Color.RED)
        questionnaireActivity.binding.tvQuestionTimer.text  = "Time Left for this question: " + String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun onFinish() {
        try {
            when {
                // The current question is compared by id with the last one. When questions is null
                // both sides are null, so the second branch runs and the entry is posted.
                data.questions?.get(data.questions.size - 1)?.id != data.questions?.get(questionNumberCount)?.id -> questionnaireActivity.showOneByOneQuestions(data, questionNumberCount + 1)
                data.questions?.get(data.questions.size - 1)?.id == data.questions?.get(questionNumberCount)?.id -> {
                    questionnaireActivity.binding.nextButton.visibility = View.GONE
                    questionnaireActivity.viewModel.postEntry(AppRennonor.getLoggedInUserId(), questionnaireActivity.dataSource, questionnaireActivity.childId, true, questionnaireActivity.svgFileString, false)
                }
            }
        } catch (e: Exception) {
            // An index past the end of questions lands here and is only printed.
            e.printStackTrace()
        }
    }
}
