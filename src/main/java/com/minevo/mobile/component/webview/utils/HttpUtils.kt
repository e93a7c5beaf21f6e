/*
 * Lazily builds one Retrofit ApiService on first access. It uses a converter factory from
 * ConverterProvider and an OkHttpClient set up by buildClient.
 */
package com.minevo.mobile.component.webview.utils

import com.pelridor.xchat_core.net.logging.Level
import com.pelridor.xchat_core.net.logging.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import api.ApiService
import converter.ConverterProvider
import java.util.concurrent.TimeUnit

object HttpUtils {

    private val apiService: ApiService by lazy {
        Retrofit.Builder().baseUrl("https://www.baidu.com")
                .addConverterFactory(ConverterProvider.factory())
                .client(buildClient().build())
                .build()
                .create(ApiService::class.java)
    }

    /**
     * Returns the builder rather than a client, so the caller must call build(). Connect, read and
     * write each time out after 30 seconds, and requests are logged at BASIC level.
     */
    private fun buildClient(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor(LoggingInterceptor.Builder().setLevel(Level.BASIC).build())
        return builder
    }
}
