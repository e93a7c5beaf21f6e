/*
 * Holds one visitor record mapped by Gson aliases; vipId has no alias and defaults to 0 in the
 * constructor.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class UserVisitorRecordListItem(
    @FieldAlias("avatar")
    val avatar: String,
    @FieldAlias("createDate")
    val createDate: Long,
    @FieldAlias("gender")
    val gender: Int,
    @FieldAlias("nick")
    val nick: String,
    @FieldAlias("targetUid")
    val targetUid: Long,
    @FieldAlias("uid")
    val uid: Long,
    @FieldAlias("visitorCount")
    val visitorCount: Int,
    val vipId: Int = 0
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it and it must be set after construction.
     */
    var isVipOfLoggedUser = false
}
