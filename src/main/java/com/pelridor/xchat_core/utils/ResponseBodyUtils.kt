/*
 * Reads an OkHttp response body as a string without consuming it. Returns null when the body looks
 * like binary data or declares a length of zero.
 */
package com.pelridor.xchat_core.utils

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets.UTF_8

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer

@Throws(IOException::class)
fun getResponseBodyString(responseBody: ResponseBody): String? {
    val contentLength = responseBody.contentLength()
    val source = responseBody.source()
    // Buffers the whole body in the source's buffer. Reading from a clone below leaves those bytes
    // in place for later readers.
    source.request(Long.MAX_VALUE) // request the entire body.
    val buffer: Buffer = source.buffer
    val contentType: MediaType? = responseBody.contentType()
    val charset: Charset = contentType?.charset(UTF_8) ?: UTF_8
    if (!buffer.isProbablyUtf8()) {
        return null
    }
    // Only an explicit length of 0 returns null. An unknown length of -1 still reads the body.
    return if (contentLength != 0L) {
        buffer.clone().readString(charset)
    } else null
}

fun Buffer.isProbablyUtf8(): Boolean {
    return try {
        val prefix = Buffer()
        // Checks at most 64 bytes and 16 code points. A single control character that is not
        // whitespace, such as NUL, marks the buffer as binary.
        val byteCount = size.coerceAtMost(64)
        this.copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint: Int = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (_: EOFException) {
        false // Truncated UTF-8 sequence.
    }
}
