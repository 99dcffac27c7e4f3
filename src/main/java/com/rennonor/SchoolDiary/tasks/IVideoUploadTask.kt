package com.rennonor.SchoolDiary.tasks

import android.content.Context
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import java.io.File

interface IVideoUploadTask {
    /**
     * Uploads the video with its notice-board message; true only when the server accepted it.
     */
    suspend fun uploadVideoToTheServer(forUserId: Long, file: File, channelMessage: ChannelMessage?): Boolean

    /**
     * Re-encodes the video at oldPath into newPath (a file, or a folder for a generated name) and
     * returns the path written.
     */
    suspend fun compressVideo(oldPath: String, newPath: String, contextRef: Context): String
}
