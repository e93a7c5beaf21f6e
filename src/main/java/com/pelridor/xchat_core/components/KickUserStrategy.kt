/*
 * Allows kicking only if the operator's authorities contain code 3 and the operator's highest role
 * level is strictly below the target's.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 踢人权限策略
 */
class KickUserStrategy(roleHierarchyMap: Map<Int, Int>): BasePermissionStrategy(roleHierarchyMap) {

    override fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?): Boolean {
        val operatorHighestRoleLevel = getHighestRoleLevel(operatorUser)
        // A null target counts as Int.MAX_VALUE, so an operator at level 1 with code 3 passes the
        // check.
        val targetHighestRoleLevel =
            if (targetUser == null) Int.MAX_VALUE else getHighestRoleLevel(targetUser)

        return operatorUser.userAuthorities.contains(3) &&
                operatorHighestRoleLevel < targetHighestRoleLevel
    }
}
