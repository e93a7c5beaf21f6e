// Stand-in for SVGAPlayer's SVGAParser (the library is not served): decodes SVGA files from assets, streams and URLs off the main thread, completing on it.
package com.opensource.svgaplayer

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.opensource.svgaplayer.utils.log.SVGALogger
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

class SVGAParser(context: Context?) {

    private var context: Context? = context?.applicationContext

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)

        fun onError()
    }

    interface PlayCallback {
        fun onPlay(file: List<File>)
    }

    /** Loads the bitmap behind a dynamic image URL; see [SVGADynamicEntity.setDynamicImage]. */
    interface DynamicImageLoader {
        fun load(url: String, forKey: String, callback: ((Bitmap) -> Unit)?)
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * None of the decode methods pass playCallback on, so this stub never calls it, while
     * SVGAPlayer hands it the movie's audio files.
     */
    @JvmOverloads
    fun decodeFromAssets(
        name: String,
        callback: ParseCompletion?,
        playCallback: PlayCallback? = null,
        frameWidth: Int = 0,
        frameHeight: Int = 0
    ) {
        val assets = context?.assets
        if (assets == null) {
            postError(callback)
            return
        }
        decode(callback, frameWidth, frameHeight, name) { assets.open(name).use { it.readBytes() } }
    }

    /** Downloads and decodes; a file kept by [SVGACache] is decoded without a download. Returns a canceller. */
    @JvmOverloads
    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback? = null): (() -> Unit)? {
        val cancelled = AtomicBoolean(false)
        decode(callback, 0, 0, url.toString(), cancelled) {
            val cached = SVGACache.cachedFile(SVGACache.buildCacheKey(url))
            if (cached != null && cached.isFile) {
                cached.readBytes()
            } else {
                download(url).also { bytes -> cached?.let { writeCache(it, bytes) } }
            }
        }
        return { cancelled.set(true) }
    }

    @JvmOverloads
    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
        playCallback: PlayCallback? = null,
        alias: String? = null,
        frameWidth: Int = 0,
        frameHeight: Int = 0
    ) {
        decode(callback, frameWidth, frameHeight, alias ?: cacheKey) {
            try {
                inputStream.readBytes()
            } finally {
                if (closeInputStream) {
                    inputStream.close()
                }
            }
        }
    }

    fun parse(url: URL, callback: ParseCompletion?) {
        decodeFromURL(url, callback)
    }

    private fun decode(
        callback: ParseCompletion?,
        frameWidth: Int,
        frameHeight: Int,
        alias: String? = null,
        cancelled: AtomicBoolean = AtomicBoolean(false),
        source: () -> ByteArray
    ) {
        executor.execute {
            val entity = try {
                SVGAMovieDecoder.decode(source(), frameWidth, frameHeight)
            } catch (e: Exception) {
                SVGALogger.error(TAG, "decoding ${alias ?: "movie"} failed", e)
                null
            }
            if (cancelled.get()) return@execute
            mainHandler.post {
                if (entity != null) callback?.onComplete(entity) else callback?.onError()
            }
        }
    }

    private fun postError(callback: ParseCompletion?) {
        mainHandler.post { callback?.onError() }
    }

    private fun download(url: URL): ByteArray {
        val connection = url.openConnection()
        if (connection is HttpURLConnection && connection.responseCode !in 200..299) {
            connection.disconnect()
            throw java.io.IOException("HTTP ${connection.responseCode} for $url")
        }
        return connection.getInputStream().use { it.readBytes() }
    }

    private fun writeCache(file: File, bytes: ByteArray) {
        try {
            val temp = File(file.parentFile, file.name + ".tmp")
            temp.writeBytes(bytes)
            temp.renameTo(file)
        } catch (ignored: Exception) {
        }
    }

    companion object {
        private const val TAG = "SVGAParser"
        private var executor: Executor = Executors.newCachedThreadPool()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val shared = SVGAParser(null)

        internal var dynamicImageLoader: DynamicImageLoader? = null
            private set

        fun shareParser(): SVGAParser = shared

        fun setThreadPoolExecutor(executor: ThreadPoolExecutor) {
            this.executor = executor
        }

        fun setDynamicImageLoader(loader: DynamicImageLoader?) {
            dynamicImageLoader = loader
        }
    }
}
