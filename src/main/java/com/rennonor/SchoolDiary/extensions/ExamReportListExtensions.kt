/*
 * Flattens a list of exam reports into display order and tells whether that list needs a nested
 * layout. sortList groups by term and then by sub-term, keeping input order within each group.
 * Wherever a level has no entry of its own, it inserts a placeholder report with dummy set and
 * only the term fields copied. shouldShowTreeView looks for any positive sub-term or sub-term test
 * id.
 */
package com.rennonor.SchoolDiary.extensions

import com.rennonor.SchoolDiary.pojo.ExamReport

object ExamReportListExtensions {

    // Orders reports by term, then sub-term, adding a dummy header entry where a
    // term or sub-term has no report of its own.
    fun sortList(list: List<ExamReport>): List<ExamReport> {
        val sortedList = mutableListOf<ExamReport>()
        // groupBy keeps the order in which terms first appear, so terms are not sorted by id; each
        // group has at least one report, so first() always finds one.
        list.groupBy { it.termId }.forEach {
            it.value.filter { it.subTermId == 0L }.takeIf { it.any() }?.let {
                sortedList.addAll(it)
            } ?: it.value.first().let { report ->
                ExamReport().also {
                    it.term = report.term
                    it.termId = report.termId
                    it.dummy = true
                }.let {
                    sortedList.add(it)
                }
            }
            // Example: a term holding only one report, with subTermId 3 and subTermTestId 7,
            // yields a term dummy, then a sub-term-3 dummy, then that report.
            it.value.filter { it.subTermId > 0 }.groupBy { it.subTermId }.forEach {
                it.value.filter { it.subTermTestId == 0L }.takeIf { it.any() }?.let {
                    sortedList.addAll(it)
                } ?: it.value.first().let { report ->
                    ExamReport().also {
                        it.term = report.term
                        it.termId = report.termId
                        it.subTerm = report.subTerm
                        it.subTermId = report.subTermId
                        it.dummy = true
                    }.let {
                        sortedList.add(it)
                    }
                }
                it.value.filter { it.subTermTestId > 0L }.let {
                    sortedList.addAll(it)
                }
            }
        }
        return sortedList
    }

    /**
     * Returns true at the first report with a positive sub-term or test id, and false for an empty
     * list.
     */
    fun shouldShowTreeView(list: List<ExamReport>): Boolean {
        for (report in list) {
            if (report.subTermId > 0L || report.subTermTestId > 0L) return true
        }
        return false
    }

}
