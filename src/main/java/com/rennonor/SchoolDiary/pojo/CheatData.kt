package com.rennonor.SchoolDiary.pojo

/**
 * What a proctored questionnaire reports about a child leaving it
 * (IQuestionnairesTask.postCheatData). The screen that fills it is not in the app yet, so it has no
 * fields of its own so far.
 */
class CheatData
