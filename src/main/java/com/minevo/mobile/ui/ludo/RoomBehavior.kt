/*
 * Room actions carried as fixed integer codes, from none to create.
 */
package com.minevo.mobile.ui.ludo

enum class RoomBehavior(val value: Int) {
    NONE(0),
//    加入房间
    JOIN(1),

    WATCH(2),
    
    CREATE(3)
}
