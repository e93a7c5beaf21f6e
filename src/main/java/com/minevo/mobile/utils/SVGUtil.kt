/*
 * Wraps SVGA loading in an RxJava Single, so the work starts only when something subscribes. When
 * SVGUtil.getCacheFile returns a file, the file is decoded from disk. Otherwise the parser loads
 * from the URL. Both parser callbacks send their result to the emitter, so a subscriber gets
 * either the video entity or an error.
 */
package com.minevo.mobile.utils

import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.net.URL

fun prepareSvg(url: String?): Single<SVGAVideoEntity> {
    return Single.create(SingleOnSubscribe<SVGAVideoEntity> { emitter ->
        try {
            val svgaParser = SVGAParser.shareParser()
            // A non-null result is decoded locally; null falls through to parsing from the URL.
            val cacheFile = SVGUtil.getCacheFile(url, false)
            if (cacheFile != null) {
                svgaParser.decodeFromInputStream(
                    BufferedInputStream(FileInputStream(cacheFile)),
                    cacheFile.absolutePath,
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            emitter.onSuccess(videoItem)
                        }

                        override fun onError() {
                            // The parser's failure callback gives no cause, so a bare
                            // RuntimeException is sent downstream.
                            emitter.onError(RuntimeException())
                        }
                    },
                    true
                )
            } else {
                svgaParser.parse(
                    URL(url), object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            emitter.onSuccess(videoItem)
                        }

                        override fun onError() {
                            emitter.onError(RuntimeException())
                        }
                    })
            }
        } catch (e: RuntimeException) {
            // Only RuntimeExceptions reach this block, where they are logged and reported to Bugly
            // before going to the subscriber.
            LogUtil.e("SVGUtil", e.message)
            CrashReport.postCatchedException(e)
            emitter.onError(e)
        }
    })
}
