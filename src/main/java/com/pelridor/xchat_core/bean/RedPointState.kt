/*
 * Groups three flags, one each for friend, visit and thumbsup.
 */
package com.pelridor.xchat_core.bean

data class RedPointState(val friend: Boolean, val visit: Boolean, val thumbsup: Boolean)
