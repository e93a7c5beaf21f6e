package com.pelridor.erban.libcommon.svga

import android.media.MediaPlayer
import android.util.Log
import com.blankj.utilcode.util.Utils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * The one player of gift and effect sounds: a new sound replaces the one playing. It also
 * downloads sound files into the cache directory.
 */
class VoiceService private constructor() {

    companion object {
        private const val TAG = "VoiceService"
        private const val TEMP_VOICE_FILE = "temp_voice"

        private val shared: VoiceService by lazy { VoiceService() }

        @JvmStatic
        fun getInstance(): VoiceService = shared
    }

    private val httpClient by lazy { OkHttpClient() }

    private var player: MediaPlayer? = null

    /** Stops any sound playing and plays [task]; a sound that cannot be opened is skipped. */
    @Synchronized
    fun play(task: VoicePlayTask) {
        stop()
        val mediaPlayer = MediaPlayer()
        try {
            when {
                task.uri != null -> mediaPlayer.setDataSource(Utils.getApp(), task.uri)
                !task.url.isNullOrEmpty() -> mediaPlayer.setDataSource(task.url)
                else -> {
                    mediaPlayer.release()
                    return
                }
            }
            mediaPlayer.isLooping = task.config.loop
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.setOnCompletionListener { finished -> if (!finished.isLooping) release(finished) }
            mediaPlayer.setOnErrorListener { failed, what, extra ->
                Log.w(TAG, "cannot play ${task.id}: $what/$extra")
                release(failed)
                true
            }
            mediaPlayer.prepareAsync()
            player = mediaPlayer
        } catch (e: IOException) {
            Log.w(TAG, "cannot open ${task.id}", e)
            mediaPlayer.release()
        } catch (e: IllegalStateException) {
            Log.w(TAG, "cannot open ${task.id}", e)
            mediaPlayer.release()
        }
    }

    /** Stops the sound playing, if any. */
    @Synchronized
    fun stop() {
        player?.let { release(it) }
    }

    /** Stops the sound and frees the player. */
    fun release() {
        stop()
    }

    @Synchronized
    private fun release(mediaPlayer: MediaPlayer) {
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
            // Not started yet; releasing is enough.
        }
        mediaPlayer.release()
        if (player === mediaPlayer) {
            player = null
        }
    }

    /** A file in the cache directory to download a sound into; [name] defaults to one shared file. */
    @JvmOverloads
    fun getTempVoiceFile(name: String = TEMP_VOICE_FILE): File =
        File(Utils.getApp().cacheDir, "voice").apply { mkdirs() }.let { File(it, name) }

    /**
     * Downloads [url] into [file], emitting the progress and lastly a model with progress 1 and
     * the file. An existing file is emitted as complete at once.
     */
    fun download(url: String, file: File): Observable<DownloadProgressModel> =
        Observable.create { emitter -> downloadTo(url, file, emitter) }

    private fun downloadTo(url: String, file: File, emitter: ObservableEmitter<DownloadProgressModel>) {
        if (file.exists()) {
            emitter.onNext(DownloadProgressModel(1f, file))
            emitter.onComplete()
            return
        }
        val partial = File(file.path + ".part")
        try {
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    throw IOException("download failed: HTTP ${response.code}")
                }
                val total = body.contentLength()
                var count = 0L
                body.byteStream().use { input ->
                    partial.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read = input.read(buffer)
                        while (read != -1 && !emitter.isDisposed) {
                            output.write(buffer, 0, read)
                            count += read
                            if (total > 0) emitter.onNext(DownloadProgressModel(count.toFloat() / total * 0.99f, null))
                            read = input.read(buffer)
                        }
                    }
                }
            }
            if (emitter.isDisposed) {
                partial.delete()
                return
            }
            if (!partial.renameTo(file)) throw IOException("cannot write $file")
            emitter.onNext(DownloadProgressModel(1f, file))
            emitter.onComplete()
        } catch (e: IOException) {
            partial.delete()
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }

    data class DownloadProgressModel(val progress: Float, val file: File?) {
        /** True only for the last model, the one that carries the file. */
        val isComplete: Boolean
            get() = progress == 1f
    }
}
