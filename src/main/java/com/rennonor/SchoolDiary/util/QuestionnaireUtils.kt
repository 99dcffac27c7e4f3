/*
 * Maps questionnaire responses from the server into the app's payload, question and option models,
 * and tracks which questions count as answered. convertQuestionnaireResponse copies the scalar
 * fields and hands the nested question and option lists to the private converters. getAllQuestions
 * builds the first status list, one entry per question in response order. getQuestionsUpdated then
 * rewrites entries of that list in place from the items the user has worked on, keeping each entry
 * at its position.
 */
package com.rennonor.SchoolDiary.util

import com.rennonor.SchoolDiary.adapter.CreatingMCQsAdapter.OptionData
import com.rennonor.SchoolDiary.adapter.PageNumberAdapter.QuestionData
import com.rennonor.SchoolDiary.pojo.IQuestionListItem
import com.rennonor.SchoolDiary.pojo.Question
import com.rennonor.SchoolDiary.pojo.QuestionListItemType
import com.rennonor.SchoolDiary.pojo.QuestionOptionListItem
import com.rennonor.SchoolDiary.pojo.QuestionnairePayload
import com.rennonor.SchoolDiary.services.models.QuestionOptionResponse
import com.rennonor.SchoolDiary.services.models.QuestionResponse
import com.rennonor.SchoolDiary.services.models.QuestionnaireResponse

object QuestionnaireUtils {
 fun convertQuestionnaireResponse(questionnaireResponse: QuestionnaireResponse, type: String): QuestionnairePayload {
  val questionnairePayload = QuestionnairePayload()
  questionnairePayload.id = questionnaireResponse.id
  questionnairePayload.title = questionnaireResponse.title
  questionnairePayload.type = type
  questionnairePayload.gradeIds = questionnaireResponse.gradeIds
  questionnairePayload.questions = convertQuestionResponse(questionnaireResponse.questions)
  // The validity dates are stored as the text that toString() gives for them.
  questionnairePayload.validTill = questionnaireResponse.validTill.toString()
  questionnairePayload.validFrom = questionnaireResponse.validFrom.toString()
  questionnairePayload.showCorrectAnswers = questionnaireResponse.showCorrectAnswers
  questionnairePayload.showOneByOneQuestions = questionnaireResponse.showOneByOneQuestions
  questionnairePayload.canSubmitOnlyOnce = questionnaireResponse.canSubmitOnlyOnce
  questionnairePayload.maxAnswerTime = questionnaireResponse.maxAnswerTime
  return questionnairePayload
 }

 private fun convertQuestionResponse(questions: ArrayList<QuestionResponse>?): ArrayList<Question> {
  val question = ArrayList<Question>()
  // A null question list gives an empty list, not null; convertOptionResponse does the same for
  // options.
  questions?.forEach {
   question.add(
    Question().apply {
     id = it.id
     type = it.type
     text = it.text
     marks = it.marks
     options = convertOptionResponse(it.options)
    },
   )
  }
  return question
 }

 private fun convertOptionResponse(options: ArrayList<QuestionOptionResponse>?): ArrayList<OptionData> {
  val option = ArrayList<OptionData>()
  options?.forEach {
   option.add(
    OptionData().apply {
     id = it.id
     text = it.text
     isCorrectOption = it.isCorrectOption
    },
   )
  }
  return option
 }

 fun getAllQuestions(
  questions: List<QuestionResponse>,
 ): ArrayList<QuestionData> {
  val allQuestionsId = ArrayList<QuestionData>()
  questions.forEach {
   // The first option with a non-null value counts, or else the first with a non-null attachment
   // url. For example, options [no value, no url] and [value set] give true, while options that
   // all lack both give false.
   val questionOption: QuestionOptionResponse? =
    it.options.find { option ->
     if (option.value != null) {
      true
     } else {
      option.attachment?.url != null
     }
    }
   if (questionOption != null) {
    allQuestionsId.add(
     QuestionData(
      it.id,
      true,
     ),
    )
   } else {
    allQuestionsId.add(
     QuestionData(
      it.id,
      false,
     ),
    )
   }
  }
  return allQuestionsId
 }

 fun getQuestionsUpdated(
  attemptedQuestions: ArrayList<IQuestionListItem>,
  oldQuestions: ArrayList<QuestionData>,
 ): ArrayList<QuestionData> {
  // Only items of the five listed types are looked at; other types leave the list as it is.
  attemptedQuestions.forEach { it ->
   if (it.type == QuestionListItemType.TEXT_OPTION ||
    it.type == QuestionListItemType.SINGLE_OPTION ||
    it.type == QuestionListItemType.MULTIPLE_OPTION ||
    it.type == QuestionListItemType.CANVAS
   ) {
    val currentQuestion = it as QuestionOptionListItem
    // Every attempted questionId must already be in oldQuestions. If it is missing, index stays -1
    // and the removeAt call below throws IndexOutOfBoundsException.
    var index = -1
    var position = 0
    for (questionData in oldQuestions) {
     if (questionData.questionId == it.questionId) {
      index = position
      break
     }
     position++
    }
    // Any non-null value marks the question answered and overwrites an earlier false.
    if (currentQuestion.value != null) {
     oldQuestions.removeAt(index)
     oldQuestions.add(
      index,
      QuestionData(
       it.questionId,
       true,
      ),
     )
    } else {
     // if old question is already true, it is not updated
     if (oldQuestions.any { questionData -> questionData.questionId == it.questionId && questionData.status }) {
      return@forEach
     }
     // This runs only when no entry with this id is true, so the entry is rewritten as false at
     // the same index.
     oldQuestions.removeAt(index)
     oldQuestions.add(
      index,
      QuestionData(
       it.questionId,
       false,
      ),
     )
    }
   } else if (it.type == QuestionListItemType.DOCUMENT_UPLOAD) {
    val currentQuestion = it as QuestionOptionListItem
    var index = -1
    var position = 0
    for (questionData in oldQuestions) {
     if (questionData.questionId == it.questionId) {
      index = position
      break
     }
     position++
    }

    // For uploads, the local file path decides the status: a non-empty path means answered, while
    // null or "" leaves the question unanswered unless it is already true.
    if (currentQuestion.localUrl != null && currentQuestion.localUrl != "") {
     oldQuestions.removeAt(index)
     oldQuestions.add(
      index,
      QuestionData(
       it.questionId,
       true,
      ),
     )
    } else {
     // if old question is already true, it is not updated
     if (oldQuestions.any { questionData -> questionData.questionId == it.questionId && questionData.status }) {
      return@forEach
     }
     oldQuestions.removeAt(index)
     oldQuestions.add(
      index,
      QuestionData(
       it.questionId,
       false,
      ),
     )
    }
   }
  }
  // The list the caller passed in is changed in place and returned, not copied.
  return oldQuestions
 }
}
