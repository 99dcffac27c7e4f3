/*
 * Holds one questionnaire with its validity window, optional questions and marks, submission state
 * and display flags. It is Serializable so the whole object can be written with Java
 * serialization.
 */
package com.rennonor.SchoolDiary.services.models

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

data class QuestionnaireResponse(
    val id: Long,
    val title: String,
    val validFrom: Date,
    val validTill: Date,
    val questions: ArrayList<QuestionResponse>?,
    var submitted: Boolean,
    val totalMarks: Float?,
    val canSubmit: Boolean,
    var gradeIds: ArrayList<Long>,
    val isUtilized: Boolean,
    var showOneByOneQuestions: Boolean,
    var showCorrectAnswers: Boolean,
    var jumpQuestions: Boolean,
    var canSubmitOnlyOnce: Boolean,
    var maxAnswerTime: Int?,
    var isProctoring: Boolean,
    var lockQuiz: String
) : Serializable {
    val validTillText: String
        get() {
            // Gives the weekday, month and day with no year, using the default locale and time
            // zone.
            val dateFormat = SimpleDateFormat("EEE, MMM d")
            return dateFormat.format(this.validTill)
        }
}
