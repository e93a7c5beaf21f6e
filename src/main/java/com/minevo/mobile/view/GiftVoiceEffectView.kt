/*
 * Shows full-screen gift effects one at a time, some with a voice clip and some without. Callers
 * put models into a bounded queue, and a background interval hands the next model to a relay only
 * while nothing is playing. The main-thread relay subscriber either plays the SVGA animation alone
 * or waits until both the voice file and the SVGA are ready, then plays them together. Decoded
 * drawables are cached by svgaUrl. The volatile playing flag is the shared gate: it is set when a
 * model is taken and cleared when the animation reaches its last step or any step fails.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.net.toUri
import com.blankj.utilcode.util.CacheMemoryUtils
import com.jakewharton.rxrelay2.PublishRelay
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.xchat_framework.util.util.codec.AesCipher
import com.minevo.mobile.utils.getMainThread
import com.minevo.mobile.utils.prepareSvg
import com.pelridor.erban.libcommon.svga.VoicePlayConfig as VoiceConfig
import com.pelridor.erban.libcommon.svga.VoicePlayTask as VoiceModel
import com.pelridor.erban.libcommon.svga.VoiceService
import helper.ViewHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import res.Dimens
import io.reactivex.schedulers.Schedulers

/**
 * 播放全屏礼物特效
 */
class GiftVoiceEffectView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "GiftVoiceEffectView"
    }

    // 是否正在播发动画
    @Volatile
    private var playing = false

    // 一些需要复用的动画资源
    private val drawableCache: CacheMemoryUtils = CacheMemoryUtils.getInstance(512)
    /**
     * Holds at most 50 waiting gifts. offer never blocks, so a 51st gift arriving while 50 are
     * pending is dropped with only a log line.
     */
    private val pendingQueue = ArrayBlockingQueue<GiftVoiceEffectViewUIModel>(50)
    /**
     * Collects the interval, the relay subscription and every per-gift download, so
     * onDetachedFromWindow can cancel them all at once.
     */
    private var disposeBag = CompositeDisposable()

    // 事件总线
    private val eventRelay: PublishRelay<GiftVoiceEffectViewUIModel> = PublishRelay.create()

    // 播放比例达到1，视为播放完成
    private val playbackCallback = object : SVGACallback {

        override fun onPause() {}

        override fun onRepeat() {}

        override fun onFinished() {}

        // With loops = 1 the percentage reaches 1 only at the end of the single run. That is the
        // only completion signal, because the other callbacks are empty. resetOnError without a
        // throwable just stops the voice and clears playing, so the next tick may take the next
        // gift.
        override fun onStep(frame: Int, percentage: Double) {
            if (percentage >= 1) {
                // 结束使用
                resetOnError()
            }
        }
    }

    // 特效按显示
    private val svgaView: SVGAImageView =
        SVGAImageView(context).apply {
            // 重复次数
            loops = 1
            // The animation is cleared when the view detaches, and FillMode.Clear leaves no last
            // frame on screen after it ends.
            clearsAfterDetached = true
            callback = playbackCallback
            this.fillMode = SVGAImageView.FillMode.Clear
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }.also {
            // svgaView is declared before the init block, so it is already a child when the
            // subscriptions in init start delivering gifts.
            this.addView(it)
            ViewHelper.instance.bind(it, Dimens.DEFAULT)
        }

    /**
     * 发礼物时先将其放进一个队列
     */
    fun enqueue(uiModel: GiftVoiceEffectViewUIModel) {
        // Models flagged shouldSkip never enter the queue, so they never touch the playing flag.
        if (uiModel.shouldSkip) {
            return
        }
        if (pendingQueue.offer(uiModel)) {
            LogUtil.d(TAG, "offer succeed, blockingDeque len: ${pendingQueue.size}")
        } else {
            LogUtil.d(TAG, "offer failed, deque is full, blockingDeque len: ${pendingQueue.size}")
        }
    }

    /**
     * Stops the voice and releases playing first, then drops cached drawables and the current
     * animation, then empties the queue. Last it disposes every subscription, including the
     * interval that feeds the relay.
     */
    override fun onDetachedFromWindow() {
        resetOnError()
        drawableCache.clear()
        svgaView.clear()
        svgaView.stopAnimation(true)
        pendingQueue.clear()
        disposeBag.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Called with no argument on normal completion and with a throwable on failure. Only failures
     * are reported to CrashReport and logged, but both cases stop the voice and reopen the gate.
     */
    private fun resetOnError(e: Throwable? = null) {
        e?.let {
            CrashReport.postCatchedException(e)
            LogUtil.e(TAG, e.localizedMessage)
        }
        VoiceService.getInstance().stop()
        playing = false
    }

    init {
        if (!disposeBag.isDisposed) {
            // 每隔将近四分之一秒消费一个
            disposeBag.add(Observable.interval(250, TimeUnit.MILLISECONDS, Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        if (Thread.currentThread().isInterrupted) {
                            return@subscribe
                        }
                        // Example: gifts A and B are queued. A tick takes A and sets playing
                        // before emitting it, so later ticks skip. When A's onStep reaches 1,
                        // playing clears and the next tick takes B. take blocks this io thread
                        // while the queue is empty.
                        if (!playing) {
                            try {
                                pendingQueue.take()
                                        ?.let {
                                            playing = true
                                            LogUtil.i(TAG, "accept $playing $it")
                                            eventRelay.accept(it)
                                        }
                            } catch (e: Throwable) {
                                // A failure here leaves playing false, so a later tick simply
                                // tries again.
                                LogUtil.e(TAG, "accept ${e.localizedMessage}")
                            }
                        }
                    }, {
                        // An error ends the interval stream. Clearing playing here only resets the
                        // flag, because no more ticks arrive afterwards.
                        playing = false
                        LogUtil.i(TAG, "interval error: ${it.localizedMessage}")
                    }))
        }

        // 队列消费
        eventRelay.subscribeOn(getMainThread())
                .observeOn(getMainThread())
                .subscribe({
                    // A null or blank voiceUrl selects the animation-only path. Otherwise the
                    // voice and the SVGA must both be available.
                    if (it.voiceUrl.isNullOrBlank()) {
                        //没有语音加载svg
                        LogUtil.i(TAG, "prepare svga file download $it")
                        startupEffectGiftFlow(it)
                    } else {
                        //!cache 再下载
                        VoiceService.getInstance().stop()
                        // The temp voice file is named from the encrypted voice URL. Its existence
                        // on disk then acts as the voice cache.
                        val tempVoiceFileName = AesCipher.encrypt(it.voiceUrl)
                        val tempVoiceFile = VoiceService.getInstance().getTempVoiceFile(tempVoiceFileName)
                        LogUtil.i(TAG, "prepare svga/voice file download $it")
                        // 先判断是否有缓存 先播放声音
                        val cache = drawableCache
                                .get(it.svgaUrl) as SVGADrawable?
                        if (tempVoiceFile.exists() && cache != null) {
                            // The fast path needs both the voice file on disk and the drawable in
                            // memory. If either is missing, both are fetched again below.
                            LogUtil.i(TAG, "startupVoiceEffectGiftFlow : 使用了内存缓存")
                            // The existing file is wrapped as a finished download (progress 1f),
                            // so playVoiceWithSvga handles it the same way as a fresh download.
                            playVoiceWithSvga(
                                    VoiceService.DownloadProgressModel(1f, tempVoiceFile),
                                    cache
                            )
                        } else {
                            // zip pairs the first completed voice progress with the single loaded
                            // SVGA entity. If the voice download ends without a complete item, zip
                            // emits nothing, singleOrError fails, and resetOnError releases the
                            // gate.
                            disposeBag.add(Observable
                                    .zip(
                                            VoiceService.getInstance()
                                                    .download(
                                                            it.voiceUrl, // 下载语音文件
                                                            tempVoiceFile
                                                    )
                                                    .filter { it.isComplete },
                                            prepareSvg(url = it.svgaUrl) // 下载对应的动画资源
                                                    .toObservable(),
                                            BiFunction { models: VoiceService
                                            .DownloadProgressModel, entity: SVGAVideoEntity ->
                                                val voiceDownloaded: Boolean? = models.file?.exists()
                                                val svgaDownloaded = entity
                                                        .m()
                                                // These values are only logged. The pair is returned
                                                // whether or not the file exists.
                                                LogUtil.i(
                                                        TAG,
                                                        "voiceFile/svgaFile downloaded $voiceDownloaded, $svgaDownloaded"
                                                )
                                                models to entity
                                            }
                                    )
                                    .singleOrError()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(getMainThread())
                                    .subscribe({ pair ->
                                        // 两个都 ready 了的情况下
                                        val drawable = SVGADrawable(pair.second)
                                        // 缓存drawable
                                        drawableCache.put(it.svgaUrl, drawable)
                                        // 收尾
                                        playVoiceWithSvga(pair.first, drawable)
                                    }, {
                                        // 发生了错误
                                        resetOnError(it)
                                    }))
                        }
                    }
                }, {
                    // 发生了错误
                    resetOnError(it)
                }).addTo(disposeBag)
    }

    /**
     * Animation-only path. A cached drawable starts at once on the main thread; otherwise it is
     * loaded on io, cached, and started on the main thread. A load failure releases the gate
     * through resetOnError.
     */
    private fun startupEffectGiftFlow(uiModel: GiftVoiceEffectViewUIModel) {
        LogUtil.d(TAG, "startupEffectGiftFlow: $uiModel")
        // 先判断是否有缓存
        val cache = drawableCache
                .get(uiModel.svgaUrl) as SVGADrawable?
        if (cache != null) {
            LogUtil.d(TAG, "startupEffectGiftFlow: 使用了内存缓存")
            svgaView.setImageDrawable(cache)
            svgaView.startAnimation()
        } else {
            // This load is added to disposeBag, so detaching cancels it before it can touch the
            // view.
            prepareSvg(uiModel.svgaUrl)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(getMainThread())
                    .subscribe({
                        val drawable = SVGADrawable(it)
                        // 缓存drawable
                        drawableCache.put(uiModel.svgaUrl, drawable)
                        // 收尾
                        svgaView.setImageDrawable(drawable)
                        svgaView.startAnimation()
                    }, {
                        // 发生了错误
                        resetOnError(it)
                    })
                    .addTo(disposeBag)
        }
    }

    /**
     * 只有两者都 ready 了，才开始
     */
    private fun playVoiceWithSvga(
            voiceFile: VoiceService.DownloadProgressModel,
            svgaDrawable: SVGADrawable
    ) {
        // 语音
        VoiceService.getInstance()
                .play(
                        VoiceModel(
                                System.currentTimeMillis(),
                                null,
                                uri = voiceFile.file?.toUri(),
                                config = VoiceConfig.create(false)
                        )
                )
        // The voice is started first, then the animation, both on the main thread. The voice is
        // not tied to the animation's length. It is stopped by resetOnError when onStep reports
        // the end.
        svgaView.setImageDrawable(svgaDrawable)
        svgaView.startAnimation()
    }

}
