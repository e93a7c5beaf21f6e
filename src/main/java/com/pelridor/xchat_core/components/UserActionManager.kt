/*
 * Builds the shared UserHierarchyService from a role hierarchy map and publishes it through a
 * top-level property guarded by a lock. userActionInit must run before any check; until then
 * getUserActionService returns null. Each further call replaces the service with a freshly built
 * strategy map.
 */
package com.pelridor.xchat_core.components

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.components.UserActionConst.ROOM_RESET_INFO
import com.pelridor.xchat_core.components.UserActionConst.STRATEGY_BAN
import com.pelridor.xchat_core.components.UserActionConst.STRATEGY_HIDE_OR_DELETE
import com.pelridor.xchat_core.components.UserActionConst.STRATEGY_INVITE_TO_MIC
import com.pelridor.xchat_core.components.UserActionConst.STRATEGY_KICK
import com.pelridor.xchat_core.components.UserActionConst.STRATEGY_LOCK_MIC
import com.pelridor.xchat_core.components.UserActionConst.STRATEGY_MUTE_MIC
import com.pelridor.xchat_core.components.UserActionConst.STRATEGY_MUTE_MIC_BY_USER
import com.pelridor.xchat_core.components.UserActionConst.STRATEGY_REMOVE_FROM_MIC
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Read-write lock around userActionService, so many threads can read it at once while an
 * assignment is exclusive.
 */
private val lock = ReentrantReadWriteLock()
var userActionService: UserHierarchyService? = null
    /**
     * Renames the JVM getter so it does not clash with getUserActionService, which returns the
     * same value.
     */
    @JvmName("readUserActionService")
    get() = lock.read {
        field
    }
    set(value) = lock.write {
        field = value
    }

fun getUserActionService(): UserHierarchyService? = userActionService

//初始化用户操作服务
fun userActionInit(roleHierarchyMap: Map<Int, Int>) {
    val strategyMap = mutableMapOf<String, PermissionStrategy>()
    strategyMap[STRATEGY_KICK] = KickUserStrategy(roleHierarchyMap)
    strategyMap[STRATEGY_BAN] = BanUserStrategy(roleHierarchyMap)
    strategyMap[STRATEGY_HIDE_OR_DELETE] = HideOrDeletePostStrategy(roleHierarchyMap)
    strategyMap[STRATEGY_MUTE_MIC] = MuteMicStrategy(roleHierarchyMap)
    strategyMap[STRATEGY_MUTE_MIC_BY_USER] = MuteMicByUserStrategy(roleHierarchyMap)
    strategyMap[STRATEGY_REMOVE_FROM_MIC] = RemoveUserFromMicStrategy(roleHierarchyMap)
    // The lock-mic strategy is the only one built without the role hierarchy map.
    strategyMap[STRATEGY_LOCK_MIC] = LockMicStrategy()
    strategyMap[STRATEGY_INVITE_TO_MIC] = InviteUserToMicStrategy(roleHierarchyMap)
    strategyMap[ROOM_RESET_INFO] = RoomResetInfoStrategy(roleHierarchyMap)
    LogUtil.i("UserActionManager", "UserActionService initialized")

    // Assigned only after the map is complete, so readers see either the old service or the fully
    // built new one.
    userActionService = UserHierarchyService(strategyMap)
}
