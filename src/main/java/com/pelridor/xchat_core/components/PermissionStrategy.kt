package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserInfo

/**
 * 权限策略
 */
interface PermissionStrategy {

    /**
     * 判断是否有权限
     * @param operatorUser 操作用户
     * @param targetUser 目标用户
     * @return Boolean 是否有权限
     */
    fun hasAuthority(operatorUser: UserInfo, targetUser: UserInfo?): Boolean
}
