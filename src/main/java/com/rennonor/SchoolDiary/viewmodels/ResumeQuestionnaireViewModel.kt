package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.services.NullableResult
import kotlinx.coroutines.launch

/**
 * Checks the code that lets a child resume a proctored questionnaire (ResumeQuestionnaireFragment).
 */
class ResumeQuestionnaireViewModel(application: Application) : AndroidViewModel(application) {

    private val task = (application as AppRennonor).dataTasksComponent.questionnairesTask

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _resumeQuestionnaires = MutableLiveData<Boolean?>()

    /** True when the code matched, false when it did not or could not be checked. */
    val resumeQuestionnaires: LiveData<Boolean?> = _resumeQuestionnaires

    fun loadResumePage(forUserId: Long, childId: Long, questionnaireId: Long, matchOtp: Int) {
        _loading.value = true
        viewModelScope.launch {
            val result = task.getTimeForResumePage(forUserId, childId, questionnaireId, matchOtp)
            _loading.value = false
            _resumeQuestionnaires.value = result is NullableResult.Ok && result.value == true
        }
    }
}
