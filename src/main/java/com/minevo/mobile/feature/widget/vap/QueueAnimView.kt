/*
 * Plays queued animation URLs one at a time: play() polls a URL only while idle, sets playing and
 * downloads it; on success a coroutine plays the file, clears playing and calls play() for the
 * next, and a failed download just clears the flag and moves on. pendingQueue is lateinit, so it
 * must be assigned before play() runs. Detaching stops playback and cancels the scope.
 */
package com.minevo.mobile.feature.widget.vap

import android.content.res.AssetManager
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.file.IFileContainer
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class QueueAnimView protected constructor() : AnimView(null) {

    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private lateinit var pendingQueue: ArrayBlockingQueue<String>

    private var playing = false

    private fun play() {
        if (playing || pendingQueue.isEmpty()) {
            return
        }
        // poll() returns null if the queue was emptied after the isEmpty check, which ends the
        // chain.
        val url = pendingQueue.poll() ?: return
        //正在播放
        playing = true
        EffectFileDownloadManager.download(url, object : DownloadCallback {

            override fun onFailure(e: Throwable) {
                //失败,不播放
                playing = false
                play()
            }

            override fun onSuccess(filePath: String) {
                //下载完毕,播放
                scope.launch(Dispatchers.Default) {
                    // Runs on Dispatchers.Default, off the main thread.
                    startPlay(File(filePath))
                    playing = false
                    play()
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlay()
        scope.cancel()
    }

    override fun startPlay(fileContainer: IFileContainer) {
        //do nothing
    }

    override fun startPlay(assetManager: AssetManager, assetsPath: String) {
        //do nothing
    }

}
