/*
 * Sets a chat bubble's background either from a drawable resource or from an image fetched by URL
 * and cached in the app cache directory under the URL's last path segment. A cached file is
 * decoded at once on the calling thread. Otherwise the download runs on the io scheduler, and the
 * final image is decoded on the main thread and applied as a nine-patch. Subscriptions are kept in
 * one CompositeDisposable, which is cleared on each new bind and on detach so a reused view cannot
 * get a late background meant for another message.
 */
package com.minevo.mobile.view.chatmessagebubblelayout

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import app.crash.bugly.CrashReporter

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import http.HttpClientHolder

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlin.jvm.JvmOverloads
import kotlin.jvm.internal.Ref

import okhttp3.Request

import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import io.reactivex.schedulers.Schedulers as WorkerSchedulers

class ChatMessageBubbleLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds at most the current bubble download; clearing it disposes the emitter, whose
     * cancellable stops the copy loop in downloadToFile.
     */
    private val disposables = CompositeDisposable()

    companion object {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * The name is appended to the cache directory path, so a URL ending in "a/b/bubble.png" maps
     * to cacheDir/bubble.png.
     */
    private fun getCacheFile(fileName: String?): File {
        return File(context.applicationContext.cacheDir.absoluteFile.toString() +
                File.separator + fileName)
    }

    private fun setupBubble(bubbleUrl: String) {
        // The last path segment of the URL is used as the cache file name.
        val cacheFile = getCacheFile(bubbleUrl.split("/").last())
        // Cancels any earlier download before the cached image is shown, so it cannot replace this
        // background later.
        disposables.clear()
        if (cacheFile.exists())
            FileInputStream(cacheFile).use {
                val bitmap = BitmapFactory.decodeStream(it)
                if (bitmap != null) {
                    // If the bitmap cannot be wrapped as a nine-patch, it falls back to a plain
                    // BitmapDrawable; a null decode leaves the background unchanged.
                    background = try {
                        NinePatchDrawable(bitmap, bitmap.ninePatchChunk, Rect(), null)
                    } catch (e: Exception) {
                        BitmapDrawable(resources, bitmap)
                    }
                }
            }
        else {
            disposables.clear()
            val disposable = download(bubbleUrl, cacheFile)
                    .subscribeOn(WorkerSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe({
                        // Intermediate progress events carry a null file and progress below 1, so
                        // only the final event is decoded.
                        if (it.isComplete && it.file != null)
                            FileInputStream(it.file).use {
                                val bitmap = BitmapFactory.decodeStream(it)
                                // Unlike the cached path, a downloaded image without a valid
                                // nine-patch chunk is not applied, and the previous background
                                // stays.
                                if (bitmap != null && NinePatch.isNinePatchChunk(bitmap.ninePatchChunk))
                                    background = NinePatchDrawable(bitmap, bitmap.ninePatchChunk, Rect(), null)
                            }
                    }, {
                        // Network, file and decode errors are only reported; the background is
                        // left as it was.
                        CrashReporter.reportException(it)
                    })
            disposables.add(disposable)
        }
    }

    private fun download(url: String, file: File): Observable<DownloadProgressModel> {
        // Observable.create defers the blocking request until subscription, so it runs on the
        // scheduler chosen by subscribeOn.
        return Observable.create {
            downloadToFile(file, url, it)
        }
    }

    /**
     * Streams the response body into dest in 2048-byte chunks, emitting progress before each
     * write, then emits progress 1 with the file and completes.
     */
    private fun downloadToFile(dest: File, url: String, emitter: ObservableEmitter<DownloadProgressModel>) {
        if (!dest.exists()) {
            val httpClient = HttpClientHolder.instance.httpClient
            val call = httpClient.newCall(Request.Builder()
                    .url(url)
                    .build())
            val response = try {
                FirebasePerfOkHttpClient.execute(call)
            } catch (e: IOException) {
                // The isDisposed checks keep errors from reaching a subscriber that has already
                // gone away.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
                return
            }
            // A non-2xx status or a missing body is signalled as FileNotFoundException.
            if (response.body == null || !response.isSuccessful) {
                response.close()
                if (!emitter.isDisposed) {
                    emitter.onError(FileNotFoundException("download failed."))
                }
            } else {
                val input = BufferedInputStream(response.body?.byteStream())
                val output = FileOutputStream(dest)
                // Set when the subscriber disposes, to stop the copy loop.
                val cancel = Ref.BooleanRef()
                emitter.setCancellable { cancel.element = true }
                val data = ByteArray(2048)
                var readSize = try {
                    input.read(data)
                } catch (e: IOException) {
                    output.close()
                    input.close()
                    dest.delete()
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                    return
                }
                var count = 0
                while (readSize != -1 && !cancel.element) {
                    // Progress counts bytes written before this chunk: with contentLength 10000,
                    // after three full chunks count is 6144 and 0.6144 is emitted.
                    emitter.onNext(DownloadProgressModel(
                            count.toFloat() / (response.body?.contentLength()
                                    ?: 1L), null))
                    count += readSize
                    try {
                        output.write(data, 0, readSize)
                        readSize = input.read(data)
                    } catch (e: IOException) {
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                        break
                    }
                }
                try {
                    output.flush()
                    output.close()
                    input.close()
                    // readSize is not -1 only when the loop stopped early through cancel or a
                    // write error; the partial file is deleted so it is not later taken as a
                    // cached image.
                    if (readSize != -1) {
                        dest.delete()
                    } else {
                        emitter.onNext(DownloadProgressModel(1f, dest))
                        emitter.onComplete()
                    }
                } catch (e: IOException) {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        } else {
            // An existing file yields one completed event pointing at it.
            emitter.onNext(DownloadProgressModel(1f, dest))
        }
    }

    fun setBubbleResource(resId: Int) {
        setBackgroundResource(resId)
    }

    fun setUiModel(uiModel: ChatMessageBubbleUiModel) {
        // A non-blank URL takes priority over the resource; if neither is set, the background and
        // any download are left as they are.
        if (uiModel.bubbleUrl != null && uiModel.bubbleUrl.isNotBlank()) {
            setupBubble(uiModel.bubbleUrl)
        } else if (uiModel.bubbleDrawRes != null) {
            // Stops a pending download so it cannot replace the resource background.
            disposables.clear()
            setBackgroundResource(uiModel.bubbleDrawRes)
        }
    }

    data class DownloadProgressModel(val progress: Float, val file: File?) {
        /**
         * True only for events built with exactly 1f, which are the ones downloadToFile attaches
         * the file to.
         */
        val isComplete: Boolean
            get() = progress == 1f
    }
}
