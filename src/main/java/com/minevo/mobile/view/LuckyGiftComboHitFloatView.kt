/*
 * A linear layout that shows a countdown label and switches its own visibility. startCountDown
 * replaces any running timer with a fresh five-second LuckyGiftComboCountDownTimer bound to this
 * view, then shows the view. The timer updates the label on each tick and hides the view when it
 * finishes. Detaching from the window cancels the timer, so it stops touching the view.
 */
package com.minevo.mobile.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.minevo.mobile.utils.WeakReferenceDelegate

class LuckyGiftComboHitFloatView protected constructor(context: Context) : LinearLayoutCompat(context) {
    var delegate: LuckyGiftComboHitFloatViewDelegate? by WeakReferenceDelegate()

    /**
     * The view's own child, made with the view, so it is there for the timer's first tick, which
     * writes to it.
     */
    val countDownTickTextView: AppCompatTextView = AppCompatTextView(context).also { addView(it) }

    private var countDownTimer: LuckyGiftComboCountDownTimer? = null

    val completion: () -> Unit = {}

    fun startCountDown(model: PreloadModel?) {
        // Cancelling first stops an older timer from overwriting the label or hiding the view
        // after a restart.
        countDownTimer?.cancel()
        countDownTimer = null

        countDownTimer = LuckyGiftComboCountDownTimer(luckyGiftComboHitFloatView = this)

        countDownTimer?.start()

        show()
    }

    fun hide() {
        if (visibility != GONE) {
            visibility = GONE
        }
    }

    fun show() {
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        countDownTimer?.cancel()
    }

    companion object {
        @JvmStatic
        fun peekPreloadModel(view: LuckyGiftComboHitFloatView): PreloadModel? = null
    }
}
