/*
 * Flattens the gift, user and room beans into the plain values that SendRoomTicketGiftTipDialog
 * displays and sends.
 */
package app.gift.ticket

import com.pelridor.xchat_core.bean.GiftInfo
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.UserInfo

data class SendRoomTicketGiftTipUiModel(
    val userID: Long,
    val avatar: String,
    val giftPrice: Int,
    val giftPictureUrl: String,
    val giftId: Int,
    val roomType: Int,
    val roomUID: Long,
    val targetUID: Long
) {

    companion object {
        /**
         * A missing room avatar becomes an empty string, while a gift without picUrl makes the !!
         * throw NullPointerException.
         */
        fun create(giftInfo: GiftInfo, currentUserInfo: UserInfo, currentRoomInfo: RoomInfo): SendRoomTicketGiftTipUiModel {
            return SendRoomTicketGiftTipUiModel(
                userID = currentUserInfo.uid,
                avatar = currentRoomInfo.avatar ?: "",
                giftId = giftInfo.giftId,
                giftPrice = giftInfo.goldPrice,
                giftPictureUrl = giftInfo.picUrl!!,
                roomType = currentRoomInfo.type,
                roomUID = currentRoomInfo.uid,
                targetUID = currentRoomInfo.uid
            )
        }
    }
}
