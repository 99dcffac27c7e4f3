package com.rennonor.SchoolDiary.pojo

/**
 * A row of a questionnaire being answered: its title, a question or one of its options.
 */
interface IQuestionListItem {
    val type: QuestionListItemType
    /** The question the row belongs to; null for the title. */
    val questionId: Long?
    val text: String?
}
