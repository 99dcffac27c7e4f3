package com.rennonor.SchoolDiary.services.models

import com.google.gson.annotations.SerializedName

/**
 * How a question is answered: one or several of its options, free text, or an uploaded document.
 */
enum class QuestionAnswerType {
    @SerializedName("singleChoice") SINGLECHOICE,
    @SerializedName("multipleChoice") MULTIPLECHOICE,
    @SerializedName("text") TEXT,
    @SerializedName("documents") DOCUMENTS
}
