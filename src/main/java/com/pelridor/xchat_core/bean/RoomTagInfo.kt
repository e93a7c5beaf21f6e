/*
 * Immutable room tag carrying an id, icon, two names, region, type and a start/end time span.
 */
package com.pelridor.xchat_core.bean

data class RoomTagInfo(
    val endTime: Long,
    val icon: String,
    val id: Long,
    val nameAr: String,
    val nameEn: String,
    val region: Int,
    val seq: Int,
    val startTime: Long,
    val type: Int
)
