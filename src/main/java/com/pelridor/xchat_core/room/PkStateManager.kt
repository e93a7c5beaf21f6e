/*
 * Process-wide PK flags; switch reads config once when the object loads.
 */
package com.pelridor.xchat_core.room

import config.AppConfigCache

object PkStateManager {
    /**
     * PK开关，初始值取自配置
     */
    var switch: Boolean = AppConfigCache.getInt("pkButtonSwitch") == 1

    var isOpen: Boolean = false
}
