/*
 * Authority code 4 alone grants this; MuteMicByUserStrategy also checks role levels for the same
 * code.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 禁麦权限策略
 */
class MuteMicStrategy(roleHierarchyMap: Map<Int, Int>): BasePermissionStrategy(roleHierarchyMap) {

    override fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?) =
        operatorUser.userAuthorities.contains(4)
}
