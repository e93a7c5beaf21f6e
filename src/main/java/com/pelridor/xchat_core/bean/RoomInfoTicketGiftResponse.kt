/*
 * Gson fills these fields from the giftDTO, num and userList JSON keys, and @Keep stops code
 * shrinkers from removing the class.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class RoomInfoTicketGiftResponse(
    @FieldAlias(value = "giftDTO")
    val giftDTO: GiftInfo,

    @FieldAlias(value = "num")
    val num: Int = 0,

    @FieldAlias(value = "userList")
    val userList: List<UserInfo>?
)
