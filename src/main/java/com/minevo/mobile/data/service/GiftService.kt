/*
 * Builds the top receiver list for a user's gift wall, either from the server or, when useFake is
 * set, from randomly generated items. The server path unwraps the response and maps each GiftVo,
 * passing along the wall's lightenVal and lightenLimit, so a null giftVos list yields null. A
 * single shared instance is created on first access.
 */
package com.minevo.mobile.data.service

import com.pelridor.xchat_core.bean.GetGiftWall
import com.pelridor.xchat_core.bean.GiftVo
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.feature.giftspopular.topreceiverwalllist.TopReceiverItemUIModel
import com.minevo.mobile.utils.unwrap
import io.reactivex.Single

class GiftService {
    
    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first reads still construct one
         * instance.
         */
        private val shared: Lazy<GiftService> = lazy {
            GiftService()
        }

        val instance: GiftService
            get() = shared.value
    }
    
    fun fetchTopReceivers(targetUid: Long, useFake: Boolean = false): Single<List<TopReceiverItemUIModel>?> {
        val single = if (useFake) {
            Single.create<List<TopReceiverItemUIModel>?> { emitter ->
                val myGifts = mutableListOf<TopReceiverItemUIModel>()
                myGifts.add(TopReceiverItemUIModel.createRandom())
                // One item before the loop plus 29 from 0..28 gives 30 items in total.
                for (i in 0..28) {
                    myGifts.add(TopReceiverItemUIModel.createRandom())
                }
                emitter.onSuccess(myGifts)
            }
        } else {
            RxNet.get()
                .serverApi
                .fetchTopReceiverList(targetUid = targetUid)
                .unwrap()
                .map { getGiftWall: GetGiftWall ->
                    getGiftWall.giftVos?.map { giftVo: GiftVo ->
                        TopReceiverItemUIModel.fromGiftVo(
                            it = giftVo,
                            lightenVal = getGiftWall.lightenVal,
                            lightenLimit = getGiftWall.lightenLimit
                        )
                    }
                }
        }
        return single
    }
}
