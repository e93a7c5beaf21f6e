/*
 * Splits a medal list reply into worn, achievement and special Medal lists, each bound by Gson to
 * its own JSON key and left null when absent.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * @description 勋章列表响应
 */
data class MedalListResponse(
    @field:FieldAlias("wearList")
    val wearList: List<Medal>? = null,
    @field:FieldAlias("achievementList")
    val achievementList: List<Medal>? = null,
    @field:FieldAlias("specialList")
    val specialList: List<Medal>? = null
) {
    companion object {
        fun fake() {}
    }
}
