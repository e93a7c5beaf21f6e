/*
 * Turns callback-based effect downloading and SVGA parsing into suspend functions.
 * downloadEffectFile gives a local file path, which loadSvga can then parse into an animation
 * entity. Both resume only while the continuation is active, so a callback that comes after
 * cancellation is dropped.
 */
package com.minevo.mobile.extend

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.libcommon.svga.SVGAParserManager
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import app.storage.DesCrypto
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmOverloads
suspend fun loadSvga(filePath: String, width: Int = 0, height: Int = 0) =
    suspendCancellableCoroutine<SVGAVideoEntity?> { continuation ->
        val parserCallback = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (continuation.isActive) {
                    continuation.resume(videoItem)
                }
            }

            override fun onError() {
                if (continuation.isActive) {
                    // The parser gives no error detail, so the caller gets a generic exception.
                    continuation.resumeWithException(Exception("parse error"))
                }
            }
        }

        SVGAParserManager.decodeFromInputStream(File(filePath), parserCallback, width, height)
    }

suspend fun downloadEffectFile(url: String) = suspendCancellableCoroutine<String> { continuation ->
    val format = try {
        // The url is first tried as DES ciphertext. If decrypting throws, the string is used as a
        // plain URL.
        DesCrypto.decrypt(url, DesCrypto.keyPrefix)
    } catch (e: Exception) {
        url
    }

    val downloadCallback = object : DownloadCallback {
        override fun onFailure(e: Throwable) {
            if (continuation.isActive) {
                continuation.resumeWithException(e)
            }
        }

        override fun onSuccess(filePath: String) {
            if (continuation.isActive) {
                continuation.resume(filePath)
            }
        }
    }

    // No cancellation handler is registered here, so cancelling the caller only skips the resume.
    EffectFileDownloadManager.download(format!!, downloadCallback)
}
