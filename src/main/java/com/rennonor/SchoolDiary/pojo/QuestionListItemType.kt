/*
 * Seven item kinds, from title and question through option, upload and canvas entries.
 */
package com.rennonor.SchoolDiary.pojo

enum class QuestionListItemType {
    TITLE,
    QUESTION,
    TEXT_OPTION,
    SINGLE_OPTION,
    MULTIPLE_OPTION,
    DOCUMENT_UPLOAD,
    CANVAS
}
