package com.minevo.mobile.component.download

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    /**
     * The body is streamed, so large effect files are not buffered by the client.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
