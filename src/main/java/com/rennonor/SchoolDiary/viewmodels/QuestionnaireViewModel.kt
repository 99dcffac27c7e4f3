package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.pojo.IQuestionListItem
import com.rennonor.SchoolDiary.pojo.QuestionOptionListItem
import com.rennonor.SchoolDiary.services.NullableResult
import com.rennonor.SchoolDiary.services.Result
import com.rennonor.SchoolDiary.services.models.QuestionnaireEntryRequest
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import kotlinx.coroutines.launch

/**
 * One questionnaire being answered (QuestionnaireActivity): loads it and posts the answers.
 */
class QuestionnaireViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The questionnaire task comes from the AppRennonor components.
     */
    private val task = (application as AppRennonor).dataTasksComponent.questionnairesTask

    /**
     * Each state keeps a private mutable backing field and exposes a read-only LiveData, so only
     * this class writes it.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _questionnaire = MutableLiveData<QuestionnaireResponse?>()
    val questionnaire: LiveData<QuestionnaireResponse?> = _questionnaire

    private val _posted = MutableLiveData<Boolean>()

    /** True once the server has taken the answers. */
    val posted: LiveData<Boolean> = _posted

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * 0 until loadQuestionnaire runs. postEntry sends whatever id is stored, so a questionnaire
     * must be loaded before its answers are posted.
     */
    private var questionnaireId = 0L

    fun loadQuestionnaire(forUserId: Long, questionnaireId: Long, childId: Long) {
        this.questionnaireId = questionnaireId
        _loading.value = true
        viewModelScope.launch {
            when (val result = task.getQuestionnaire(forUserId, questionnaireId, childId)) {
                is Result.Ok -> _questionnaire.value = result.value
                is Result.Error -> _error.value = result.response.errorBody()?.string() ?: result.exception.message()
                is Result.Exception -> _error.value = result.exception.message ?: result.exception.toString()
            }
            _loading.value = false
        }
    }

    /**
     * Posts the answered options of items: a chosen option as "checked", a text option with the
     * text typed; unanswered options are left out.
     */
    fun postEntry(
        forUserId: Long,
        items: ArrayList<IQuestionListItem>,
        childId: Long,
        timeUp: Boolean,
        svgString: String?,
        leftScreen: Boolean
    ) {
        // Items that are not options are dropped. For example, a heading, option (q1, o2,
        // "checked"), option (q1, o3, null) and option (q2, o5, "blue") give two answers: (q1, o2,
        // "checked") and (q2, o5, "blue").
        val answers = items.filterIsInstance<QuestionOptionListItem>()
            .filter { !it.value.isNullOrEmpty() }
            .map { QuestionnaireEntryRequest.Answer(it.questionId, it.optionId, it.value) }
        // Sends the stored questionnaireId, the time-up and left-screen flags, and svgString,
        // which may be null.
        val entry = QuestionnaireEntryRequest(questionnaireId, childId, answers, timeUp, leftScreen, svgString)
        _loading.value = true
        viewModelScope.launch {
            when (val result = task.postQuestionnaireEntryRequest(forUserId, entry)) {
                is NullableResult.Ok -> _posted.value = true
                is NullableResult.Error -> _error.value = result.response.errorBody()?.string() ?: result.exception.message()
                is NullableResult.Exception -> _error.value = result.exception.message ?: result.exception.toString()
            }
            _loading.value = false
        }
    }
}
