/*
 * Receives the downloaded bytes of a questionnaire attachment and writes them as a PDF under the
 * external files directory. It then records the path on the attachment and hands the path to
 * QuestionnaireActivity to display. onError does nothing, so a failed download shows no PDF.
 */
package com.rennonor.SchoolDiary.activity

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.Attachment
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.StorageUtil

import java.io.File
import java.io.FileOutputStream

class QuestionnaireFetchMediaAttachmentListener(private val attachment: Attachment, private val questionnaireActivity: QuestionnaireActivity) : CustomListener.GetRecordedVWeetListener {
    override fun onSuccess(data: ByteArray, forUserId: Long) {
        try {
            val file = File(StorageUtil.getExternalFilesDir().path + "/School Diary/Media/School Diary Attachments/")
            // mkdirs also creates any missing parent folders.
            if (!file.exists()) file.mkdirs()
            Logger.logger("getFileName = ${attachment.fileName}")
            var fileName = IOUtils.getNewFileName(attachment.fileName)!!
            // Names not already under the attachments folder become a full path: name "quiz" with
            // attachmentId 7 gives ".../School Diary Attachments/quiz_7SD_PDF.pdf".
            if (!fileName.contains("/storage/emulated/0/School Diary/Media/School Diary Attachments", false)) fileName = StorageUtil.getExternalFilesDir().path + "/School Diary/Media/School Diary Attachments/" + fileName + "_" + attachment.attachmentId + "SD_PDF.pdf"
            val pdfFile = File(fileName)
            val fileOuputStream = FileOutputStream(pdfFile)
            fileOuputStream.write(data)
            fileOuputStream.flush()
            fileOuputStream.close()
            // If getSqliteHelper throws, the path is not stored on the attachment, but the PDF is
            // still shown.
            try {
                val openHelper: SqliteHelper.DatabaseHandler = AppRennonor.getSqliteHelper(forUserId).mOpenHelper
                attachment.fileName = fileName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            questionnaireActivity.showPdfFile(fileName)
        } catch (e: Exception) {
            // Any failure while naming or writing the file is only printed, and showPdfFile is not
            // reached.
            e.printStackTrace()
        }
    }

    override fun onError() {}
}
