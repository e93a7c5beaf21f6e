/*
 * Carries the chosen ticket gift's ID, its GiftInfo and the room owner's user ID to the ticket
 * enable confirmation step, as a serializable value.
 */
package com.minevo.mobile.feature.roomticketconfigure

import com.pelridor.xchat_core.bean.GiftInfo
import app.gift.purchasable.PurchasableItemUIModel
import java.io.Serializable

data class RoomTicketEnableConfirmPreloadModel(
    /**
     * 礼物ID
     */
    val giftID: Int,

    /**
     * 房主用户ID
     */
    val roomUid: Long,

    /**
     * 礼物信息
     */
    val giftInfo: GiftInfo,
) : Serializable {
    companion object {
        /**
         * The item's bundle must be present and hold a GiftInfo under the key "GiftInfo", or this
         * call throws; giftID is copied from the item's itemId.
         */
        fun create(
            currentPurchasableItemUIModel: PurchasableItemUIModel,
            roomUid: Long
        ) = RoomTicketEnableConfirmPreloadModel(
            giftID = currentPurchasableItemUIModel.itemId,
            roomUid = roomUid,
            giftInfo = currentPurchasableItemUIModel.bundle!!.getSerializable("GiftInfo") as GiftInfo,
        )
    }
}
