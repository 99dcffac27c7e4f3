/*
 * Shows a list of questionnaires in a RecyclerView built in code. show() builds a new
 * QuestionnairesListAdapter whenever the view is created or loadData supplies a list. The adapter
 * is told whether the user is a parent, taken from the stored role "user" in any letter case, and
 * whether the tab is active. ExpiredQuestionnaireFrag sets isActive to false. A delete asks for
 * confirmation and then goes to the activity's QuestionnairesActivityViewModel.
 */
package com.rennonor.SchoolDiary.fragments

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.QuestionnaireActivity
import com.rennonor.SchoolDiary.adapter.QuestionnairesListAdapter
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import com.rennonor.SchoolDiary.viewmodels.QuestionnairesActivityViewModel

/**
 * A tab of QuestionnairesActivity: the questionnaires that can still be answered (a parent's
 * Active tab), or all of them (staff). A tap opens one in QuestionnaireActivity; staff may also
 * edit one that is not yet used, or delete one.
 */
open class QuestionnairesFrag(
    private var questionnaires: ArrayList<QuestionnaireResponse>,
    private val childId: Long,
    private val type: String,
    private val isWizzards: Boolean
) : Fragment() {

    /** Whether the listed questionnaires can still be answered (the tab is not Closed). */
    protected open val isActive: Boolean = true

    /**
     * Held only while the view exists; it is cleared in onDestroyView, so a loadData call made
     * without a view only stores the list.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            recyclerView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show()
    }

    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    /** Shows this list instead of the one before. */
    fun loadData(list: List<QuestionnaireResponse>) {
        // The list is copied, so later changes to the caller's list do not reach this tab;
        // onViewCreated shows it if no view exists yet.
        questionnaires = ArrayList(list)
        show()
    }

    private fun show() {
        // With no view there is nothing to refresh.
        val list = recyclerView ?: return
        val isParent = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), requireContext())
            .userRole.equals("user", true)
        // Each call makes a new adapter over the current list and sets its click callbacks again.
        list.adapter = QuestionnairesListAdapter(questionnaires, requireContext(), isParent, isActive, type, null).apply {
            onViewButtonClick = { questionnaire ->
                startActivity(Intent(requireContext(), QuestionnaireActivity::class.java).apply {
                    // QuestionnaireActivity receives the questionnaire id and this tab's childId.
                    putExtra("id", questionnaire.id)
                    putExtra("childId", childId)
                })
            }
            onEditButtonClick = { questionnaire ->
                val fragment = CreateQuestionnaireFragment.newInstanceForEdit(type, questionnaire)
                fragment.isCancelable = false
                fragment.show(parentFragmentManager, fragment.tag)
            }
            onDeleteButtonClick = { questionnaire ->
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.do_you_really_want_to_delete)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        ViewModelProviders.of(requireActivity())[QuestionnairesActivityViewModel::class.java]
                            .deleteQuestionnaire(AppRennonor.getLoggedInUserId(), type, questionnaire.id)
                    }
                    .setNegativeButton(R.string.no) { _, _ -> }
                    .show()
            }
        }
    }
}
