/*
 * Hides its parent on attach and passes queued banners on one at a time through two Rx
 * subscriptions. A 250 ms interval on an io thread polls the queue while no animation runs, sets
 * the running flag and pushes the item into a relay observed on the main thread, which clears the
 * flag again. The volatile animationRunning flag is the hand-off between those threads, so one
 * banner is in flight at a time. Detaching calls release, which unregisters from CoreManager,
 * disposes both subscriptions, empties the queue and cancels animations.
 */
package com.minevo.mobile.room.avroom.widget.flybannerview

import android.animation.AnimatorSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_framework.coremanager.CoreManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

class FlyBannerView protected constructor() : RelativeLayout(null) {

    private var disposables = CompositeDisposable()

    @Volatile
    private var animationRunning: Boolean = false
    private var animatorSet: AnimatorSet? = null

    /**
     * Holds at most 8 pending banners; the interval drains it with non-blocking poll.
     */
    private var pendingQueue =
        ArrayBlockingQueue<BannerItem>(8)

    private var eventRelay = PublishRelay.create<BannerItem>()

    @Volatile
    private var attached: Boolean = false

    fun isAnimationRunning(): Boolean {
        return animationRunning
    }

    fun setAnimationRunning(animationRunning: Boolean) {
        this.animationRunning = animationRunning
    }

    /**
     * Disposing ends both Rx subscriptions; afterwards the isDisposed check in onAttachedToWindow
     * skips subscribing, so a re-attached view does not poll again.
     */
    fun release() {
        CoreManager.unregister(this)
        disposables.dispose()
        disposables.clear()
        attached = false
        pendingQueue.clear()
        animatorSet?.cancel()
        animation?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered here and unregistered in release, which pairs attach with detach.
        CoreManager.register(this)

        (parent as? ViewGroup)?.visibility = View.GONE

        if (!disposables.isDisposed) {
            // Every 250 ms, hands the next queued banner to the relay while no animation runs.
            Observable.interval(250L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                    {
                        if (animationRunning.not()) {
                            // poll() returns null at once while the queue is empty.
                            val bannerItem = pendingQueue.poll()
                            if (bannerItem != null) {
                                // Set before accept so later ticks skip polling until the
                                // main-thread consumer clears the flag.
                                animationRunning = true
                                eventRelay.accept(bannerItem)
                            }
                        }
                    },
                    { e ->
                        Log.e("FlyBannerView", "interval error: ${e.localizedMessage}")
                    })
                .addTo(disposables)

            eventRelay
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    { bannerItem ->
                        when (bannerItem.getIndex()) {
                            else -> {
                                // No banner shows for this index; the flag is reset so the next
                                // banner is handed off.
                                animationRunning = false
                            }
                        }

                    },
                    { e ->
                        animationRunning = false
                        // The flag is reset here as well, so the interval can hand off the next
                        // banner.
                        LogUtil.e("FlyBannerView", "eventProducerRelay error: ${e.localizedMessage}")
                    }
                ).addTo(disposables)
        }
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    companion object
}
