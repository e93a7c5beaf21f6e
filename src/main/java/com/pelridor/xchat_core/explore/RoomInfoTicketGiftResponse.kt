/*
 * Gson data model for a room ticket-gift response, pairing a gift with a count (default 0) and an
 * optional list of users.
 */
package com.pelridor.xchat_core.explore

import androidx.annotation.Keep

import com.pelridor.xchat_core.bean.GiftInfo
import com.pelridor.xchat_core.user.bean.UserInfo

import com.google.gson.annotations.SerializedName

@Keep
data class RoomInfoTicketGiftResponse(
    @SerializedName("giftDTO")
    val giftDTO: GiftInfo,
    @SerializedName("num")
    val num: Int = 0,
    @SerializedName("userList")
    val userList: List<UserInfo>?
)
