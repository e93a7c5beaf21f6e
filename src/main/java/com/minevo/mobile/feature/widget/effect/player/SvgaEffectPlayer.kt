/*
 * Plays an SVGA animation, optionally with a voice clip, in a full-size view that is added to the
 * parent when the player is built. start splits the url, then downloads and decodes the files in
 * the owner's lifecycle scope, cancelling any earlier load first. The listener gets onComplete
 * from onStep once progress reaches 1.0, or from a failed load. stop cancels loading, clears and
 * hides the view, and stops the voice only if the last start carried a voice url; voiceEnabled
 * carries that fact from start to stop.
 */
package com.minevo.mobile.feature.widget.effect.player

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView
import com.pelridor.erban.libcommon.svga.SvgaDecodeConfig
import com.pelridor.erban.libcommon.svga.VoicePlayConfig
import com.pelridor.erban.libcommon.svga.VoicePlayTask
import com.pelridor.erban.libcommon.svga.VoiceService
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class SvgaEffectPlayer(
    private val parentView: ViewGroup
) : BaseEffectPlayer(parentView) {
    /**
     * Set on each start from whether a voice url was present and read by stop.
     */
    private var voiceEnabled: Boolean = false
    /**
     * The current load coroutine, kept so a new start or stop can cancel it before it plays.
     */
    private var loadJob: Job? = null
    /**
     * The view starts hidden, with one loop and Clear fill mode.
     */
    private val svgaView = SVGALifecycleImageView(parentView.context).apply {
        visibility = View.GONE
        loops = 1
        fillMode = SVGAImageView.FillMode.Clear
        callback = object : SVGACallback {
            override fun onFinished() {}

            override fun onPause() {}

            // onFinished is empty, so onComplete comes only from this check or from the load error
            // path.
            override fun onStep(frame: Int, percentage: Double) {
                if (percentage >= 1.0) {
                    listener?.onComplete()
                }
            }

            override fun onRepeat() {}
        }
    }.also { view ->
        parentView.addView(
            view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }


    override fun release() {
        super.release()
        svgaView.release()
    }

    /**
     * Keeps the view's loop count in step with the base player, overriding the construction
     * default of 1.
     */
    override fun setLoop(loop: Int) {
        super.setLoop(loop)
        svgaView.loops = loop
    }

    override fun start(effectUrl: String) {
        if (svgaView.visibility == View.GONE) {
            svgaView.visibility = View.VISIBLE
        }
        // The effect url may carry a voice url after the first comma
        val urls = if (effectUrl.contains(",")) {
            effectUrl.split(",", limit = 2)
        } else {
            // No comma gives an empty voice url, which turns voice off.
            listOf(effectUrl, "")
        }
        val realEffectUrl = urls[0]
        val voiceUrl = urls[1]
        voiceEnabled = voiceUrl.isNotEmpty()

        val lifecycleOwner = owner
        // If owner is not a LifecycleOwner, nothing loads and the listener gets no callback, even
        // though the view is already visible.
        if (lifecycleOwner is LifecycleOwner) {
            loadJob?.cancel()
            loadJob = lifecycleOwner.lifecycleScope.launch {
                try {
                    if (voiceEnabled) {
                        // Both files are fetched one after the other before either plays, so the
                        // animation and the sound start together in sibling coroutines.
                        val voiceFile = downloadEffectFile(voiceUrl)
                        val svgaFile = downloadEffectFile(realEffectUrl)
                        val videoEntity = loadSvga(
                            svgaFile,
                            SvgaDecodeConfig.primaryOption(),
                            SvgaDecodeConfig.secondaryOption()
                        )

                        val svgaJob = launch {
                            svgaView.playVideo(videoEntity)
                        }

                        val voiceJob = launch {
                            VoiceService.getInstance().play(
                                VoicePlayTask(
                                    System.currentTimeMillis(),
                                    null,
                                    Uri.parse(voiceFile),
                                    VoicePlayConfig.create(false)
                                )
                            )
                        }

                        // onStart below runs only after both child jobs have finished.
                        joinAll(svgaJob, voiceJob)
                    } else {
                        val svgaFile = downloadEffectFile(realEffectUrl)
                        val videoEntity = loadSvga(
                            svgaFile,
                            SvgaDecodeConfig.primaryOption(),
                            SvgaDecodeConfig.secondaryOption()
                        )
                        svgaView.playVideo(videoEntity)
                    }

                    parentView.visibility = View.VISIBLE
                    listener?.onStart()
                } catch (e: Exception) {
                    // Cancellation from a new start or from stop is rethrown, so it ends quietly
                    // and is not reported as completion.
                    if (e is CancellationException) throw e
                    LogUtil.e("SvgaEffectPlayer", "start error: ${e.message}")
                    // Any other failure is logged and reported as completion.
                    listener?.onComplete()
                }
            }
        }
    }

    override fun stop() {
        loadJob?.cancel()
        // Loading is cancelled first so that a decode in progress cannot start playback after the
        // view has been cleared.
        svgaView.stopAnimation(true)
        svgaView.clear()
        svgaView.visibility = View.GONE
        if (voiceEnabled)
            VoiceService.getInstance().stop()
    }
}
