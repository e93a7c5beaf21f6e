/*
 * Runs when the bomb countdown completes. If the owner's countdown is still active, it asks the
 * room service to blast the rocket for the current room. The result comes back on the main thread.
 * The subscription joins the owner's disposables. Otherwise it opens the egg rule web page.
 */
package com.minevo.mobile.room.avroom.widget.bomb

import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.data.service.RoomService
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.rxkotlin.addTo

internal class BombCompletionAction(private val owner: BombFloatView) : () -> Unit {
  override fun invoke() {
    if (BombFloatView.isCountdownActive(owner)) {
      val disposable =
          RoomService.shared()
              .dutyRocketBlast(AvRoomDataManager.get()?.currentRoomInfo?.roomId ?: 0L)
              .observeOnMainThread(BombGiftResultHandler(owner), BombErrorHandler, BombEmptyAction)
      disposable.addTo(BombFloatView.getDisposables(owner))
    } else {
      CommonWebViewActivity.start(owner.context, UriProvider.eggRule())
    }
  }
}
