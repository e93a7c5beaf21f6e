/*
 * Grants hiding or deleting posts when the operator's authorities contain code 2; the target and
 * role levels are not checked.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 隐藏/删除帖子权限策略
 */
class HideOrDeletePostStrategy(roleHierarchyMap: Map<Int, Int>):
    BasePermissionStrategy(roleHierarchyMap) {

    override fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?) =
        operatorUser.userAuthorities.contains(2)
}
