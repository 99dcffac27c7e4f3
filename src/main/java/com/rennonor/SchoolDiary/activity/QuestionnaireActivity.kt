/*
 * Loads a questionnaire through QuestionnaireViewModel and turns its questions into one flat row
 * list, dataSource, which holds the answers and which postEntry sends. show picks the layout: the
 * whole list in one adapter, or per-question pages built by showOneByOneQuestions. On those pages
 * a number strip, Next and Previous move between questions, and Next past the last question sends.
 * The view model's LiveData drives the progress view, error toasts and closing the screen. The
 * submit button shows and timers start only when canSubmit is true, and onDestroy cancels
 * whichever timer exists.
 */
package com.rennonor.SchoolDiary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.activity.v2.MyPDFViewerActivity
import com.rennonor.SchoolDiary.adapter.PageNumberAdapter
import com.rennonor.SchoolDiary.adapter.QuestionsListAdapter
import com.rennonor.SchoolDiary.databinding.QuizQuestionnaireActivityBinding
import com.rennonor.SchoolDiary.network.NetworkUtils
import com.rennonor.SchoolDiary.pojo.IQuestionListItem
import com.rennonor.SchoolDiary.pojo.QuestionListItem
import com.rennonor.SchoolDiary.pojo.QuestionListItemType
import com.rennonor.SchoolDiary.pojo.QuestionOptionListItem
import com.rennonor.SchoolDiary.pojo.QuestionPageTitleListItem
import com.rennonor.SchoolDiary.services.models.QuestionAnswerType
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse
import com.rennonor.SchoolDiary.viewmodels.QuestionnaireViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

/**
 * Answering one questionnaire (extras "id" and "childId"): all its questions in one list, or one
 * at a time with Next and Previous when the questionnaire says so. A maximum answer time counts
 * down the whole questionnaire (list) or each question (one at a time) and sends the answers when
 * it runs out. Sent answers close the screen with result 1.
 */
class QuestionnaireActivity : AppCompatActivity() {

    lateinit var binding: QuizQuestionnaireActivityBinding
    lateinit var viewModel: QuestionnaireViewModel
    lateinit var questionsViewAdapter: QuestionsListAdapter

    /** Every row of the questionnaire; the answers are written into its option rows. */
    var dataSource = ArrayList<IQuestionListItem>()
    /**
     * Sent with the load request and with every postEntry call; it is 0 when the extra is missing.
     */
    var childId: Long = 0
    var svgFileString: String? = null
    /**
     * Set in show before any adapter is built, since newAdapter passes it to QuestionsListAdapter.
     */
    var showOneByOneQuestion = false

    /**
     * Kept so that a listener registered after show still gets the value at once; it is null until
     * the questionnaire arrives.
     */
    private var canSubmit: Boolean? = null
    private var canSubmitListener: ((Boolean) -> Unit)? = null
    private var startTimer: QuestionnaireStartTimer? = null
    private var questionTimer: QuestionnaireShowQuestionTimer? = null
    /**
     * Index of the question on screen in one-at-a-time mode; Next and Previous step from it.
     */
    private var questionIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuizQuestionnaireActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val questionnaireId = intent.getLongExtra("id", 0)
        childId = intent.getLongExtra("childId", 0)
        binding.questionsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.questionsNumRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        viewModel = ViewModelProvider(this)[QuestionnaireViewModel::class.java]
        // Comparing with true makes a null value count as not loading.
        viewModel.loading.observe(this) {
            if (it == true) {
                binding.progressView.start()
                binding.progressView.visibility = View.VISIBLE
            } else {
                binding.progressView.stop()
                binding.progressView.visibility = View.GONE
            }
        }
        viewModel.questionnaire.observe(this) { if (it != null) show(it) }
        // Only a true value closes the screen, with result 1 for the caller.
        viewModel.posted.observe(this) {
            if (it == true) {
                setResult(1)
                finish()
            }
        }
        viewModel.error.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }

        binding.submitButton.setOnClickListener {
            // Sends every row of dataSource, not only the rows visible on screen.
            viewModel.postEntry(AppRennonor.getLoggedInUserId(), dataSource, childId, false, svgFileString, false)
        }
        viewModel.loadQuestionnaire(AppRennonor.getLoggedInUserId(), questionnaireId, childId)
    }

    /** The adapter's hook for whether the questionnaire may still be answered. */
    fun setCanSubmitValue(listener: (Boolean) -> Unit) {
        // Whichever runs first, this call or show, the listener receives the flag: here if show
        // already ran, otherwise in show.
        canSubmitListener = listener
        canSubmit?.let(listener)
    }

    private fun show(data: QuestionnaireResponse) {
        binding.pageTitle.text = data.title
        binding.validTillDate.text = data.validTillText
        canSubmit = data.canSubmit
        canSubmitListener?.invoke(data.canSubmit)
        binding.submitButton.visibility = if (data.canSubmit) View.VISIBLE else View.GONE
        // dataSource is replaced before either layout is built, so pages and attempted ids read
        // the new rows.
        dataSource = listItems(data)
        // A questionnaire with no questions falls back to the list layout, even when it asks for
        // one question at a time.
        showOneByOneQuestion = data.showOneByOneQuestions && !data.questions.isNullOrEmpty()
        if (showOneByOneQuestion) {
            // Every number starts as not attempted; which ones are attempted comes from
            // attemptedQuestionIds.
            val pages = ArrayList(data.questions!!.map { PageNumberAdapter.QuestionData(it.id, false) })
            binding.questionsNumRecyclerView.adapter = PageNumberAdapter(pages, attemptedQuestionIds()).apply {
                // Tapping a number jumps only when the questionnaire allows jumping; otherwise the
                // tap does nothing here.
                onViewQsnNumClick = { if (data.jumpQuestions) showOneByOneQuestions(data, it) }
            }
            // Next on the last question calls with questions.size, which sends the answers;
            // Previous on the first calls with -1, which returns at once.
            binding.nextButton.setOnClickListener { showOneByOneQuestions(data, questionIndex + 1) }
            binding.previousButton.setOnClickListener { showOneByOneQuestions(data, questionIndex - 1) }
            showOneByOneQuestions(data, 0)
        } else {
            binding.questionsNumRecyclerView.visibility = View.GONE
            binding.nextButton.visibility = View.GONE
            binding.previousButton.visibility = View.GONE
            questionsViewAdapter = newAdapter(dataSource, 0, data)
            // A null time counts as 0 and starts no timer; otherwise the time is scaled by 1000
            // for the timer, so 90 becomes 90000.
            val maxAnswerTime = data.maxAnswerTime ?: 0
            if (maxAnswerTime > 0 && data.canSubmit) {
                startTimer = QuestionnaireStartTimer(maxAnswerTime * 1000L, this).also { it.start() }
            }
        }
    }

    /**
     * Shows the question at index (its rows only, as the adapter copies a page back from the
     * question's first row) and its own countdown; past the last question the answers are sent.
     */
    fun showOneByOneQuestions(data: QuestionnaireResponse, index: Int) {
        // Without a question list there is nothing to page through.
        val questions = data.questions ?: return
        if (index < 0) return
        // Stepping past the last question is how one-at-a-time mode submits.
        if (index >= questions.size) {
            viewModel.postEntry(AppRennonor.getLoggedInUserId(), dataSource, childId, false, svgFileString, false)
            return
        }
        questionIndex = index
        val questionId = questions[index].id
        // The page holds the same row objects as dataSource, not copies, picked by question id:
        // for example, question 7's row and its option rows.
        val page = ArrayList(dataSource.filter { it.questionId == questionId })
        questionsViewAdapter = newAdapter(page, index, data)
        // Index 2 of 5 questions shows 3/5.
        binding.progress.text = "${index + 1}/${questions.size}"
        // Previous appears only after the first question and only when jumping is allowed. Next
        // always shows, since on the last question it submits.
        binding.previousButton.visibility = if (index > 0 && data.jumpQuestions) View.VISIBLE else View.GONE
        binding.nextButton.visibility = View.VISIBLE
        (binding.questionsNumRecyclerView.adapter as? PageNumberAdapter)?.apply {
            // Rebuilt for each page, so answers given on earlier pages mark their numbers.
            attemptedQuestionIds = attemptedQuestionIds()
            notifyDataSetChanged()
        }
        // The previous question's countdown is cancelled before a new one starts, so only one
        // runs.
        questionTimer?.cancel()
        val maxAnswerTime = data.maxAnswerTime ?: 0
        if (maxAnswerTime > 0 && data.canSubmit) {
            questionTimer = QuestionnaireShowQuestionTimer(maxAnswerTime * 1000L, this, data, index).also { it.start() }
        }
    }

    /**
     * Each call builds a fresh adapter and installs it on the list; downloadMedia ignores rows
     * without media.
     */
    private fun newAdapter(items: ArrayList<IQuestionListItem>, index: Int, data: QuestionnaireResponse) =
        QuestionsListAdapter(this, items, index, showOneByOneQuestion, data.showCorrectAnswers).also { adapter ->
            adapter.downloadMedia = { item -> item.media?.let { downloadAttachment(it) } }
            binding.questionsRecyclerView.adapter = adapter
        }

    private fun attemptedQuestionIds(): ArrayList<Long> = ArrayList(
        dataSource.filterIsInstance<QuestionOptionListItem>().filter { !it.value.isNullOrEmpty() }.mapNotNull { it.questionId }.distinct()
    )

    /** Fetches an attachment of a question and shows it once it is stored. */
    private fun downloadAttachment(attachment: com.rennonor.SchoolDiary.pojo.Attachment) {
        val url = attachment.url ?: return
        val userId = AppRennonor.getLoggedInUserId()
        lifecycleScope.launch {
            // The request runs on the IO dispatcher and reads the whole body into memory. Any
            // exception, or any status other than 200, becomes null.
            val bytes = withContext(Dispatchers.IO) {
                runCatching {
                    val connection = NetworkUtils.getHttpMedia(url, userId)
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.use { it.readBytes() } else null
                }.getOrNull()
            }
            // The listener gets the bytes or an error call on the main thread; lifecycleScope
            // drops the job if the screen is destroyed first.
            val listener = QuestionnaireFetchMediaAttachmentListener(attachment, this@QuestionnaireActivity)
            if (bytes != null) listener.onSuccess(bytes, userId) else listener.onError()
        }
    }

    /** Opens a stored PDF in the app's PDF viewer. */
    fun showPdfFile(fileName: String) {
        startActivity(Intent(this, MyPDFViewerActivity::class.java).putExtra("net.sf.andpdf.extra.PDFFILENAME", fileName))
    }

    override fun onDestroy() {
        // Both countdowns are cancelled so that neither keeps running after the screen is
        // destroyed.
        startTimer?.cancel()
        questionTimer?.cancel()
        super.onDestroy()
    }

    private fun listItems(data: QuestionnaireResponse): ArrayList<IQuestionListItem> {
        val items = ArrayList<IQuestionListItem>()
        // The title row always comes first, so index 0 of dataSource is not a question row.
        items.add(QuestionPageTitleListItem(data.title, data.totalMarks))
        for (question in data.questions ?: arrayListOf()) {
            items.add(QuestionListItem(QuestionListItemType.QUESTION, question.id, question.text, question.marks))
            // Any type not matched here, including null, is treated as single choice.
            val optionType = when (question.type) {
                QuestionAnswerType.MULTIPLECHOICE -> QuestionListItemType.MULTIPLE_OPTION
                QuestionAnswerType.TEXT -> QuestionListItemType.TEXT_OPTION
                QuestionAnswerType.DOCUMENTS -> QuestionListItemType.DOCUMENT_UPLOAD
                else -> QuestionListItemType.SINGLE_OPTION
            }
            val options = question.options
            // A text or document question that has options gets one row per option instead. A
            // choice question with no options gets only its question row.
            if (options.isEmpty() && optionType != QuestionListItemType.SINGLE_OPTION && optionType != QuestionListItemType.MULTIPLE_OPTION) {
                // A text or document question answers in one row of its own.
                items.add(QuestionOptionListItem(optionType, question.id, 0L, null))
            }
            for (option in options) {
                // An option without an id is stored with id 0.
                items.add(
                    QuestionOptionListItem(
                        optionType, question.id, option.id ?: 0L, option.text, option.isCorrectOption,
                        option.value, option.attachment
                    )
                )
            }
        }
        return items
    }
}
