package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import kotlinx.coroutines.launch

/**
 * The questionnaires of one type for QuestionnairesActivity: all of them for staff, or a child's.
 */
class QuestionnairesActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val task = (application as AppRennonor).dataTasksComponent.questionnairesTask

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _questionnaires = MutableLiveData<List<QuestionnaireResponse>?>()

    /** The last list loaded; a failed load leaves it as it was. */
    val questionnaires: LiveData<List<QuestionnaireResponse>?> = _questionnaires

    /** Every questionnaire of the type (staff). */
    fun loadQuestionnaires(forUserId: Long, type: String) {
        _loading.value = true
        viewModelScope.launch {
            val result = task.getQuestionnaires(forUserId, type)
            if (result is Result.Ok) _questionnaires.value = result.value ?: arrayListOf()
            _loading.value = false
        }
    }

    /** Deletes the questionnaire (staff), then loads the type's list again. */
    fun deleteQuestionnaire(forUserId: Long, type: String, questionnaireId: Long) {
        _loading.value = true
        viewModelScope.launch {
            task.deleteQuestionnaire(forUserId, questionnaireId)
            loadQuestionnaires(forUserId, type)
        }
    }

    /** The child's questionnaires of the type; submittedOnly keeps those already answered. */
    fun loadQuestionnairesForChild(forUserId: Long, type: String, childId: Long, submittedOnly: Boolean) {
        _loading.value = true
        viewModelScope.launch {
            val result = task.getQuestionnairesForChild(forUserId, type, childId, submittedOnly)
            if (result is Result.Ok) _questionnaires.value = result.value?.questionnaires ?: arrayListOf()
            _loading.value = false
        }
    }
}
