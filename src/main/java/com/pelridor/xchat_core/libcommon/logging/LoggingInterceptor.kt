/*
 * Formats each request and its response into two log entries for an OkHttp client. The detail is
 * chosen once through Builder, with BASIC level and Log.INFO priority unless set. intercept checks
 * for NONE before building any text and logs the request before sending it. It times only
 * chain.proceed, so the reported duration leaves out the logging work.
 */
package com.pelridor.xchat_core.libcommon.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Logs each HTTP exchange at the Android log [priority]: BASIC the request line and the response
 * status with its duration, HEADERS adds the headers, BODY adds the bodies. NONE logs nothing.
 */
class LoggingInterceptor private constructor(
    private val level: Level,
    private val priority: Int,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)

        val logHeaders = level == Level.HEADERS || level == Level.BODY
        val logBody = level == Level.BODY

        val sent = StringBuilder("--> ${request.method} ${request.url}")
        if (logHeaders) sent.append('\n').append(request.headers)
        if (logBody) {
            val body = request.body
            if (body != null) {
                val buffer = okio.Buffer()
                // writeTo serialises the request body into a separate buffer so it can be logged
                // as UTF-8 text.
                body.writeTo(buffer)
                sent.append('\n').append(buffer.readUtf8())
            }
        }
        Log.println(priority, TAG, sent.toString())

        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Elapsed nanoseconds are truncated to whole milliseconds: 1,234,567,890 ns logs as
        // 1234ms.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)

        val received = StringBuilder("<-- ${response.code} ${response.message} ${request.url} (${tookMs}ms)")
        if (logHeaders) received.append('\n').append(response.headers)
        // peekBody copies at most MAX_BODY_BYTES (256 KiB) without consuming the response, so the
        // caller can still read the whole body. Longer bodies appear cut off in the log.
        if (logBody) received.append('\n').append(response.peekBody(MAX_BODY_BYTES).string())
        Log.println(priority, TAG, received.toString())
        return response
    }

    class Builder {
        private var level: Level = Level.BASIC
        private var priority: Int = Log.INFO

        fun setLevel(level: Level): Builder = apply { this.level = level }

        /** The android.util.Log priority the lines are written at. */
        fun log(priority: Int): Builder = apply { this.priority = priority }

        fun build(): LoggingInterceptor = LoggingInterceptor(level, priority)
    }

    private companion object {
        const val TAG = "HttpLog"
        const val MAX_BODY_BYTES = 256L * 1024
    }
}
