package com.minevo.mobile.room.theme

import androidx.annotation.Keep

/**
 * Room theme model
 * 房间主题实体
 */
@Keep
data class RoomThemeModel(
    val id: Int,
    val select: Int,
    val picUrl: String,
    val name: String? = null,
    val endDate: Long? = null,
    val audit: Int? = null,
)
