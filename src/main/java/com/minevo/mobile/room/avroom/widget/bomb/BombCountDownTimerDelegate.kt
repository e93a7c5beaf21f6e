/*
 * Callbacks a BombCountDownTimer forwards from its ticks and its finish.
 */
package com.minevo.mobile.room.avroom.widget.bomb

interface BombCountDownTimerDelegate {

  fun onTick(millisUntilFinished: Long)

  fun onFinish()
}
