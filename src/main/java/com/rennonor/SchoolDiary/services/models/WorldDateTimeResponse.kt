package com.rennonor.SchoolDiary.services.models

/**
 * The server's clock (IQuestionnairesTask.getWorldTime). Nothing reads its fields.
 */
class WorldDateTimeResponse
