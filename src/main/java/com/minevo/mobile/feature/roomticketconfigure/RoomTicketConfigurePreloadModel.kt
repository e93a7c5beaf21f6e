/*
 * Carries the ticket gift list, as a serializable value, to the ticket configuration screen before
 * it opens.
 */
package com.minevo.mobile.feature.roomticketconfigure

import com.pelridor.xchat_core.bean.GiftInfo
import java.io.Serializable

data class RoomTicketConfigurePreloadModel(
    /**
     * 门票礼物列表
     */
    val ticketGiftDetailList: List<GiftInfo>,
) : Serializable {
    companion object {
        fun create(ticketGiftDetailList: List<GiftInfo>) = RoomTicketConfigurePreloadModel(
            ticketGiftDetailList = ticketGiftDetailList,
        )
    }
}
