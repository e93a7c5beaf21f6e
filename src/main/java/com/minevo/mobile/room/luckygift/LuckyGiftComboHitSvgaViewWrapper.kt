/*
 * Shows a full-screen SVGA animation when a lucky-gift combo reaches a new count tier.
 * showComboHit maps a combo count to one of seven ComboHitType tiers. It remembers the last tier
 * played for each comboId, so a tier plays once per step into it, and passes that tier's animation
 * URL to playLocalSvg. playLocalSvg runs on a main-thread coroutine scope: it reuses a decoded
 * drawable from the in-memory pool, or downloads and decodes the file, caches it and plays it.
 * Playback always uses the single overlay view added to parent at construction. release() cancels
 * pending work, empties the cache and detaches that view.
 */
package com.minevo.mobile.room.luckygift

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.blankj.utilcode.util.CacheMemoryUtils
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.libcommon.svga.SVGAParserManager
import com.pelridor.erban.libcommon.svga.SvgaDecodeConfig
import com.pelridor.xchat_core.Constants
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import java.io.File
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// 播放幸运礼物连击动画，全屏覆盖显示
class LuckyGiftComboHitSvgaViewWrapper(private val parent: ViewGroup) : SVGACallback {

    /**
     * Count tiers in ascending order: svga is the animation URL and minQuota is the lowest combo
     * count that selects the tier. Each Constants URL goes through requireNonNull, so a missing
     * one throws NullPointerException the first time the enum is touched, not only when that tier
     * plays.
     */
    enum class ComboHitType(svga: String, minQuota: Int, isAnimationOver: Boolean) {
        ComboHit10(
            Objects.requireNonNull(
                Constants.luckyGiftComboCount10Svga,
                "luckyGiftComboCount10Svga must not be null"
            ), 10, false
        ),
        ComboHit20(
            Objects.requireNonNull(
                Constants.luckyGiftComboCount20Svga,
                "luckyGiftComboCount20Svga must not be null"
            ), 20, false
        ),
        ComboHit66(
            Objects.requireNonNull(
                Constants.luckyGiftComboCount66Svga,
                "luckyGiftComboCount66Svga must not be null"
            ), 66, false
        ),
        ComboHit99(
            Objects.requireNonNull(
                Constants.luckyGiftComboCount99Svga,
                "luckyGiftComboCount99Svga must not be null"
            ), 99, false
        ),
        ComboHit188(
            Objects.requireNonNull(
                Constants.luckyGiftComboCount188Svga,
                "luckyGiftComboCount188Svga must not be null"
            ), 188, false
        ),
        ComboHit520(
            Objects.requireNonNull(
                Constants.luckyGiftComboCount520Svga,
                "luckyGiftComboCount520Svga must not be null"
            ), 520, false
        ),
        ComboHit1314(
            Objects.requireNonNull(
                Constants.luckyGiftComboCount1314Svga,
                "luckyGiftComboCount1314Svga must not be null"
            ), 1314, false
        );

        val svga: String

        var minQuota: Int

        var isAnimationOver: Boolean

        /**
         * The constructor parameters are not properties, so they are copied into the declared
         * fields here; the log line runs once per entry, when the enum is first initialized.
         */
        init {
            this.svga = svga
            this.minQuota = minQuota
            this.isAnimationOver = isAnimationOver
            LogUtil.d("ComboHitType", "Initializing $name with svga: $svga, minQuota: $minQuota")
        }
    }

    private val context = parent.context
    /**
     * LRU memory cache of decoded SVGADrawable objects keyed by animation URL, limited to seven
     * entries, so replaying a tier skips the download and the decode.
     */
    private val pool = CacheMemoryUtils.getInstance(7)
    /**
     * Main-thread scope for all playback coroutines; release() cancels it, which also makes decode
     * results that arrive later be ignored.
     */
    private val scope = MainScope()

    // 每个连击 id 已播放过的档位
    private val comboLevels = HashMap<Long, Int>()

    /**
     * One shared overlay for every tier: a new animation replaces the current drawable and plays
     * one loop, and clearsAfterStop removes the last frame when it stops.
     */
    private val svgaView = SVGAImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        clearsAfterStop = true
        loops = 1
    }

    init {
        parent.addView(svgaView)
    }

    /**
     * Bridges the callback download API into a suspend call: the coroutine resumes with the local
     * file path on success, or throws the download error at the call site.
     */
    private suspend fun downloadFile(url: String): String {
        return suspendCoroutine {
            EffectFileDownloadManager.download(url, object : DownloadCallback {
                override fun onError(e: Throwable) {
                    it.resumeWithException(e)
                }

                override fun onSuccess(file: String) {
                    it.resume(file)
                }

            })
        }
    }

    /**
     * Returns at once; the lookup, download and decode run in a coroutine, so a later call can
     * replace an animation that is still showing.
     */
    private fun playLocalSvg(
        animationFileName: String,
        svgaImageview: SVGAImageView
    ) {
        if (animationFileName.isEmpty()) return

        scope.launch {
            // A non-null result from pool.get(animationFileName) is shown directly; download and
            // decoding run only when it is null.
            val cachedSVGADrawable = pool.get(animationFileName) as SVGADrawable?
            if (cachedSVGADrawable != null) {
                svgaImageview.setImageDrawable(cachedSVGADrawable)
                svgaImageview.startAnimation()
                return@launch
            }

            // A failed download plays nothing.
            val filepath = try {
                downloadFile(animationFileName)
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }

            // Decoding reports through ParseCompletion instead of suspending, so the coroutine
            // ends here and playback happens in onComplete; a decode error plays nothing.
            SVGAParserManager.decodeFromInputStream(
                File(filepath),
                object : SVGAParser.ParseCompletion {

                    override fun onError() {
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // release() may have run while decoding; returning here keeps the drawable
                        // out of the cleared pool and off the detached view.
                        if (!scope.isActive) return
                        val svgaDrawable = SVGADrawable(videoItem)
                        pool.put(animationFileName, svgaDrawable)

                        svgaImageview.setImageDrawable(svgaDrawable)
                        svgaImageview.startAnimation()
                    }

                },
                SvgaDecodeConfig.defaultValue(),
                SvgaDecodeConfig.defaultValue()
            )
        }
    }

    /**
     * Null models and any giftType other than 10 are ignored.
     */
    fun showComboHit(uiModel: LuckyGiftComboHitUIModel?) {
        if (uiModel == null) return
        if (uiModel.giftType != 10) return

        // Branches are checked from the highest quota down, so the first match is the tier for the
        // count, and it plays only if it differs from the tier last recorded for this comboId.
        // Example: counts 10, 15, 20 for one combo play the 10 tier, then nothing, then the 20
        // tier; a count of 70 picks the 66 tier.
        val comboHitType = when {
            uiModel.luckyGiftComboHitCount >= ComboHitType.ComboHit1314.minQuota -> {
                if (comboLevels[uiModel.comboId] != 7) {
                    comboLevels[uiModel.comboId] = 7
                    ComboHitType.ComboHit1314
                } else null
            }

            uiModel.luckyGiftComboHitCount >= ComboHitType.ComboHit520.minQuota -> {
                if (comboLevels[uiModel.comboId] != 6) {
                    comboLevels[uiModel.comboId] = 6
                    ComboHitType.ComboHit520
                } else null
            }

            uiModel.luckyGiftComboHitCount >= ComboHitType.ComboHit188.minQuota -> {
                if (comboLevels[uiModel.comboId] != 5) {
                    comboLevels[uiModel.comboId] = 5
                    ComboHitType.ComboHit188
                } else null
            }

            uiModel.luckyGiftComboHitCount >= ComboHitType.ComboHit99.minQuota -> {
                if (comboLevels[uiModel.comboId] != 4) {
                    comboLevels[uiModel.comboId] = 4
                    ComboHitType.ComboHit99
                } else null
            }

            uiModel.luckyGiftComboHitCount >= ComboHitType.ComboHit66.minQuota -> {
                if (comboLevels[uiModel.comboId] != 3) {
                    comboLevels[uiModel.comboId] = 3
                    ComboHitType.ComboHit66
                } else null
            }

            uiModel.luckyGiftComboHitCount >= ComboHitType.ComboHit20.minQuota -> {
                if (comboLevels[uiModel.comboId] != 2) {
                    comboLevels[uiModel.comboId] = 2
                    ComboHitType.ComboHit20
                } else null
            }

            uiModel.luckyGiftComboHitCount >= ComboHitType.ComboHit10.minQuota -> {
                if (comboLevels[uiModel.comboId] != 1) {
                    comboLevels[uiModel.comboId] = 1
                    ComboHitType.ComboHit10
                } else null
            }

            else -> null
        } ?: return

        playLocalSvg(comboHitType.svga, svgaView)
    }

    /**
     * The scope is cancelled first, so no queued coroutine or pending decode callback touches the
     * view after it is removed.
     */
    fun release() {
        scope.cancel()
        pool.clear()
        ComboHitType.values().forEach {
            it.isAnimationOver = false
        }

        svgaView.stopAnimation()
        svgaView.clearAnimation()
        parent.removeView(svgaView)
    }

    /**
     * The SVGACallback methods are empty, so no pause, finish, repeat or per-frame handling
     * happens here.
     */
    override fun onPause() {  }
    override fun onFinished() {  }
    override fun onRepeat() {  }
    override fun onStep(frame: Int, percentage: Double) {  }
}
