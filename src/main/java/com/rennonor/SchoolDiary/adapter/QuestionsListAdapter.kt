/*
 * Renders one questionnaire page as a RecyclerView list whose rows are picked by each item's
 * QuestionListItemType: a title, a question, a canvas, a free-text answer, single or multiple
 * choice options, and a document upload. onCreateViewHolder inflates a layout per type and, only
 * if canSubmit is true at that moment, attaches listeners that write answers into the shared item
 * objects and call updateActivityDataSource to push the page back into the QuestionnaireActivity's
 * list. onBindViewHolder then fills each row from its item. The context must be a
 * QuestionnaireActivity, whose callback sets canSubmit. Media taps and attachment requests go out
 * through lambdas the owner assigns.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.sharp.Sharp
import com.squareup.picasso.Picasso
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.QuestionnaireActivity
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.pojo.IQuestionListItem
import com.rennonor.SchoolDiary.pojo.QuestionListItem
import com.rennonor.SchoolDiary.pojo.QuestionListItemType
import com.rennonor.SchoolDiary.pojo.QuestionOptionListItem
import com.rennonor.SchoolDiary.pojo.QuestionPageTitleListItem
import com.rennonor.SchoolDiary.util.Logger
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * questionNumberCount of -1 and showOneByOneQuestion false both turn off the copy-back in
 * updateActivityDataSource; showCorrectAns only matters once answers can no longer be submitted.
 */
class QuestionsListAdapter(
    var context: Context,
    var dataSource: ArrayList<IQuestionListItem>,
    var questionNumberCount: Int,
    var showOneByOneQuestion: Boolean,
    var showCorrectAns: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the tapped question when its image is clicked; any exception it throws is caught
     * and printed rather than passed on.
     */
    var downloadMedia: ((QuestionListItem) -> Unit)? = null
    /**
     * isImageDoc and isPdfDoc are shared by the whole adapter and are overwritten by every
     * DOCUMENT_UPLOAD bind, so they only hold the last bound row's state.
     */
    private var isImageDoc: Boolean = false
    private var isPdfDoc: Boolean = false

    /**
     * Starts false until the activity's callback sets it. It is read in onCreateViewHolder, so a
     * holder keeps whichever listener setup it got when it was created.
     */
    private var canSubmit: Boolean = false

    /**
     * The enum ordinal is the view type, and onCreateViewHolder maps it back by comparing against
     * each ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataSource[position]
        return item.type.ordinal
    }

    /**
     * The cast throws if the adapter is built with any context other than a QuestionnaireActivity.
     */
    init {
        (context as QuestionnaireActivity).setCanSubmitValue {
            canSubmit = it
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == QuestionListItemType.TITLE.ordinal) {
            viewHolder =
                TitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.questions_list_item_title,
                        parent,
                        false
                    )
                )
        } else if (viewType == QuestionListItemType.QUESTION.ordinal) {
            viewHolder =
                QuestionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.questions_list_item_question,
                        parent,
                        false
                    )
                ).apply {
                    // adapterPosition is read when the tap happens, so the holder always resolves
                    // the item it currently shows.
                    imageView.setOnClickListener {
                        val item = dataSource[adapterPosition] as QuestionListItem
                        try {
                            downloadMedia?.invoke(item)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        } else if (viewType == QuestionListItemType.CANVAS.ordinal) {
            viewHolder =
                QuestionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.questions_list_item_question,
                        parent,
                        false
                    )
                ).apply {
                    imageView.setOnClickListener {
                        // The media may be null; the receiver gets it as is.
                        val item = dataSource[adapterPosition] as QuestionListItem
                        onCanvasClickMedia?.invoke(item.media)
                    }
                }
        } else if (viewType == QuestionListItemType.TEXT_OPTION.ordinal) {
            viewHolder =
                TextOptionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.questions_list_item_text_option,
                        parent,
                        false
                    )
                )
            // Only this check decides whether the row is editable. A read-only holder gets no
            // watcher at all, so typing into it never reaches the item.
            if (!canSubmit) {
                viewHolder.text.isClickable = false
            } else {
                // Setting the text in onBindViewHolder also fires this watcher, so binding writes
                // the shown value back into the item and triggers a sync.
                viewHolder.text.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(text: Editable?) {

                        val item = dataSource[viewHolder.adapterPosition] as QuestionOptionListItem
                        // Text that is empty or only whitespace is stored as null, so it counts as
                        // no answer.
                        item.value = if (text.isNullOrBlank()) null else text.toString()
                        updateActivityDataSource()
                    }

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
            }
        } else if (viewType == QuestionListItemType.SINGLE_OPTION.ordinal) {

            viewHolder =
                SingleOptionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.questions_list_item_single_option,
                        parent,
                        false
                    )
                )

            if (!canSubmit) {
                viewHolder.option.isClickable = false
            } else {
                // The RadioButton has already toggled when the click listener runs, so isChecked
                // is the new state.
                viewHolder.option.setOnClickListener { view ->
                    val isChecked = (view as RadioButton).isChecked

                    val item = dataSource[viewHolder.adapterPosition] as QuestionOptionListItem

                    // Clears every other checked option of the same question, so at most one
                    // option stays "checked". notifyItemChanged rebinds those rows so their radio
                    // buttons turn off.
                    dataSource.filter { listItem ->
                        listItem.questionId == item.questionId
                                && listItem is QuestionOptionListItem
                                && listItem.optionId != item.optionId
                                && listItem.value == "checked"

                    }.forEach {
                        (it as QuestionOptionListItem).value = null
                        notifyItemChanged(dataSource.indexOf(it))
                    }
                    // The activity list receives these same item objects, so the value assigned on
                    // the next line is also visible there after the sync.
                    updateActivityDataSource()
                    item.value = if (isChecked) "checked" else null
                }
            }
        } else if (viewType == QuestionListItemType.MULTIPLE_OPTION.ordinal) {
            viewHolder =
                MultipleOptionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.questions_list_item_multiple_option,
                        parent,
                        false
                    )
                )
            if (!canSubmit) {
                viewHolder.option.isClickable = false
            } else {
                viewHolder.option.setOnClickListener { view ->
                    val isChecked = (view as CheckBox).isChecked
                    val item = dataSource[viewHolder.adapterPosition] as QuestionOptionListItem
                    // Each checkbox is independent, so only this option's value changes.
                    item.value = if (isChecked) "checked" else null
                    updateActivityDataSource()
                }
            }
        } else if (viewType == QuestionListItemType.DOCUMENT_UPLOAD.ordinal) {
            viewHolder =
                DocumentViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.questions_list_document_upload,
                        parent,
                        false
                    )
                )

            // In read-only mode the upload button is hidden, and neither view responds to taps.
            if (!canSubmit) {
                viewHolder.uploadDocument.visibility = View.GONE
                viewHolder.uploadDocument.isClickable = false
                viewHolder.imageDocument.isClickable = false
            } else {
                // The button and the preview image both ask the owner to attach a document for
                // this option id. Tapping an existing preview therefore starts a replacement.
                viewHolder.uploadDocument.setOnClickListener {
                    val item = dataSource[viewHolder.adapterPosition] as QuestionOptionListItem
                    onAttachDocumentClick?.invoke(item.optionId)
                }
                viewHolder.imageDocument.setOnClickListener {
                    val item = dataSource[viewHolder.adapterPosition] as QuestionOptionListItem
                    onAttachDocumentClick?.invoke(item.optionId)
                }
            }

        } else {
            // Any type without a branch above, including a new enum value, makes creation throw.
            throw Exception("Unsupported view type")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataSource[position]
        when (item.type) {
            QuestionListItemType.TITLE -> {
                holder as TitleViewHolder
                item as QuestionPageTitleListItem
                holder.title.text = item.text
                // A null or zero total hides the label.
                if (item.totalMarks != null && item.totalMarks != 0.0f) {
                    val totalMarks = item.totalMarks?.toDouble()
                    // Going through toFloat().toString() keeps the short decimal form. For
                    // example, 12.5f becomes "12.5" and shows as 12.5, while 10.0f becomes "10.0"
                    // and shows as "10" after stripTrailingZeros and toPlainString.
                    val bd = totalMarks?.let { BigDecimal(it.toFloat().toString()) }
                    // Without braces, this if only guards the visibility line. The text below is
                    // set whether or not bd is null.
                    if (bd != null)
                        holder.totalMarks.visibility = View.VISIBLE


                    holder.totalMarks.text =
                        "TOTAL MARKS: ${bd?.stripTrailingZeros()?.toPlainString()}"
                } else {
                    holder.totalMarks.visibility = View.GONE
                }
            }

            QuestionListItemType.QUESTION -> {
                holder as QuestionViewHolder
                item as QuestionListItem
                // The image row appears only when there is media with a non-null url.
                if (item.media != null && item.media?.url != null) {
                    holder.imageView.visibility = View.VISIBLE
                    // A PDF shows a fixed icon and keeps the downloadMedia click listener from
                    // onCreateViewHolder.
                    if (item.media?.mimeType == "application/pdf")
                        holder.imageView.setImageResource(R.drawable.pdficon)
                    else {
                        Picasso.get().load(item.media?.url)
                            .placeholder(R.drawable.product_placeholder)
                            .into(holder.imageView)

                        // This replaces the downloadMedia listener set in onCreateViewHolder, so
                        // tapping an image opens the full-screen dialog instead.
                        holder.imageView.setOnClickListener {
                            // The dialog is only created when the context is a FragmentActivity;
                            // otherwise the tap does nothing.
                            if (context is FragmentActivity) {
                                ChannelDetailAdapter.FullScreenDialog.newInstance(
                                    0,
                                    listOf(item.media),
                                    com.rennonor.SchoolDiary.AppRennonor.getLoggedInUserId(),
                                    context as FragmentActivity,
                                    true
                                )
                            }
                        }

                        // The SVG overlay is only considered for non-PDF media. The PDF branch
                        // leaves imageSvg as it was.
                        if (item.svgString.isNullOrEmpty().not() && item.svgString?.length!! > 0) {
                            try {
                                Sharp.loadString(item.svgString).into(holder.imageSvg)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The SVG view is made visible even when Sharp fails to parse the
                            // string.
                            holder.imageSvg.visibility = View.VISIBLE
                        } else {
                            holder.imageSvg.visibility = View.GONE
                        }
                    }

                } else {
                    holder.imageView.visibility = View.GONE
                    holder.imageSvg.visibility = View.GONE
                }

                holder.question.text = item.text
                // Marks of exactly zero hide the label. Null marks pass this check, but bd is then
                // null, so the else below hides the label too.
                if (item.marks != 0.0f) {

                    val marks = item.marks?.toDouble()
                    val bd = marks?.let { BigDecimal(it) }
                    if (bd != null) {
                        // BigDecimal(double) holds the float's exact binary value, so it is
                        // rounded to two places before trailing zeros are stripped. For example,
                        // 0.1f becomes 0.100000001... and then 0.10, shown as "(0.1)", while 3.0f
                        // becomes 3.00 and is shown as "(3)".
                        val scaled = bd.setScale(2, RoundingMode.HALF_UP)
                        holder.marks.visibility = View.VISIBLE
                        holder.marks.text = "(${scaled.stripTrailingZeros()?.toPlainString()})"
                    } else {
                        holder.marks.visibility = View.GONE
                    }

                } else {
                    holder.marks.visibility = View.GONE
                }
            }

            // Canvas rows only set the question text. Image visibility and the marks label are not
            // touched here.
            QuestionListItemType.CANVAS -> {
                (holder as QuestionViewHolder).question.text = item.text
            }

            QuestionListItemType.TEXT_OPTION -> {
                holder as TextOptionViewHolder
                item as QuestionOptionListItem
                holder.text.text = item.value ?: ""
            }

            QuestionListItemType.SINGLE_OPTION -> {
                holder as SingleOptionViewHolder
                holder.option.text = item.text
                item as QuestionOptionListItem
                // An option counts as selected only when its value is the literal "checked"; null
                // means unselected.
                holder.option.isChecked = item.value == "checked"

                // The correct-answer mark appears only when answers can no longer be submitted and
                // showCorrectAns is on.
                if (item.isCorrectOption == true && showCorrectAns && !canSubmit) {
                    holder.correctAns.visibility = View.VISIBLE
                } else
                    holder.correctAns.visibility = View.GONE
            }

            QuestionListItemType.MULTIPLE_OPTION -> {
                holder as MultipleOptionViewHolder
                holder.option.text = item.text
                item as QuestionOptionListItem
                holder.option.isChecked = item.value == "checked"

                if (item.isCorrectOption == true && showCorrectAns && !canSubmit) {
                    holder.correctAns.visibility = View.VISIBLE
                } else
                    holder.correctAns.visibility = View.GONE
            }

            QuestionListItemType.DOCUMENT_UPLOAD -> {
                holder as DocumentViewHolder
                item as QuestionOptionListItem
                // A row counts as having a document if it has either a server attachment id or a
                // non-blank local path.
                if (item.optionMedia?.attachmentId != null || item.localUrl?.isNotBlank() == true) {
                    holder.imageDocument.visibility = View.VISIBLE
                    holder.uploadDocument.visibility = View.GONE
                    // The type comes only from optionMedia. A local file without optionMedia
                    // leaves both flags false, so no preview is loaded.
                    isPdfDoc = item.optionMedia?.mimeType == "application/pdf"
                    // Only the mime types "image/jpg", "image/jpeg", "image/png" and
                    // "application/pdf" get a preview here.
                    isImageDoc = item.optionMedia?.mimeType in listOf("image/jpg", "image/jpeg", "image/png")

                    // A local file is shown in preference to the remote url.
                    if (item.localUrl?.isNotBlank() == true) {
                        val f = File(item.localUrl)
                        // If the local file no longer exists, the preview image is left unchanged.
                        if (f.exists()) {
                            if (isImageDoc)
                                Picasso.get().load(f).into(holder.imageDocument)
                            else if (isPdfDoc)
                                holder.imageDocument.setImageResource(R.drawable.pdficon)
                        }
                    } else if (item.optionMedia?.url?.isNotBlank() == true) {
                        if (isImageDoc)
                            Picasso.get().load(item.optionMedia?.url)
                                .placeholder(R.drawable.ic_contacts)
                                .into(holder.imageDocument)
                        else if (isPdfDoc)
                            holder.imageDocument.setImageResource(R.drawable.pdficon)
                    }

                } else {
                    holder.imageDocument.visibility = View.GONE
                    holder.uploadDocument.visibility = View.VISIBLE
                }

                // In read-only mode the upload button stays hidden even when nothing is attached.
                if (!canSubmit) {
                    holder.uploadDocument.visibility = View.GONE
                }
                Logger.logger("_optionId isPdfDoc $isPdfDoc isImageDoc $isImageDoc ${item.localUrl} canSubmit = $canSubmit")
            }

            else -> {
            }
        }
    }

    // Copies this page's items back into the activity's full question list
    fun updateActivityDataSource() {
        // Syncing happens only in one-by-one mode and when questionNumberCount is not -1.
        if (showOneByOneQuestion && questionNumberCount != -1) {
            // The first page item with a questionId decides which question this page represents.
            val questionId = dataSource.find { it.questionId != null }?.questionId
            if (questionId != null) {

                var parentIndex = activityDataSource().indexOfFirst { it.questionId == questionId }
                if (parentIndex != -1) {
                    // Page items are laid over the activity list slot by slot from the question's
                    // first slot. A slot is replaced only if it still has this questionId, and
                    // parentIndex moves on either way. For example, if the question is at activity
                    // slots 10–12 and the page has three items, slots 10, 11 and 12 become the
                    // page's objects.
                    for (index in dataSource.indices) {
                        if (activityDataSource()[parentIndex].questionId == questionId) {
                            activityDataSource().removeAt(parentIndex)
                            activityDataSource().add(parentIndex, dataSource[index])
                        }
                        parentIndex++
                    }
                } else {
                    // If the question is not yet in the activity list, the whole page is appended
                    // at the end.
                    activityDataSource().addAll(dataSource)
                }
            }
        }
    }

    /**
     * Reads the activity's list afresh on every call. Changes made here go straight into that
     * list.
     */
    fun activityDataSource(): ArrayList<IQuestionListItem> =
        (context as QuestionnaireActivity).dataSource

    override fun getItemCount(): Int = dataSource.size

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }


    /**
     * RadioButton row for one option of a single-choice question, plus a correct-answer marker.
     */
    class SingleOptionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val option: RadioButton = view.findViewById(R.id.option)
        val correctAns: ImageView = view.findViewById(R.id.correct_ans)
    }

    /**
     * CheckBox row for one option of a multiple-choice question, plus a correct-answer marker.
     */
    class MultipleOptionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val option: CheckBox = view.findViewById(R.id.option)
        val correctAns: ImageView = view.findViewById(R.id.correct_ans)
    }

    /**
     * Upload button and preview image; onBindViewHolder shows only one of them at a time.
     */
    class DocumentViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val uploadDocument: com.rey.material.widget.Button =
            view.findViewById(R.id.uploadDocument)
        val imageDocument: ImageView = view.findViewById(R.id.imageDocument)
    }

    class TextOptionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.text)
    }

    /**
     * Shared by QUESTION and CANVAS rows; they differ only in the click listener added at
     * creation.
     */
    class QuestionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.question)
        val marks: TextView = view.findViewById(R.id.marks)
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val imageSvg: ImageView = view.findViewById(R.id.imageSvg)
    }

    class TitleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val totalMarks: TextView = view.findViewById(R.id.totalMarks)
    }

    /**
     * Receives the optionId of the upload row whose button or preview was tapped.
     */
    var onAttachDocumentClick: ((Long) -> Unit)? = null
    /**
     * Receives the canvas question's media, which may be null.
     */
    var onCanvasClickMedia: ((Attachment?) -> Unit)? = null

}
