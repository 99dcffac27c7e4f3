package com.rennonor.SchoolDiary.services.models

import java.util.ArrayList

/**
 * The questionnaires of one type for a child.
 */
data class QuestionnairesResponse(val questionnaires: ArrayList<QuestionnaireResponse>? = null)
