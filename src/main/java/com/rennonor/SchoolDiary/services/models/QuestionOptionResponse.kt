package com.rennonor.SchoolDiary.services.models

import com.rennonor.SchoolDiary.pojo.Attachment
import java.io.Serializable

/**
 * An option of a question. value (a text answer, or "checked") and attachment (an uploaded
 * document) hold the child's answer when the questionnaire was answered.
 */
data class QuestionOptionResponse(
    val id: Long?,
    val text: String?,
    val isCorrectOption: Boolean?,
    val value: String? = null,
    val attachment: Attachment? = null
) : Serializable
