package com.pelridor.xchat_core.user

import com.pelridor.xchat_core.model.Medal

import x6.c_2

/**
 * Any of the three lists may be null; readers must check.
 */
data class MedalListResponse(
    @c_2("wearList") val wearList: List<Medal>? = null,
    @c_2("achievementList") val achievementList: List<Medal>? = null,
    @c_2("specialList") val specialList: List<Medal>? = null
) {
    companion object {
        fun fake() {}
    }
}
