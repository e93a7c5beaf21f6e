/*
 * Maps level numbers to image resource ids: experience levels become mipmap resources found by
 * name, and VIP ids become fixed badge drawables.
 */
package com.minevo.mobile.utils

import android.content.Context
import com.minevo.mobile.R

object LevelUtils {
    fun getResLevel(context: Context, experLevel: Int, isCharm: Boolean = true): Int {
        var level = experLevel
        // Levels above 100 are clamped, so 150 looks up "ml100"; there is no lower bound.
        if (level > 100) {
            level = 100
        }
        val resName: String
        if (isCharm) {
            resName = "ml$level"
        } else {
            resName = "lv$level"
        }
        // getIdentifier returns 0 when no resource has that name.
        return context.resources.getIdentifier(resName, "mipmap", context.packageName)
    }


    fun getVipLevelDrawable(vipId: Int): Int {
        // Only ids 2 to 7 get their own badge; any other id, such as 0 or 8, falls back to level
        // 1.
        return when (vipId) {
            2 -> R.drawable.ic_vip_badge_level2
            3 -> R.drawable.ic_vip_badge_level3
            4 -> R.drawable.ic_vip_badge_level4
            5 -> R.drawable.ic_vip_badge_level5
            6 -> R.drawable.ic_vip_badge_level6
            7 -> R.drawable.ic_vip_badge_level7
            else -> R.drawable.ic_vip_badge_level1
        }
    }
}
