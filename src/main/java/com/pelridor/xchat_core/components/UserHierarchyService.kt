package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 用户操作服务
 */
class UserHierarchyService(
    private val strategies: Map<String, PermissionStrategy>,
) {

    /**
     * 检查当前用户是否有权对目标用户执行某个操作
     *
     * @param operatorUser 当前用户信息
     * @param targetUser 目标用户（被操作对象）
     * @param operation 操作字符串
     * @return 是否有权限执行操作
     */
    @JvmOverloads
    fun canPerformOperation(operatorUser: UserInfo, targetUser: UserInfo? = null, operation: String): Boolean {
        // An operation string not registered returns false without consulting any strategy; a null
        // targetUser is passed through unchanged.
        val strategy=strategies[operation]
            ?: return false // 未知操作，默认拒绝
        return strategy.hasAuthority(operatorUser, targetUser)
    }
}
