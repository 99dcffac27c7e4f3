package com.rennonor.SchoolDiary.services

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface VideoUploadService {
    /**
     * Posts a notice-board message with its video: the video as the "file" part, the message
     * (Gson JSON of a ChannelMessage) as the "channelMessage" part.
     */
    @Multipart
    @POST("channelMessages/video")
    fun uploadVideoToServer(
        @Header("user-id") forUserId: Long,
        @Part file: MultipartBody.Part,
        @Part("channelMessage") channelMessage: RequestBody
    ): Call<Void>
}
