/*
 * Describes the silver-coin mission state returned by a server call. It is a Gson-mapped data
 * class holding daily missions, sign-in missions, the sign-in day count, whether sign-in is done,
 * and a coin total. Gson fills the properties by reflection from the JSON keys named in the
 * aliases, so the nullable lists and count arrive as null when their key is missing. The
 * companion's fake() builds a sample instance from embedded JSON by unwrapping the response
 * envelope and mapping only its data object into this class.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Kept through code shrinking so that Gson's reflective mapping still finds the class and its
 * properties at runtime.
 */
@Keep
data class SilverCoinGetMissionInfoResponse(
    @FieldAlias("dailyMissions") val dailyMissions: List<DailyMission>?,
    @FieldAlias("signDay") val signDay: Int,
    @FieldAlias("signMissions") val signMissions: List<SignMission>?,
    @FieldAlias("signStatus") val signStatus: Boolean,
    @FieldAlias("silvercoinNum") val silvercoinNum: Int?
) {
    companion object {
        /**
         * Returns a fixed sample that needs no network. With the embedded JSON the result has
         * signStatus false, signDay 0, silvercoinNum 35, six daily missions and seven sign
         * missions, and every missionStatus is 1 except the first daily mission at 2.
         */
        fun fake(): SilverCoinGetMissionInfoResponse {
            // Holds a full response envelope with code, data and message; only data is mapped, so
            // code and message are parsed and then dropped. The raw string keeps its backslashes,
            // and the JSON parser turns each escaped slash in giftUrl back into a plain slash.
            val json = """{
        "code": 200,
        "data": {
            "signStatus": false,
            "signDay": 0,
            "silvercoinNum": 35,
            "dailyMissions": [
                {
                    "id": 1,
                    "missionKey": "lami_user_stay_room_time",
                    "silvercoinNum": 20,
                    "missionType": 2,
                    "missionValue": 100,
                    "missionStatus": 2,
                    "giftType": 1
                },
                {
                    "id": 2,
                    "missionKey": "lami_user_stay_mic_time",
                    "silvercoinNum": 20,
                    "missionType": 2,
                    "missionValue": 0,
                    "missionStatus": 1,
                    "giftType": 1
                },
                {
                    "id": 3,
                    "missionKey": "lami_user_send_num",
                    "silvercoinNum": 10,
                    "missionType": 2,
                    "missionValue": 0,
                    "missionStatus": 1,
                    "giftType": 1
                },
                {
                    "id": 4,
                    "missionKey": "lami_charge_num",
                    "silvercoinNum": 10,
                    "missionType": 2,
                    "missionValue": 0,
                    "missionStatus": 1,
                    "giftType": 5
                },
                {
                    "id": 5,
                    "missionKey": "lami_moment_push_num",
                    "silvercoinNum": 10,
                    "missionType": 2,
                    "missionValue": 0,
                    "missionStatus": 1,
                    "giftType": 1
                },
                {
                    "id": 6,
                    "missionKey": "lami_matching_num",
                    "silvercoinNum": 10,
                    "missionType": 2,
                    "missionValue": 0,
                    "missionStatus": 1,
                    "giftType": 1
                }
            ],
            "signMissions": [
                {
                    "id": 11,
                    "silvercoinNum": 10,
                    "missionType": 1,
                    "missionStatus": 1,
                    "giftType": 1,
                    "giftUrl": "https:\/\/img.cdn.example\/missionCoin@3.png"
                },
                {
                    "id": 12,
                    "silvercoinNum": 15,
                    "missionType": 1,
                    "missionStatus": 1,
                    "giftType": 1,
                    "giftUrl": "https:\/\/img.cdn.example\/missionCoin@3.png"
                },
                {
                    "id": 13,
                    "silvercoinNum": 0,
                    "missionType": 1,
                    "missionStatus": 1,
                    "giftType": 2,
                    "giftUrl": "https:\/\/img.cdn.example\/signbox1@3x.png"
                },
                {
                    "id": 14,
                    "silvercoinNum": 25,
                    "missionType": 1,
                    "missionStatus": 1,
                    "giftType": 1,
                    "giftUrl": "https:\/\/img.cdn.example\/missionCoin@3.png"
                },
                {
                    "id": 15,
                    "silvercoinNum": 30,
                    "missionType": 1,
                    "missionStatus": 1,
                    "giftType": 1,
                    "giftUrl": "https:\/\/img.cdn.example\/missionCoin@3.png"
                },
                {
                    "id": 16,
                    "silvercoinNum": 35,
                    "missionType": 1,
                    "missionStatus": 1,
                    "giftType": 1,
                    "giftUrl": "https:\/\/img.cdn.example\/missionCoin@3.png"
                },
                {
                    "id": 17,
                    "silvercoinNum": 0,
                    "missionType": 1,
                    "missionStatus": 1,
                    "giftType": 3,
                    "giftUrl": "https:\/\/img.cdn.example\/signbox2@3x.png"
                }
            ]
        },
        "message": "Success"
    }"""

            val gson = com.google.gson.Gson()
            // The first parse yields a generic JsonObject tree, and get("data") picks the inner
            // object, which would be null if that key were absent.
            val data = gson.fromJson(json, com.google.gson.JsonObject::class.java).get("data")
            // The second pass maps the data subtree onto this class by the aliased keys, and the
            // element types of the two lists decide how each mission object is read.
            return gson.fromJson<SilverCoinGetMissionInfoResponse>(
                data,
                SilverCoinGetMissionInfoResponse::class.java
            )
        }
    }

}
