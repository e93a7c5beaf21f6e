/*
 * Handles the rocket blast result. On success it shows any returned gift. A null gift shows
 * nothing.
 */
package com.minevo.mobile.room.avroom.widget.bomb

import com.pelridor.xchat_core.bean.SignGift
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import app.storage.ToastUtils2

internal class BombGiftResultHandler(private val owner: BombFloatView) :
    (ServiceResult<SignGift?>) -> Unit {
  override fun invoke(result: ServiceResult<SignGift?>) {
    if (result.isSuccess) {
      result.data?.let { owner.showGift(it) }
    } else {
      // Code 182 is not reported as a failure. It shows a type 2 gift, with no other fields set,
      // instead.
      if (ERROR_ALREADY_GIVE == result.code) {
        val gift =
            SignGift().apply {
              type = 2
            }
        owner.showGift(gift)
      } else {
        // Every other failure code shows a long toast with that code and message.
        ToastUtils2.showLongToastAnyContext(
            "failed, ${result.code}, ${result.message}"
        )
      }
    }
  }

  companion object {
    private const val ERROR_ALREADY_GIVE = 182
  }
}
