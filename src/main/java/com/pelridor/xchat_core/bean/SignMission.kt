/*
 * Sign mission record read from JSON by Gson, with every field nullable so a missing key leaves it
 * null. Each JSON key comes from a name annotation on the backing field, so Gson matches the names
 * given there. A companion builds a sample instance from an inline JSON literal.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class SignMission(
    @field:FieldAlias("giftId")
    val giftId: Int?,
    @field:FieldAlias("giftType")
    val giftType: Int?,
    @field:FieldAlias("giftUrl")
    val giftUrl: String?,
    @field:FieldAlias("id")
    val id: Int?,
    @field:FieldAlias("missionKey")
    val missionKey: String?,
    @field:FieldAlias("missionName")
    val missionName: String?,
    @field:FieldAlias("missionStatus")
    val missionStatus: Int?,
    @field:FieldAlias("missionType")
    val missionType: Int?,
    @field:FieldAlias("missionValue")
    val missionValue: Int?,
    @field:FieldAlias("silvercoinNum")
    val silvercoinNum: Int?
) {
    companion object {
        /**
         * Returns a sample mission; giftId, missionKey, missionName and missionValue are absent
         * from the literal, so they stay null.
         */
        fun fake(): SignMission {
            return Gson().fromJson(
                """
                 {
                                    "id": 11,
                                    "silvercoinNum": 10,
                                    "missionType": 1,
                                    "missionStatus": 1,
                                    "giftType": 1,
                                    "giftUrl": "https://img.app.example/missionCoin@3.png"
                                }
            """.trimIndent(),
                SignMission::class.java
            )
        }
    }
}
