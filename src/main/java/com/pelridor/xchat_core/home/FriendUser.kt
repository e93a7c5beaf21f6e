/*
 * Models one friend record that Gson fills from JSON and Java serialization can carry, with onLive
 * deriving live status from the nested room.
 */
package com.pelridor.xchat_core.home

import androidx.annotation.Keep
import com.pelridor.xchat_core.bean.LiveRoomInfo
import java.io.Serializable
import com.google.gson.annotations.SerializedName as SerializedField

/**
 * Toggling the mutable check flag changes equals and hashCode, since data classes include every
 * constructor property; serializing requires inRoom's type to be Serializable when it is set.
 */
@Keep
data class FriendUser(
    @field:SerializedField("avatar")
    val avatar: String?,
    @field:SerializedField("experLevel")
    val experLevel: Int?,
    @field:SerializedField("gender")
    val gender: Int?,
    @field:SerializedField("nick")
    val nick: String?,
    @field:SerializedField("operatorStatus")
    val operatorStatus: Int?,
    @field:SerializedField("title")
    val title: String?,
    @field:SerializedField("type")
    val type: Int?,
    @field:SerializedField("uid")
    val uid: Int?,
    @field:SerializedField("valid")
    val valid: Boolean?,
    @field:SerializedField("inRoom")
    val inRoom: LiveRoomInfo?,
    @field:SerializedField("country")
    val country: String?,
    @field:SerializedField("age")
    val age: Int?,
    @field:SerializedField("erbanNo")
    val erbanNo: Long,
    @field:SerializedField("liveStatus")
    val liveStatus: Int?,
    var check: Boolean
) : Serializable {
    /**
     * Reads only inRoom, never liveStatus.
     */
    fun onLive(): Boolean {
        return inRoom != null
    }
}
