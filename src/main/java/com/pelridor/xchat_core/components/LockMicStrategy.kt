/*
 * Implements PermissionStrategy directly with no role map; only authority code 5 decides.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 闭麦权限策略
 */
class LockMicStrategy: PermissionStrategy {

    override fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?) =
        operatorUser.userAuthorities.contains(5)
}
