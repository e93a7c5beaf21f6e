/*
 * Returns true only for a non-null user whose isGlobalAdmin() and isBlock are both false.
 */
package com.pelridor.xchat_core.bean

fun UserInfo?.isBlockable() = this != null && !isGlobalAdmin() && !isBlock
