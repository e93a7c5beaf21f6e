/*
 * Runs a five-second countdown in 100 ms ticks for one LuckyGiftComboHitFloatView, writing the
 * remaining time into its label on each tick and hiding the view once time runs out.
 */
package com.minevo.mobile.view

import android.os.CountDownTimer

class LuckyGiftComboCountDownTimer(
    private val luckyGiftComboHitFloatView: LuckyGiftComboHitFloatView
) : CountDownTimer(5000L, 100L) {

    /**
     * Only ever set to true, so each countdown needs a new timer.
     */
    var finished = false
        private set

    override fun onFinish() {
        finished = true

        luckyGiftComboHitFloatView.hide()
    }

    override fun onTick(timeInMillis: Long) {
        // Divides by the tick interval, so 4900 ms remaining shows as "4.9s".
        val countDownTimeInt: Long = timeInMillis / 100

        luckyGiftComboHitFloatView.countDownTickTextView.setText("${countDownTimeInt / 10}.${countDownTimeInt % 10}s")
    }
}
