/*
 * Plays a one-shot room-entrance banner: an SVGA animation filled in with the arriving member's
 * avatar, nickname and levels, slid horizontally across the screen at a fixed height. show picks
 * either a bundled asset effect or a remote effect file and starts decoding it asynchronously. It
 * then starts a TranslateAnimation at once, whose piecewise-linear interpolator gives a fast
 * entry, a slow drift through the middle and a fast exit. SVGA playback begins only when decoding
 * completes. The view turns visible when the slide starts and is stopped, cleared and hidden when
 * it ends, and the direction flips for right-to-left layouts.
 */
package com.minevo.mobile.feature.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.libcommon.svga.SVGAParserManager
import com.pelridor.xchat_core.bean.RoomEffectInfo
import com.pelridor.xchat_core.bean.RoomMemberComeInfo
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import com.minevo.mobile.extend.isValidText
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.RtlUtils
import app.storage.DesCrypto
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class NewComingUserFloatingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    /**
     * Fixed vertical position at 62% of the screen height, so on a 2000 px tall screen the banner
     * sits at y = 1240. show assigns it before every run.
     */
    private val targetY = Dimens.screenHeight * 0.62f
    /**
     * Kept so onDetachedFromWindow can cancel a slide in progress; each show call replaces it.
     */
    private var animation: TranslateAnimation? = null

    /**
     * The view stays hidden until the slide starts, plays the SVGA once, and clears the last frame
     * instead of holding it.
     */
    init {
        visibility = GONE
        fillMode = SVGAImageView.FillMode.Clear
        loops = 1
    }

    // Three linear segments: fast entry, slow drift across the middle, fast exit.
    private fun piecewiseInterpolate(
        rtlT1: Float,
        rtlSlope1: Float,
        rtlT2: Float,
        rtlBase2: Float,
        rtlSlope2: Float,
        rtlBase3: Float,
        rtlSlope3: Float,
        ltrT1: Float,
        ltrT2: Float,
        ltrBase2: Float,
        ltrBase3: Float,
        t: Float
    ): Float {
        // The pieces join without jumps in RTL: 3 × 0.13 = 0.39 equals rtlBase2, and 0.39 + 0.06 ×
        // (0.95 − 0.13) = 0.4392 equals rtlBase3.
        return if (RtlUtils.isRtl()) {
            when {
                t < rtlT1 -> rtlSlope1 * t
                t < rtlT2 -> rtlBase2 + rtlSlope2 * (t - rtlT1)
                else -> rtlBase3 + rtlSlope3 * (t - rtlT2)
            }
        } else {
            when {
                // The LTR branch reuses the rtl slopes with its own breakpoints and bases. With
                // the values show passes, 3 × 0.16 = 0.48 and 0.48 + 0.06 × 0.79 = 0.5274 line up
                // the same way.
                t < ltrT1 -> rtlSlope1 * t
                t < ltrT2 -> ltrBase2 + rtlSlope2 * (t - ltrT1)
                else -> ltrBase3 + rtlSlope3 * (t - ltrT2)
            }
        }
    }

    /**
     * Binds the member's details into the entity built by UserEnterEffect, so the decoded
     * animation shows this member's avatar, nickname and levels.
     */
    private fun createSvgaDrawable(info: RoomMemberComeInfo, videoItem: SVGAVideoEntity): SVGADrawable {
        val currentEntity =
            UserEnterEffect.buildEntity(
                info.userAvatar,
                info.nickName,
                info.charmLevel,
                info.experLevel
            )
        return SVGADrawable(videoItem, currentEntity)
    }

    /**
     * Suspends the coroutine until the download callback fires. Success resumes with the
     * downloaded file, and failure resumes by throwing, which the caller catches and turns into
     * null.
     */
    private suspend fun fetchEffectFile(encryptUrl: String): File? =
        suspendCoroutine { continuation ->
            val decryptedUrl = decryptUrl(encryptUrl)!!
            EffectFileDownloadManager.download(decryptedUrl, object : DownloadCallback {
                override fun onSuccess(filePath: String) {
                    continuation.resume(File(filePath))
                }

                override fun onFailure(e: Throwable) {
                    continuation.resumeWithException(e)
                }
            })
        }

    /**
     * On any decryption exception the input URL is returned unchanged and is passed on to the
     * downloader.
     */
    private fun decryptUrl(url: String): String? = try {
        DesCrypto.decrypt(url, DesCrypto.keyPrefix)
    } catch (e: Exception) {
        e.printStackTrace()
        url
    }

    /**
     * Decodes a bundled asset chosen by the member's vipId. On success the personalised drawable
     * is set and SVGA playback starts; onError leaves the view empty while the slide still runs.
     */
    private fun loadDefaultEffect(uiModel: RoomMemberComeInfo) {
        SVGAParserManager.decodeFromAssets(
            VipEffectPathResolver.getEntranceSvgaName(uiModel.vipId),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = createSvgaDrawable(uiModel, videoItem)
                    setImageDrawable(drawable)
                    startAnimation()
                }

                override fun onError() {
                }
            },
            playWidth = 400,
            playHeight = 180
        )
    }

    private fun loadRemoteEntranceEffect(
        lifecycleScope: CoroutineScope,
        roomEffectInfo: RoomEffectInfo,
        uiModel: RoomMemberComeInfo
    ) {
        // RTL layouts take urlAr and others take url. An invalid value returns here without
        // loading the default effect, so only the empty slide runs.
        val targetUrl = if (RtlUtils.isRtl()) roomEffectInfo.urlAr else roomEffectInfo.url
        if (!targetUrl.isValidText()) return
        // Download and decode run in the caller's scope, so cancelling that scope drops a pending
        // load.
        lifecycleScope.launch {
            // A failed download is logged and becomes null, which ends the coroutine without
            // playing anything.
            val svgaFile = try {
                fetchEffectFile(targetUrl)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return@launch
            // Completion handling is the same as in loadDefaultEffect, with playback sized 400 ×
            // 180.
            SVGAParserManager.decodeFromInputStream(
                svgaFile,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = createSvgaDrawable(uiModel, videoItem)
                        setImageDrawable(drawable)
                        startAnimation()
                    }

                    override fun onError() {
                    }
                },
                playWidth = 400,
                playHeight = 180
            )
        }
    }

    /**
     * Does nothing when enabled is false. Otherwise it starts loading the effect asynchronously
     * and starts the slide right away in the same call, so the artwork may appear partway through
     * the slide.
     */
    fun show(
        scope: CoroutineScope,
        uiModel: RoomMemberComeInfo,
        enabled: Boolean
    ) {
        if (!enabled) return
        y = targetY
        val roomEffectInfo = uiModel.roomEffectInfo
        // The first matching case wins. No effect info, or RTL with an empty urlAr, falls back to
        // the bundled asset; otherwise isHasSVG selects the remote file, and anything else falls
        // back.
        when {
            roomEffectInfo == null -> loadDefaultEffect(uiModel)
            RtlUtils.isRtl() && roomEffectInfo.urlAr.isEmpty() -> loadDefaultEffect(uiModel)
            roomEffectInfo.isHasSVG -> loadRemoteEntranceEffect(scope, roomEffectInfo, uiModel)
            else -> loadDefaultEffect(uiModel)
        }

        val startX: Float
        val endX: Float
        val screenWidth = ScreenUtil.getDisplayWidth().toFloat()
        // Start and end lie one screen width beyond either edge, so the banner enters from fully
        // off screen. On a 1080 px wide LTR screen it moves from 1080 to −1080; RTL reverses this.
        if (RtlUtils.isRtl()) {
            startX = -screenWidth
            endX = screenWidth
        } else {
            startX = screenWidth
            endX = -screenWidth
        }

        animation = TranslateAnimation(
            startX,
            endX,
            0f,
            0f
        )
        animation?.run {
            repeatCount = 0
            // Over 3200 ms the interpolator maps elapsed fraction t to progress. At t = 0.1
            // progress is 0.3, so in LTR x = 1080 − 2160 × 0.3 = 432.
            duration = 3200L
            interpolator = Interpolator {
                piecewiseInterpolate(
                    0.13f, 3f,
                    0.95f, 0.39f, 0.06f,
                    0.43919998f, 2.65f,
                    0.16f, 0.95f,
                    0.48f, 0.5274f,
                    t = it
                )
            }
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    visibility = VISIBLE
                }

                // Stops and clears the SVGA and hides the view, so a finished banner leaves
                // nothing on screen until show is called again.
                override fun onAnimationEnd(animation: Animation) {
                    stopAnimation(true)
                    clear()
                    visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        startAnimation(animation)
    }

    /**
     * Cancels the slide before detaching, so a banner removed mid-run does not keep animating.
     */
    override fun onDetachedFromWindow() {
        animation?.cancel()
        super.onDetachedFromWindow()
    }
}
