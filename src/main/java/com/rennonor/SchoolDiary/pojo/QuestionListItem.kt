package com.rennonor.SchoolDiary.pojo

/**
 * The question row of a questionnaire being answered (type QUESTION, or CANVAS for a question
 * answered by drawing on its image): its text, marks, attached media and, for a canvas, the SVG
 * drawn over the image.
 */
class QuestionListItem(
    override val type: QuestionListItemType,
    override val questionId: Long?,
    override val text: String?,
    val marks: Float?,
    val media: Attachment? = null,
    var svgString: String? = null
) : IQuestionListItem
