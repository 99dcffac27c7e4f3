package com.rennonor.SchoolDiary.pojo

/**
 * A performance report entry at one of three levels: a term (subTermId 0), a sub-term of it
 * (subTermTestId 0) or a test of the sub-term. dummy marks a header made up in the app for a
 * level that has no report of its own.
 */
class ExamReport {
    var term: String? = null
    var termId: Long = 0
    var subTerm: String? = null
    var subTermId: Long = 0
    var subTermTestId: Long = 0
    var dummy: Boolean = false
}
