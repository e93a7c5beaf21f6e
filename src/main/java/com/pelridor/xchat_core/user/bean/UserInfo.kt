/*
 * A user is blockable only if non-null, not a global admin, and not already blocked.
 */
package com.pelridor.xchat_core.user.bean

fun UserInfo?.isBlockable(): Boolean = this != null && !isGlobalAdmin && !`realmGet$isBlock`()
