/*
 * Splits room tags into two lists, common tags and act tags.
 */
package com.pelridor.xchat_core.bean

data class RoomTagList(
    val commonTagList: List<RoomTagInfo>,
    val actTagList: List<RoomTagInfo>
)
