/*
 * Grants inviting a user to the mic when the operator's authorities contain code 7; the target is
 * not checked.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 邀请用户申请上麦权限策略
 */
class InviteUserToMicStrategy(roleHierarchyMap: Map<Int, Int>):
    BasePermissionStrategy(roleHierarchyMap) {

    override fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?) =
        operatorUser.userAuthorities.contains(7)
}
