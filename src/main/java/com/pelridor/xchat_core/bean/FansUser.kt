/*
 * Holds one user record that Gson fills from the aliased JSON keys; vipId has no alias, so it is
 * read from a key with its own field name.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class FansUser(
    @FieldAlias("avatar")
    val avatar: String? = null,
    @FieldAlias("experLevel")
    val experLevel: Int?,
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
     * True whenever an inRoom object was parsed, whatever its contents.
     */
    fun onLive(): Boolean = inRoom != null
}
