/*
 * Provides one shared, immutable empty tag list that callers can use in place of null without
 * allocating.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder.usermessage

import com.pelridor.xchat_core.bean.RoomLVTagEntity

/**
 * Shared empty room tag list.
 */
object RoomTagUtils {
    private val EMPTY_TAG_LIST: List<RoomLVTagEntity> = emptyList()

    fun getEmptyTagList(): List<RoomLVTagEntity> = EMPTY_TAG_LIST
}
