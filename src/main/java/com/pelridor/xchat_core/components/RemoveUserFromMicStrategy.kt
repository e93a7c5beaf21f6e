/*
 * Requires authority code 6, a non-null target, and an operator's highest role level strictly
 * below the target's. Unlike KickUserStrategy, a null target always denies.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 下麦权限策略
 */
class RemoveUserFromMicStrategy(roleHierarchyMap: Map<Int, Int>):
    BasePermissionStrategy(roleHierarchyMap) {

    override fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?) =
        operatorUser.userAuthorities.contains(6) &&
                targetUser != null &&
                getHighestRoleLevel(operatorUser) < getHighestRoleLevel(targetUser)
}
