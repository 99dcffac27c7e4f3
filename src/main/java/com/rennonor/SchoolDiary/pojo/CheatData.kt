package com.rennonor.SchoolDiary.pojo

/**
 * What a proctored questionnaire reports about a child leaving it
 * (IQuestionnairesTask.postCheatData). It has no fields of its own.
 */
class CheatData
