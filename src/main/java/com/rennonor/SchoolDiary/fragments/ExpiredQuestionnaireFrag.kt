package com.rennonor.SchoolDiary.fragments

import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse

/**
 * A parent's Closed tab of QuestionnairesActivity: questionnaires that can no longer be answered;
 * a tap still opens one to see it.
 */
class ExpiredQuestionnaireFrag(
    questionnaires: ArrayList<QuestionnaireResponse>,
    childId: Long,
    type: String,
    isWizzards: Boolean
) : QuestionnairesFrag(questionnaires, childId, type, isWizzards) {
    override val isActive: Boolean = false
}
