/*
 * Android countdown that hands each tick and its finish to an optional delegate.
 */
package com.minevo.mobile.room.avroom.widget.bomb

import android.os.CountDownTimer
import com.minevo.mobile.utils.weak

class BombCountDownTimer(private var rocketTime: Long) :
    CountDownTimer(1000 * rocketTime, 1100) {

  var delegate by weak<BombCountDownTimerDelegate>()

  override fun onFinish() {
    delegate?.onFinish()
  }

  override fun onTick(millisUntilFinished: Long) {
    delegate?.onTick(millisUntilFinished)
  }
}
