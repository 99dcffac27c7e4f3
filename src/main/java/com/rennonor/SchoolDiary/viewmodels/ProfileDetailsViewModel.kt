/*
 * Reads every media path stored in the user's SQLite helper on the IO dispatcher and posts them to
 * mediaList. loading is raised with setValue on the calling thread, so callers must be on the main
 * thread. It is lowered with postValue from the IO thread after either outcome. Any exception from
 * the database read goes to error as its message, which may be null.
 */
package com.rennonor.SchoolDiary.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.pojo.MediaDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The media shown on a contact's profile: the message media stored on the device for the user.
 */
class ProfileDetailsViewModel : ViewModel() {

    val mediaList: MutableLiveData<ArrayList<MediaDetails>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData()

    fun loadMediaFromDb(forUserId: Long, contactId: Long) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mediaList.postValue(AppRennonor.getSqliteHelper(forUserId).mOpenHelper.getAllMediaPaths())
            } catch (e: Exception) {
                error.postValue(e.message)
            }
            loading.postValue(false)
        }
    }
}
