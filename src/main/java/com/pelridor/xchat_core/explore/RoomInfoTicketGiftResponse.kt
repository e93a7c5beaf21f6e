package com.pelridor.xchat_core.explore

import androidx.annotation.Keep

import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.user.bean.UserInfo

import x6.c_2

/**
 * userList is nullable, so callers must handle a missing list; num defaults to 0.
 */
@Keep
data class RoomInfoTicketGiftResponse(
    @c_2("giftDTO")
    val giftDTO: GiftInfo,
    @c_2("num")
    val num: Int = 0,
    @c_2("userList")
    val userList: List<UserInfo>?
)
