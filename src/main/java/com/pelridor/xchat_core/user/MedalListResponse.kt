/*
 * Holds the worn, achievement and special medal lists that Gson reads from the medal-list
 * response; each one is null when its field is absent.
 */
package com.pelridor.xchat_core.user

import com.pelridor.xchat_core.bean.Medal

import com.google.gson.annotations.SerializedName

data class MedalListResponse(
    @SerializedName("wearList") val wearList: List<Medal>? = null,
    @SerializedName("achievementList") val achievementList: List<Medal>? = null,
    @SerializedName("specialList") val specialList: List<Medal>? = null
) {
    companion object {
        fun fake() {}
    }
}
