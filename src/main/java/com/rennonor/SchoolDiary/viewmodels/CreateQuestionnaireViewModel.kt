/*
 * Saves the draft's questions to the user's preferences and posts a finished questionnaire through
 * the app's questionnaires task. Each state is a private MutableLiveData behind a getter that
 * returns it as read-only LiveData. postQuestions turns loading on, then off, and then sets posted
 * or error.
 */
package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.pojo.Question
import com.rennonor.SchoolDiary.pojo.QuestionnairePayload
import com.rennonor.SchoolDiary.services.NullableResult
import kotlinx.coroutines.launch

/**
 * Keeps the draft of CreateQuestionnaireActivity and sends the finished questionnaire.
 */
class CreateQuestionnaireViewModel(application: Application) : AndroidViewModel(application) {

    private val loading = MutableLiveData<Boolean>()
    private val posted = MutableLiveData<Boolean>()
    private val deleted = MutableLiveData<Boolean>()
    private val questions = MutableLiveData<ArrayList<Question>>()
    private val error = MutableLiveData<String>()

    fun getLoading(): LiveData<Boolean> = loading

    /** True once the server has taken the questionnaire. */
    fun getPosted(): LiveData<Boolean> = posted

    fun getDeleted(): LiveData<Boolean> = deleted

    fun getQuestions(): LiveData<ArrayList<Question>> = questions

    fun getError(): LiveData<String> = error

    /** Stores the draft's questions for the user. */
    fun saveQuestionInPref(forUserId: Long, questions: List<Question?>) {
        // Writes synchronously on the caller's thread, and any failure propagates to the caller.
        UserPreferenceManager.forUser(forUserId, getApplication()).setQuestionList(questions)
    }

    /** Creates the questionnaire, or updates it when the payload carries an id. */
    fun postQuestions(questionnairePayload: QuestionnairePayload, forUserId: Long) {
        loading.value = true
        // viewModelScope runs on the main thread, so the LiveData are set directly. The coroutine
        // is cancelled when the model is cleared.
        viewModelScope.launch {
            val result = (getApplication<Application>() as AppRennonor).dataTasksComponent.questionnairesTask
                .postQuestionnairePayload(forUserId, questionnairePayload)
            // Loading goes off before the result is examined, so it is false whichever branch
            // follows.
            loading.value = false
            // For an HTTP error, the server's error body as text is preferred, falling back to the
            // exception's message(). A thrown exception gives its message or, lacking one, its
            // toString.
            when (result) {
                is NullableResult.Ok -> posted.value = true
                is NullableResult.Error -> error.value = result.response.errorBody()?.string() ?: result.exception.message()
                is NullableResult.Exception -> error.value = result.exception.message ?: result.exception.toString()
            }
        }
    }
}
