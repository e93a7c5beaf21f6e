/*
 * Holds an optional room list and URL, both null when omitted.
 */
package com.pelridor.xchat_core.bean

data class FHDStateModel(val roomFhdVoList: List<RoomFhdVo>? = null,
                         val singleFhdEventUrl: String? = null)
