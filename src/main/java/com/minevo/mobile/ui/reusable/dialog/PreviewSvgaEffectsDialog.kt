/*
 * Full-screen, transparent dialog that previews an SVGA animation, optionally with a sound. When
 * the model carries a voice URL, onCreate downloads the sound to a temporary file and parses the
 * animation at the same time, then starts both together on the main thread; if that fails, it
 * plays the animation alone. Without a voice URL it plays the animation directly. Tapping the
 * animation dismisses the dialog, and onDetachedFromWindow stops the sound, drops pending work and
 * halts the animation.
 */
package com.minevo.mobile.ui.reusable.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.UrlHelper
import com.minevo.mobile.utils.SVGUtil
import com.minevo.mobile.utils.prepareSvg
import com.pelridor.erban.libcommon.svga.VoicePlayConfig as VoiceConfig
import com.pelridor.erban.libcommon.svga.VoicePlayTask as VoiceModel
import com.pelridor.erban.libcommon.svga.VoiceService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

/**
 * @Describe : 预览特效页面
 */
class PreviewSvgaEffectsDialog(context: Context, private val uiModel: SvgaPreviewUiModel) :
    AppCompatDialog(context) {

    private val tag = "PreviewSvgaEffectsDialog"
    /**
     * Holds the download-and-parse subscription so onDetachedFromWindow can clear it if the dialog
     * closes first.
     */
    private val compositeDisposable = CompositeDisposable()

    private val svgaView = SVGAImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Clickable so a tap anywhere on the full-screen animation reaches the listener and closes
        // the dialog.
        isClickable = true
        visibility = View.VISIBLE
        loops = -1
        setOnClickListener {
            dismissDialog()
        }
    }

    init {
        setContentView(svgaView)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun dismissDialog() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val voiceUrl = uiModel.voiceUrl
        if (!voiceUrl.isNullOrBlank()) {
            // An encrypted URL is decrypted with UrlHelper; if decryption throws, the raw URL is
            // used as is.
            val svgaUrl = if (uiModel.isEncrypted) {
                try {
                    UrlHelper.decrypt(uiModel.svgaUrl, UrlHelper.KEY)
                } catch (ex: Exception) {
                    uiModel.svgaUrl
                }
            } else {
                uiModel.svgaUrl
            }
            val voiceFile = VoiceService.getInstance().getTempVoiceFile()

            // Waits for both the finished voice download and the parsed svga before playing
            val disposable = Observables.zip(
                VoiceService.getInstance().download(uiModel.voiceUrl!!, voiceFile)
                    .filter {
                        // Only the completed-download event passes, so zip pairs the parsed
                        // animation with a finished file rather than with a progress update.
                        it.isComplete
                    },
                prepareSvg(url = svgaUrl).toObservable()
            ) { progress, entity -> Pair(progress, entity) }
                .singleOrError()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ entity ->
                    Handler(Looper.getMainLooper()).post {
                        // The result is posted to the main looper asynchronously; if the dialog
                        // was dismissed in the meantime, nothing is started.
                        if (!isShowing) return@post
                        val drawable = SVGADrawable(entity.second)
                        svgaView.loops = -1
                        svgaView.setImageDrawable(drawable)
                        svgaView.startAnimation()
                        VoiceService.getInstance().play(
                            VoiceModel(
                                System.currentTimeMillis(),
                                null,
                                Uri.fromFile(voiceFile),
                                VoiceConfig.create(true)
                            )
                        )
                    }
                }, {
                    // Any error, including the stream not yielding exactly one pair, falls back to
                    // playing the animation alone from the same resolved URL.
                    Handler(Looper.getMainLooper()).post {
                        if (isShowing) SVGUtil.playSvg(svgaUrl, context, svgaView)
                    }
                })
            disposable.addTo(compositeDisposable)
        } else {
            // With no sound, an encrypted URL is decrypted before playing; if decryption or
            // playback throws, the raw URL is played instead.
            if (uiModel.isEncrypted) {
                try {
                    SVGUtil.playSvg(
                        UrlHelper.decrypt(uiModel.svgaUrl, UrlHelper.KEY),
                        context,
                        svgaView
                    )
                } catch (ex: Exception) {
                    SVGUtil.playSvg(uiModel.svgaUrl, context, svgaView)
                }
            } else {
                // An unencrypted url with no voice goes through the image loader instead of
                // SVGUtil.
                ImageLoadUtils.loadImage(context, uiModel.svgaUrl, svgaView)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the sound and cancels a pending download or parse, so no late result starts
        // playback after the dialog is gone.
        VoiceService.getInstance().stop()
        compositeDisposable.clear()
        if (svgaView.isAnimating) {
            svgaView.stopAnimation()
        }
    }
}
