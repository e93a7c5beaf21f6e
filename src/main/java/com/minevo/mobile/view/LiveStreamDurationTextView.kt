/*
 * Shows a live stream's elapsed time as hours, minutes and seconds, taken from chat room events,
 * and only when the current user owns the room. A subscription is made when the view is built and
 * made again on attach if none is active. Detaching clears it, so updates stop while the view is
 * off screen.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.attachment.RoomLiveStreamTimeStampAttachment
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.utils.getMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class LiveStreamDurationTextView constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    /**
     * durationText holds the last formatted value and durationSeconds the last liveTime received;
     * both are overwritten by each accepted event.
     */
    private var durationText = ""
    private var durationSeconds: Long = 0
    private val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        // Eight characters is the length of the formatted pattern, as in "00:00:00", while hours
        // stay below 100.
        const val timeTextLength = 8
        @JvmStatic
        fun getDurationFormatPattern() = durationFormatPattern

        private const val durationFormatPattern = "%02d:%02d:%02d"
    }

    init {
        subscribeToDuration()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init has already subscribed, so the first attach finds one subscription and adds none;
        // after a detach has cleared it, the size is zero again and a new subscription is made.
        if (disposables.size() == 0) {
            subscribeToDuration()
        }
    }

    private fun subscribeToDuration() {
        IMNetEaseManager.get().chatRoomEventObservable
            .filter {
                // Only chat room events with code 121 are handled. The disposed check drops events
                // once the composite itself has been disposed.
                it.event == 121 && !disposables.isDisposed
            }
            .subscribeOn(Schedulers.io())
            .observeOn(getMainThread())
            .subscribe {
                if (AvRoomDataManager.get().isRoomOwner(
                        CoreManager.getCore(IAuthCore::class.java).currentUid
                    )
                ) {
                    // liveTime is read by casting the event's chat room message attachment to
                    // RoomLiveStreamTimeStampAttachment.
                    durationSeconds =
                        (it.chatRoomMessage.attachment as RoomLiveStreamTimeStampAttachment).liveTime
                    // The first message also stores its seconds in tag. Every message, the first
                    // included, is formatted into durationText.
                    if (this.tag == null) {
                        this.tag = durationSeconds
                    }
                    // Example: 3725 seconds gives 3725 / 3600 = 1 hour, 3725 % 3600 / 60 = 2
                    // minutes and 3725 % 60 = 5 seconds, shown as "01:02:05".
                    durationText = String.format(
                        Locale.US,
                        getDurationFormatPattern(),
                        durationSeconds / 3600,
                        durationSeconds % 3600 / 60,
                        durationSeconds % 60
                    )
                    // The view is made fully opaque once the first value arrives, whatever alpha
                    // it had before.
                    alpha = 1f
                    text = durationText
                }
            }.addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        // Clearing ends the current subscription. It is made again when the view is re-attached.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
