/*
 * Decides whether the logged-in user may act on another user in the voice room, for example to
 * mute, kick or remove them from the mic. buildUserState briefly adds room roles and authorities
 * to both users' own lists, asks the user action service with a strategy name, and then restores
 * the lists. The mute, kick and down-mic helpers first apply mic-presence and vipId checks before
 * they call it.
 */
package com.minevo.mobile.utils

import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.components.getUserActionService
import com.pelridor.xchat_framework.coremanager.CoreManager

fun buildUserState(userInfo: UserInfo?, strategy: String): Boolean {
    if (userInfo == null) {
        return false
    }
    // With no cached login user there is nobody to check permissions for, so the answer is false.
    val loginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo ?: return false
    // 如果当前操作的是自己_removeFromMic 则直接返回true
    if (loginUserInfo.uid == userInfo.uid && strategy == "strategy_removeFromMic") {
        return true
    }
    //拷贝一份操作者的原始权限和角色列表
    val loginUserAuthCopy = ArrayList(loginUserInfo.userAuthorities)
    val loginUserRoleCopy = ArrayList(loginUserInfo.userRoles)
    val targetUserRoleCopy = ArrayList(userInfo.userRoles)
    //填充当前的角色信息，如果是房主给自己上麦操作自己 就不用填充这里了，下面步骤填充被操作user的便可以了
    if (AvRoomDataManager.get().isRoomOwner(loginUserInfo.uid)) {
        // A room owner gains role 15 and authorities 3 through 7 only for the length of this
        // check.
        loginUserInfo.userRoles.add(15)
        loginUserInfo.userAuthorities.addAll(listOf(3, 4, 5, 6, 7))
    }
    if (AvRoomDataManager.get().isRoomAdmin) {
        loginUserInfo.userRoles.add(16)
        loginUserInfo.userAuthorities.addAll(listOf(3, 4, 5, 6, 7))
    }
    if (AvRoomDataManager.get().isRoomOwner(userInfo.uid)) {
        userInfo.userRoles.add(15)
    }
    if (userInfo.roomManager == 1) {
        userInfo.userRoles.add(16)
    }
    // If no user action service is available, the result is false.
    var buildState = getUserActionService()?.canPerformOperation(
        loginUserInfo, userInfo, strategy
    ) ?: false
    // 恢复
    loginUserInfo.userAuthorities.clear()
    loginUserInfo.userAuthorities.addAll(loginUserAuthCopy)
    loginUserInfo.userRoles.clear()
    loginUserInfo.userRoles.addAll(loginUserRoleCopy)
    userInfo.userRoles.clear()
    userInfo.userRoles.addAll(targetUserRoleCopy)
    return buildState
}

/**
 * The extension would compile to the same JVM signature (UserInfo, String) as the top-level
 * function, so it needs a different JVM name.
 */
@JvmName("buildStateOf")
fun UserInfo?.buildUserState(strategy: String): Boolean = buildUserState(this, strategy)

fun buildMuteState(userInfo: UserInfo?): Boolean {
    if (userInfo == null) {
        return false
    }
    //当前用户不在麦上的话，禁言失效
    if (!AvRoomDataManager.get().isOnMic(userInfo.uid)) {
        return false
    }
    //vip模型直接返回不可禁言
    if (userInfo.vipId > 4) {
        return false
    }
    return buildUserState(userInfo, "strategy_muteMicByUser")
}

// 是否可以踢出房间
fun buildKickOutState(userInfo: UserInfo?): Boolean {
    if (userInfo == null) {
        return false
    }
    //vip模型直接返回不可踢出
    if (userInfo.vipId > 4) {
        return false
    }
    return buildUserState(userInfo, "strategy_kick")
}

// 是否可以抱下麦
fun buildDownMicState(userInfo: UserInfo?): Boolean {
    if (userInfo == null) {
        return false
    }
    // Because of short-circuiting, a user who is not on the mic gets false without any permission
    // check.
    return AvRoomDataManager.get().isOnMic(userInfo.uid)
            && buildUserState(userInfo, "strategy_removeFromMic")
}
