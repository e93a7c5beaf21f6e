/*
 * String keys under which userActionInit registers each permission strategy; UserHierarchyService
 * looks operations up by these keys and denies any key it has no strategy for.
 */
package com.pelridor.xchat_core.components

object UserActionConst {
    const val STRATEGY_REMOVE_FROM_MIC = "strategy_removeFromMic"
    const val STRATEGY_LOCK_MIC = "strategy_lockMic"
    const val STRATEGY_INVITE_TO_MIC = "strategy_inviteToMic"
    const val STRATEGY_HIDE_OR_DELETE = "strategy_hideOrDelete"
    const val STRATEGY_MUTE_MIC = "strategy_muteMic"
    const val STRATEGY_MUTE_MIC_BY_USER = "strategy_muteMicByUser"
    const val STRATEGY_KICK = "strategy_kick"
    const val STRATEGY_BAN = "strategy_ban"

    // 房间重置
    const val ROOM_RESET_INFO = "room_reset_info"
}
