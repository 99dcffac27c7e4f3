/*
 * Lets the user pick grades from a searchable checklist and passes the choice on to
 * CreateQuestionnaireActivity, together with the extras this screen was started with. onCreate
 * runs init first, which sets up edit state, the view model and the adapter. After that, the view
 * model's filtered grade list feeds the adapter through an observer. Typing in the search bar asks
 * the view model to filter again. The select-all box and the per-row callback keep the adapter's
 * checked set and the box in step. The next menu action reads the adapter's selected grades and
 * forwards them.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.SelectGradesAdapter
import com.rennonor.SchoolDiary.databinding.SelectGradesActivityBinding
import com.rennonor.SchoolDiary.pojo.QuestionnairePayload
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.QuestionnaireUtils
import com.rennonor.SchoolDiary.viewmodels.SelectGradesViewModel
import androidx.lifecycle.ViewModelProviders
import java.io.Serializable

class SelectGradesActivity : AppCompatActivity() {

    private lateinit var binding: SelectGradesActivityBinding
    private var isEdit: Boolean = false
    /**
     * Handed to the adapter when it is built. In edit mode it is first replaced by the ids from
     * the incoming response.
     */
    private var selectedGrades: ArrayList<Long> = ArrayList()
    private lateinit var viewModel: SelectGradesViewModel
    /**
     * Assigned only in edit mode, so it must be read only while isEdit is true.
     */
    private lateinit var convertedResponse: QuestionnairePayload
    private lateinit var adapter: SelectGradesAdapter
    private var checkBoxEnable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectGradesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the observers below, because it assigns viewModel and adapter, which
        // they use.
        init()

        viewModel.filteredData.observe(this, Observer {
           // A null emission is ignored, so the list keeps showing its previous rows.
           if (it == null) return@Observer
           adapter.dataSource = it
           adapter.notifyDataSetChanged()
        })

        viewModel.loading.observe(this, Observer {
            val displayLoading = it ?: false
            if (displayLoading) {
            }
        })
    }

    private fun init() {
        // Edit mode reads a serialized response and the type string. The type extra is asserted
        // non-null, so starting edit mode without it throws here.
        if (intent.getBooleanExtra("isEdit", false)) {
            isEdit = true
            val questionnaireResponse: QuestionnaireResponse =
                intent.getSerializableExtra("questionnaireResponse") as QuestionnaireResponse
            val type = intent.getStringExtra(resources.getString(R.string.type))!!
            convertedResponse =
                QuestionnaireUtils.convertQuestionnaireResponse(
                    questionnaireResponse, type
                )
            // Set before the adapter is constructed, so the adapter receives the existing grade
            // ids rather than an empty list.
            selectedGrades = questionnaireResponse.gradeIds
        }
        viewModel = ViewModelProviders.of(this).get(SelectGradesViewModel::class.java)
        // Loading starts at once for the logged-in user, and the results arrive through
        // filteredData.
        viewModel.loadGrades(AppRennonor.getLoggedInUserId())
        binding.recyclerViewList.layoutManager = LinearLayoutManager(this)
        adapter = SelectGradesAdapter(
            this, arrayListOf(), selectedGrades
        ) { checkbox ->
            if (!checkbox) binding.selectAllCheckBox.isChecked = false
        }
        binding.recyclerViewList.adapter = adapter
        adapter.notifyDataSetChanged()
        binding.searchBar.addTextChangedListener(textWatcher)
        binding.selectAllCheckBox.setOnClickListener {
            Logger.logger("select all checked: ${binding.selectAllCheckBox.isChecked} ")
            // The click has already toggled the box, so isChecked here is its new state.
            if (binding.selectAllCheckBox.isChecked) {
                adapter.setAllChecked(true)
            } else if (!(checkBoxEnable)) {
                adapter.setAllChecked(false)
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each text change sends the whole current text to the view model, and a null text is
            // passed as null.
            viewModel.searchGrades(s?.toString())
        }

        override fun afterTextChanged(text: Editable?) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next_button, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_next_button -> {
                startNextActivity()
            }
        }
        // Reports the event as handled for every item, including items not matched above.
        return true
    }

    private fun startNextActivity() {
        Logger.logger("adapter.selectedGrades ${adapter.selectedGrades}")
        val newIntent = Intent(this, CreateQuestionnaireActivity::class.java)
        newIntent.putExtra(resources.getString(R.string.type), intent.getStringExtra(resources.getString(R.string.type)))
        newIntent.putExtra("questionnaireTitle", intent.getStringExtra("questionnaireTitle"))
        newIntent.putExtra("questionnaireValidityFrom", intent.getStringExtra("questionnaireValidityFrom"))
        newIntent.putExtra("questionnaireValidity", intent.getStringExtra("questionnaireValidity"))

        if (isEdit) {
            if(convertedResponse != null) {
                // The edit flag and the converted response travel only in edit mode. A new
                // questionnaire sends neither.
                newIntent.putExtra("isEdit", true)
                newIntent.putExtra("questionResponse", convertedResponse)
            }
        }
        // The cast makes putExtra pick its Serializable overload for the adapter's list.
        newIntent.putExtra("grade_details",  adapter.selectedGrades as Serializable)
        startActivity(newIntent)
        // Finishing removes this screen, so going back from the next screen does not return here.
        finish()
    }

}
