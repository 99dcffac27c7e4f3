/*
 * Loads staff and student contacts for a picker screen, and handles searching and selecting them.
 * getContacts reads staff and children from the logged-in user's SQLite helper on the IO
 * dispatcher. It maps each record to a ContactsModel with initials and a random color, then
 * publishes the lists to the full-list flows and to uiState. setSearchedText filters the lists
 * held in _staffList and _studentList, so it only has data once getContacts has finished. Every
 * uiState update builds a whole new AllContactsUiState and copies the unchanged fields from the
 * current value.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel

import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.MyContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Contact data is only filled after getContacts runs; until then every list is empty and isLoading
 * is false.
 */
class AllContactsViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(
        AllContactsUiState(
            studentList = emptyList(),
            staffList = emptyList(),
            searchedText = "",
            selectedContacts = emptyList(),
            backGroundColorMap = emptyMap(),
            isLoading = false
        )
    )

    val uiState :StateFlow<AllContactsUiState> = _uiState

    /**
     * Holds the staff list that searches filter against; when getContacts is given preselected
     * contacts, it holds only the matched ones.
     */
    private val _staffList = MutableStateFlow<MutableList<ContactsModel>>(mutableListOf())
    val staffList :StateFlow<MutableList<ContactsModel>> = _staffList

    private val _studentList = MutableStateFlow<MutableList<ContactsModel>>(mutableListOf())
    val studentList :StateFlow<MutableList<ContactsModel>> = _studentList

    /**
     * Keeps painters keyed by contact id, so an image that has already been loaded can be fetched
     * again through getImagePainter.
     */
    private val _imagePainter  = MutableStateFlow<MutableMap<Long,Painter>>(mutableMapOf())
    val imagePainter :StateFlow<MutableMap<Long,Painter>> =_imagePainter

    private val _isSearch = MutableStateFlow<Boolean>(false)
    val isSearch :StateFlow<Boolean> =_isSearch



    fun setIsSearch(isSearch:Boolean){
        _isSearch.value = isSearch
    }

    /**
     * Adds the entry to the current map and then writes that same map back to the flow.
     */
    fun setImagePainter(id: Long, painter: Painter){
        val m = _imagePainter.value
        m.put(id,painter)
        _imagePainter.value = m
    }

    fun getImagePainter(id: Long):Painter?{
        return _imagePainter.value[id]
    }

    /**
     * Matching ignores case and looks for a substring. Students match on full name or grade, and
     * staff on name, designation or role. An empty text matches every entry and shows the full
     * lists again. Selection and colors are copied over, so a filter never drops selected
     * contacts.
     */
    fun setSearchedText (text :String){
        Log.d("searched", text)
        val students = _studentList.value.filter { std ->
            std.finalName.contains(text,true) || std.grade?.contains(text,true) == true
        }

        val staffs = _staffList.value.filter { faculty ->
            faculty.finalName.contains(text,true) ||
                    faculty.designation.contains(text,true) ||
                    faculty.role.contains(text,true)
        }
        _uiState.value = AllContactsUiState(
            studentList = students,
            staffList = staffs,
            searchedText = text,
            selectedContacts = uiState.value.selectedContacts,
            backGroundColorMap = uiState.value.backGroundColorMap,
            isLoading = false
        )

    }

    var db : SqliteHelper.DatabaseHandler? = null

    /**
     * selectedContacts may mix Child and MyContact items, and any other type is ignored. The
     * returned Job lets a caller wait for the load or cancel it.
     */
    fun getContacts(selectedContacts :List<*>):Job{

        return viewModelScope.launch(Dispatchers.IO) {
            // Everything is cleared first, so a reload never shows old data while isLoading is
            // true.
            _studentList.value = mutableListOf()
            _staffList.value = mutableListOf()
            _uiState.value = AllContactsUiState(
                studentList = emptyList(),
                staffList = emptyList(),
                searchedText = "",
                selectedContacts = emptyList(),
                backGroundColorMap = emptyMap(),
                isLoading = true
            )
            val preselected = mutableListOf<ContactsModel>()

            // The helper is looked up by the logged-in user's id on every load.
            db =
                AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper
            val allStaffs = db!!.getStaffContacts()
            val allChildren = db!!.getAllChildren()
          // Colors are keyed by id only. If a staff member and a child share an id, the child's
          // color replaces the staff color, because children are handled second.
          val  randomColor = mutableMapOf<Long,Color>()

            val studentModels = mutableListOf<ContactsModel>()
            val staffModels = mutableListOf<ContactsModel>()


            allStaffs.forEach {
                randomColor[it.id] = generateRandomPastelColorRGB()
                // finalName joins the name parts that are present with spaces; first "Ana", middle
                // null and last "Lee" gives "Ana Lee". subTitle uses designation, then role, then
                // an empty string.
                val staff = ContactsModel(
                    id = it.id,
                    firstName = it.firstName ?: "",
                    middleName = it.middleName ?: "",
                    lastName = it.lastName ?: "",
                    finalName = "${it.firstName?:""}${if( it.firstName != null) " " else ""}${it.middleName ?:""}${if(it.middleName != null ) " " else ""}${it.lastName ?:""}",
                    designation = it.designation ?: "",
                    role = it.role ?: "",
                    grade = "",
                    subTitle = it.designation ?: it.role ?: "",
                    imageUrl = it.imageUrl ?: "",
                    initials = getInitials(it.firstName, it.lastName),
                    profile = true
                )
                staffModels.add(staff)
            }
            _staffList.value = staffModels.toMutableList()

            allChildren.forEach {
                randomColor[it.id] = generateRandomPastelColorRGB()
                // Uses the grade name when it is not null; otherwise it uses the section name with
                // a leading dash, so section "B" gives "-B".
                val gradeName = it.grade.name?:("-${it.grade.sectionName}")
                val std = ContactsModel(
                    id = it.id,
                    firstName = it.firstName ?: "",
                    middleName = it.middleName ?: "",
                    lastName = it.lastName ?: "",
                    finalName = "${it.firstName?:""}${if( it.firstName != null) " " else ""}${it.middleName ?:""}${if( it.middleName != null) " " else ""}${it.lastName ?:""}",
                    designation = "",
                    role = "user",
                    grade = gradeName,
                    subTitle = gradeName,
                    imageUrl = it.imageUrl ?: "",
                    initials = getInitials(it.firstName, it.lastName),
                    profile = false
                )
                studentModels.add(std)
            }
            _studentList.value = studentModels.toMutableList()

            // These point to the same list objects as studentModels and staffModels, so without
            // preselection the lists shown are the ones already built.
            var studentsShown = studentModels
            var staffsShown = staffModels

            // With preselected contacts, only those are listed
            if (selectedContacts.isNotEmpty()) {

                // A preselected contact is looked up only among models of its own kind. Ids with
                // no loaded match are skipped, and each match is both shown and recorded as
                // selected, in the order of selectedContacts.
                studentsShown = mutableListOf()
                staffsShown = mutableListOf()

                selectedContacts.forEach {
                    if (it is Child) {
                        if(studentModels.isNotEmpty()) {
                            studentModels.firstOrNull { s -> s.id == it.id }?.let { match ->
                                preselected.add(match)
                                studentsShown.add(match)
                            }
                        }
                    } else if (it is MyContact) {
                        if(staffModels.isNotEmpty()) {
                            staffModels.firstOrNull { s -> s.id == it.id }?.let { match ->
                                preselected.add(match)
                                staffsShown.add(match)
                            }

                        }
                    }
                }

                _studentList.value = studentsShown
                _staffList.value = staffsShown
            }

            Log.d("AllContacts", allStaffs.size.toString())
            Log.d("AllContacts", allChildren.size.toString())


            // The search text is reset because the lists were just reloaded, and the preselected
            // matches become the starting selection.
            _uiState.value  = AllContactsUiState(
                studentList = studentsShown,
                staffList = staffsShown,
                searchedText = "",
                selectedContacts = preselected.toList(),
                backGroundColorMap = randomColor,
                isLoading = false
            )
        }
    }

    /**
     * Toggles the contact by list equality: it is removed if present and added if absent. The
     * lists, search text and colors are kept, and isLoading is set to false.
     */
    fun updatedContactSelection(contactsModel: ContactsModel){
        val selected = _uiState.value.selectedContacts.toMutableList()
        if(selected.contains(contactsModel)){
            selected.remove(contactsModel)
        }else{
            selected.add(contactsModel)
        }
        _uiState.value = AllContactsUiState(
            studentList = uiState.value.studentList,
            staffList = uiState.value.staffList,
            searchedText = uiState.value.searchedText,
            selectedContacts = selected,
            backGroundColorMap = uiState.value.backGroundColorMap,
            isLoading = false
        )
    }

    fun isSelectedContact(contactsModel: ContactsModel):Boolean{
        return _uiState.value.selectedContacts.contains(contactsModel)
    }
    /**
     * Takes the first character of each name, upper-cased, so ("ana", "lee") gives "AL". A null or
     * empty name adds nothing, so a null first name gives just "L" and both null give "".
     */
    fun getInitials(firstName: String?, lastName: String?): String {
        val first = firstName?.firstOrNull()?.uppercase() ?: ""
        val second = lastName?.firstOrNull()?.uppercase() ?: ""
        return (first + second).take(2)
    }

    /**
     * Picks a random hue with fairly high saturation and mid lightness. Each call draws new
     * values, so a contact's color changes every time getContacts runs.
     */
    fun  generateRandomPastelColorRGB() :Color {
        val h = Random.nextFloat() * 360 // Hue
        val s = 0.6f + Random.nextFloat() * 0.4f // Saturation (0.6 to 1.0)
        val l = 0.4f + Random.nextFloat() * 0.3f // Lightness (0.4 to 0.7)

        return Color.hsl(h, s, l)
    }
}
