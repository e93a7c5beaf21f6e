/*
 * Grants resetting room info when the operator's authorities contain code 8; the target user and
 * role levels are never consulted.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 重置房间信息权限策略
 */
class RoomResetInfoStrategy(roleHierarchyMap: Map<Int, Int>):
    BasePermissionStrategy(roleHierarchyMap) {

    override fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?) =
        operatorUser.userAuthorities.contains(8)
}
