package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.pojo.Question

/**
 * Keeps the question written in CreateMcqsActivity in the questionnaire draft.
 */
class CreateMCQViewModel(application: Application) : AndroidViewModel(application) {

    private val _posted = MutableLiveData<Boolean>()

    /** True once the draft holds the question. */
    val posted: LiveData<Boolean> = _posted

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /** Stores the draft's questions for the user. */
    fun saveQuestionInPref(forUserId: Long, questions: List<Question?>) {
        runCatching {
            UserPreferenceManager.forUser(forUserId, getApplication()).setQuestionList(questions)
        }.onSuccess { _posted.value = true }
            .onFailure { _error.value = it.message ?: it.toString() }
    }
}
