package com.rennonor.SchoolDiary.services.models

/**
 * A child's answers to a questionnaire, posted by IQuestionnairesTask.postQuestionnaireEntryRequest.
 * timeUp: sent because the time ran out; leftScreen: sent because the child left a proctored
 * questionnaire; svgString: what was drawn over a canvas question's image.
 */
class QuestionnaireEntryRequest(
    val questionnaireId: Long,
    val childId: Long,
    val answers: List<Answer>,
    val timeUp: Boolean,
    val leftScreen: Boolean,
    val svgString: String?
) {
    /** One answered option: "checked" for a chosen option, or the text typed. */
    class Answer(val questionId: Long?, val optionId: Long, val value: String?)
}
