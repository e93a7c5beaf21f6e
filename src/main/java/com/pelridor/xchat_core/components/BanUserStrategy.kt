/*
 * Allows a ban only when the operator holds authority 1 and outranks a non-null target.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

// 封禁用户的权限策略：需拥有权限1，且角色等级高于目标用户
class BanUserStrategy(roleHierarchyMap: Map<Int, Int>) :
    BasePermissionStrategy(roleHierarchyMap) {

    override fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?): Boolean {
        // A lower level means a higher rank, e.g. operator level 2 against target level 5 gives
        // true. Equal levels, or an operator with no mapped roles (Int.MAX_VALUE), give false.
        return operatorUser.userAuthorities.contains(1) && targetUser != null && getHighestRoleLevel(operatorUser) < getHighestRoleLevel(targetUser)
    }
}
