/*
 * Loads staff contacts and then children for a user from the local database on an IO coroutine,
 * and keeps them as the full list. That list is then filtered in memory by search text. Until a
 * load succeeds, searchChildren filters an empty list.
 */
package com.rennonor.SchoolDiary.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MyContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Contacts of the contact picker (AllContactActivity): the staff and the children stored on the
 * device, and the ones whose name (or grade, or role) holds the search text.
 */
class AllContactsViewModel : ViewModel() {

    val filteredData: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData()
    private var allContacts: ArrayList<Any> = ArrayList()

    fun loadContactsFromDb(forUserId: Long) {
        // Sets loading directly, so this must be called on the main thread; the coroutine reports
        // back with postValue. On failure the previous full list stays and error gets the message.
        // Loading turns false either way.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val db = AppRennonor.getSqliteHelper(forUserId).mOpenHelper
                val contacts = ArrayList<Any>()
                contacts.addAll(db.getStaffContacts())
                contacts.addAll(db.getAllChildren())
                allContacts = contacts
                filteredData.postValue(contacts)
            } catch (e: Exception) {
                error.postValue(e.message)
            }
            loading.postValue(false)
        }
    }

    fun searchChildren(text: String?) {
        val search = text?.trim() ?: ""
        filteredData.value = ArrayList(allContacts.filter {
            val words = when (it) {
                is Child -> listOf(it.firstName, it.middleName, it.lastName, it.grade?.name)
                is MyContact -> listOf(it.firstName, it.middleName, it.lastName, it.designation, it.role)
                else -> emptyList()
            }
            // The non-null parts are joined with spaces and matched without regard to case. Ann,
            // null and Lee give "Ann Lee", which "ann lee" matches. Blank or null text keeps every
            // contact.
            search.isEmpty() || words.filterNotNull().joinToString(" ").contains(search, true)
        })
    }
}
