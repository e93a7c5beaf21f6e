/*
 * Requires authority code 4, a non-null target, and an operator's highest role level strictly
 * below the target's. Equal levels, or no target, deny.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 禁麦私吼权限策略
 */
class MuteMicByUserStrategy(roleHierarchyMap: Map<Int, Int>):
    BasePermissionStrategy(roleHierarchyMap) {

    override fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?) =
        operatorUser.userAuthorities.contains(4) &&
                targetUser != null &&
                getHighestRoleLevel(operatorUser) < getHighestRoleLevel(targetUser)
}
