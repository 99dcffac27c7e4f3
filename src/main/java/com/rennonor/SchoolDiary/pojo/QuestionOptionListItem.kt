package com.rennonor.SchoolDiary.pojo

/**
 * An answer row of a question (type TEXT_OPTION, SINGLE_OPTION, MULTIPLE_OPTION, DOCUMENT_UPLOAD
 * or CANVAS). value holds the answer: the text typed, or "checked" for a chosen option, null when
 * unanswered. localUrl is a document picked on the device for upload; optionMedia one already on the
 * server.
 */
class QuestionOptionListItem(
    override val type: QuestionListItemType,
    override val questionId: Long?,
    val optionId: Long,
    override val text: String?,
    val isCorrectOption: Boolean? = null,
    var value: String? = null,
    var optionMedia: Attachment? = null,
    var localUrl: String? = null
) : IQuestionListItem
