package com.rennonor.SchoolDiary.services.models

import java.io.Serializable

/**
 * A question of a QuestionnaireResponse. The server always sends options (empty for a question
 * without any), since callers read it as non-null.
 */
data class QuestionResponse(
    val id: Long?,
    val type: QuestionAnswerType?,
    val text: String?,
    val marks: Float?,
    val options: ArrayList<QuestionOptionResponse>
) : Serializable
