/*
 * Plays a VAP animation file in an AnimView that is added full size to the parent. start downloads
 * the file through EffectFileDownloadManager, makes the parent visible on success, and starts
 * playback from a coroutine on the Default dispatcher. The listener gets onStart 100 ms after the
 * video starts, and onComplete 100 ms after the rendered frame index equals totalFrames; both are
 * posted to the parent view. Download and playback failures are only logged, and stop halts
 * playback and hides the view.
 */
package com.minevo.mobile.feature.widget.effect.player

import android.view.View
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.io.File

class VapEffectPlayer(
    val parentView: ViewGroup
) : BaseEffectPlayer(parentView) {
    /**
     * Used only to call startPlay off the download callback's thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private val animView = AnimView(parentView.context).apply {
        visibility = View.GONE
        setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                LogUtil.e(TAG, "play error, errorType:${errorType},errorMsg:${errorMsg}")
            }

            // The 100 ms delay is posted to the parent, so onStart runs on the parent view's
            // message queue.
            override fun onVideoStart() {
                parentView.postDelayed({
                    listener?.onStart()
                }, 100)
            }

            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                return super.onVideoConfigReady(config)
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                config?.let {
                    // Completion is detected here because onVideoComplete is left empty.
                    if (it.totalFrames == frameIndex) {
                        parentView.postDelayed({
                            listener?.onComplete()
                        }, 100)
                    }
                }
            }

            override fun onVideoComplete() {

            }

            override fun onVideoDestroy() {

            }

        })
    }.also {
        parentView.addView(
            it, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun setLoop(loop: Int) {
        super.setLoop(loop)
        // Passes the loop count to the AnimView as well as to the base player.
        animView.setLoop(loop)
    }

    override fun start(effectUrl: String) {
        if (animView.visibility == View.GONE) {
            animView.visibility = View.VISIBLE
        }
        EffectFileDownloadManager.download(effectUrl, object : DownloadCallback {
            override fun onSuccess(filePath: String) {
                parentView.visibility = View.VISIBLE
                scope.launch {
                    LogUtil.i(TAG, "vap start play")
                    animView.startPlay(File(filePath))
                }
            }

            // Only logged: the listener gets neither onStart nor onComplete.
            override fun onError(e: Throwable) {
                LogUtil.i(TAG, "vap down error:" + e.message)
            }

        })
    }

    override fun stop() {
        // Does not cancel a download that is still running, so its success callback can still
        // start playback later.
        animView.stopPlay()
        animView.visibility = View.GONE
    }

    companion object {
        private val TAG = VapEffectPlayer::class.java.simpleName
    }
}
