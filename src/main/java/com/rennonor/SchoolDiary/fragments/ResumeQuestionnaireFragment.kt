/*
 * Shows a dialog over a blurred background that asks for a numeric code before a paused
 * questionnaire can go on. The questionnaire and child ids come from the arguments, and
 * onViewCreated reads them before it creates the view model. Tapping unlock sends those ids, the
 * logged-in user id and the typed code to the view model. The view model's loading flag drives the
 * progress view. Its resumeQuestionnaires result decides what happens: true reports success to the
 * Listener and closes the dialog, while false shows a toast, clears the field and reports failure.
 */
package com.rennonor.SchoolDiary.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.databinding.FragmentResumeQuestionaireBinding
import com.rennonor.SchoolDiary.viewmodels.ResumeQuestionnaireViewModel

class ResumeQuestionnaireFragment : DialogFragment() {
    private var _binding: FragmentResumeQuestionaireBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var type: AttendanceSummaryBottomSheet.Type? = null
    /**
     * Keeps 0 until onViewCreated reads the arguments, and stays 0 if the key is absent.
     */
    var questionnaireId : Long = 0
    var childId : Long = 0
    private var listener: Listener? = null
    private lateinit var viewModel: ResumeQuestionnaireViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentResumeQuestionaireBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        }
        // Missing keys fall back to 0, so a dialog built without newInstance sends zero ids.
        arguments?.let { arg ->
            questionnaireId =arg.getLong("id" , 0)
            childId = arg.getLong("child_id" , 0)
        }
        viewModel = ViewModelProviders.of(this).get(ResumeQuestionnaireViewModel::class.java)

        viewModel.loading.observe(this) {
            if (it == true) {
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.start()
            } else {
                binding.progressView.visibility = View.GONE
                binding.progressView.stop()
            }
        }

        viewModel.resumeQuestionnaires.observe(this) {
            // A null value carries no result, so neither outcome runs for it.
            if(it == null) return@observe
            if (it) {
                listener?.onScreenUnlock(true)
                dismiss()
            } else {
                Toast.makeText(activity, "Sorry. Wrong code.", Toast.LENGTH_SHORT).show()
                binding.codeEditText.setText("")
                listener?.onScreenUnlock(false)
            }
        }

        binding.timeAwayTextView.setText("You have been away from exam for more than 5 seconds. Please enter the code to continue." )

        binding.unlockButton.setOnClickListener {
            // Ignore taps while the code field holds no valid number
            val code = binding.codeEditText.text.toString().toIntOrNull() ?: return@setOnClickListener
            loadResumeTime(code)
        }
    }

    private fun loadResumeTime(matchOtp : Int) {
        // Passes the ids in user, child, questionnaire order, followed by the typed code.
        viewModel.loadResumePage(AppRennonor.getLoggedInUserId(), childId , questionnaireId , matchOtp)
    }

    companion object {
        /**
         * The ids are stored as Serializable Longs under the same keys, and getLong in
         * onViewCreated reads them back.
         */
        fun newInstance(questionnaireId : Long , childId : Long) = ResumeQuestionnaireFragment().apply {
            arguments = Bundle().apply {
                putSerializable("id" , questionnaireId)
                putSerializable("child_id" , childId)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host. If neither implements Listener, the
        // outcome goes unreported, though a correct code still dismisses the dialog.
        if (parentFragment is Listener) {
            this.listener = parentFragment as Listener?
        } else if (context is Listener) {
            this.listener = context
        }
    }

    override fun onDetach() {
        // Clearing the reference stops later results from reaching a host the dialog has already
        // left.
        listener = null
        super.onDetach()
    }

    interface Listener {
        fun onScreenUnlock(isCodeValid : Boolean)
    }
}
