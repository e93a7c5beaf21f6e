/*
 * Models one followed-user record that Gson fills from JSON, carrying fan count and gender beyond
 * the fan record's fields; onLive reads live status off the nested room.
 */
package com.pelridor.xchat_core.home

import androidx.annotation.Keep
import com.pelridor.xchat_core.dynamic.LiveRoomInfo
import com.google.gson.annotations.SerializedName as SerializedField

@Keep
data class FollowedUser(
    @field:SerializedField("avatar") val avatar: String? = null,
    @field:SerializedField("experLevel") val experLevel: Int?,
    @field:SerializedField("fansNum") val fansNum: Int?,
    @field:SerializedField("gender") val gender: Int?,
    @field:SerializedField("nick") val nick: String?,
    @field:SerializedField("operatorStatus") val operatorStatus: Int?,
    @field:SerializedField("uid") val uid: Int?,
    @field:SerializedField("valid") val valid: Boolean?,
    @field:SerializedField("inRoom") val inRoom: LiveRoomInfo?,
) {
    /**
     * Any non-null inRoom counts as live, whatever its contents.
     */
    fun onLive(): Boolean {
        return inRoom != null;
    }
}
