/*
 * Gives permission strategies a shared way to rank a user by the roles mapped in roleHierarchyMap.
 */
package com.pelridor.xchat_core.components

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.UserInfo

// 基类，处理角色等级的共享逻辑
abstract class BasePermissionStrategy(private val roleHierarchyMap: Map<Int, Int>) :
    PermissionStrategy {

    // 获取用户的最高角色等级
    protected fun getHighestRoleLevel(user: UserInfo): Int {
        // Takes the smallest mapped level, e.g. roles [3, 7] with map {3→1, 7→4} give 1. Unmapped
        // roles are logged and count as Int.MAX_VALUE. A user with no roles also gets
        // Int.MAX_VALUE.
        return user.getUserRoles().map { role ->
            roleHierarchyMap[role] ?: run {
                LogUtil.e("Warning: Role $role not found in roleHierarchyMap")
                Int.MAX_VALUE
            }
        }.minOrNull() ?: Int.MAX_VALUE
    }
}
