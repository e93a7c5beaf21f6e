/*
 * Holds a user record parsed by Gson with the same fields as FansUser plus fansNum and gender;
 * every field except vipId is nullable, so callers must handle missing keys.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class FollowedUser(
    @FieldAlias("avatar")
    val avatar: String? = null,
    @FieldAlias("experLevel")
    val experLevel: Int?,
    @FieldAlias("fansNum")
    val fansNum: Int?,
    @FieldAlias("gender")
    val gender: Int?,
    @FieldAlias("nick")
    val nick: String?,
    @FieldAlias("operatorStatus")
    val operatorStatus: Int?,
    @FieldAlias("uid")
    val uid: Int?,
    @FieldAlias("valid")
    val valid: Boolean?,
    @FieldAlias("inRoom")
    val inRoom: LiveRoomInfo?,
    val vipId: Int = 0
) {
    /**
     * Live status rests only on inRoom being non-null.
     */
    fun onLive(): Boolean = inRoom != null
}
