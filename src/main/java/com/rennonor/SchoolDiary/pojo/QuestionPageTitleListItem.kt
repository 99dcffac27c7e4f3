package com.rennonor.SchoolDiary.pojo

/**
 * The title row of a questionnaire being answered: its title and total marks.
 */
class QuestionPageTitleListItem(
    override val text: String?,
    val totalMarks: Float?
) : IQuestionListItem {
    override val type: QuestionListItemType = QuestionListItemType.TITLE
    override val questionId: Long? = null
}
