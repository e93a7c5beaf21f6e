/*
 * Maps room level numbers to toolbar background and medal drawables. It also exposes a composition
 * local that carries the current RoomLevel.
 */
package com.minevo.mobile.room.lv

import android.util.SparseArray
import androidx.compose.runtime.staticCompositionLocalOf
import com.minevo.mobile.R

/**
 * Only keys 2 to 11 are stored, and level 1 has no entry. A lookup for 1 or any other missing key
 * returns null, so callers need a fallback background.
 */
val toolbarBackgrounds: SparseArray<Int> = SparseArray<Int>(10).apply {
    // 黑铁 = 1 未设置
    // 青铜 = 2
    this.put(2, R.drawable.bg_room_toolbar_bronze)
    // 白银 = 3
    this.put(3, R.drawable.bg_room_toolbar_silver)
    // 黄金 = 4
    this.put(4, R.drawable.bg_room_toolbar_gold)
    // 钻石 = 5
    this.put(5, R.drawable.bg_room_toolbar_diamond)
    // 王者 = 6
    this.put(6, R.drawable.bg_room_toolbar_royal)
    // 隼 = 7
    this.put(7, R.drawable.bg_room_toolbar_falcon)
    // 豹 = 8
    this.put(8, R.drawable.bg_room_toolbar_leopard)
    // 狮 = 9
    this.put(9, R.drawable.bg_room_toolbar_lion)
    // 龙 = 10
    this.put(10, R.drawable.bg_room_toolbar_dragon)
    // 至尊 = 11
    this.put(11, R.drawable.bg_room_toolbar_supreme)
}

/**
 * Holds eleven icons in the same level order as the table above. Indexed by level, level n sits at
 * n - 1, so gold (level 4) is at index 3.
 */
val medalIcons: List<Int> = listOf(
    R.drawable.ic_room_medal_blackiron,
    R.drawable.ic_room_medal_bronze,
    R.drawable.ic_room_medal_silver,
    R.drawable.ic_room_medal_gold,
    R.drawable.ic_room_medal_diamond,
    R.drawable.ic_room_medal_royal,
    R.drawable.ic_room_medal_falcon,
    R.drawable.ic_room_medal_leopard,
    R.drawable.ic_room_medal_lion,
    R.drawable.ic_room_medal_dragon,
    R.drawable.ic_room_medal_supreme
)

/**
 * A static local, so changing the provided value recomposes the whole provided subtree. Without
 * any provider, readers get BlackIron.
 */
val LocalRoomProfileTheme = staticCompositionLocalOf<RoomLevel> { RoomLevel.BlackIron }
