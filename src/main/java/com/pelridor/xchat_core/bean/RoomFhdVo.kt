/*
 * Immutable value holding an fhdId, its fhdScheme, an expiration time and an expired flag.
 */
package com.pelridor.xchat_core.bean

data class RoomFhdVo(val expirationTime: Long,
                     val isExpired: Boolean,
                     val fhdId:Int,
                     val fhdScheme:String)
