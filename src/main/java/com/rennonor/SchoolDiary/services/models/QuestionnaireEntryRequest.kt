package com.rennonor.SchoolDiary.services.models

/**
 * A child's answers to a questionnaire, posted by IQuestionnairesTask.postQuestionnaireEntryRequest.
 * The screen that fills it is not in the app yet, so it has no fields of its own so far.
 */
class QuestionnaireEntryRequest
