/*
 * Pairs each VIP level with a fixed wave color and badge drawable, one singleton object per level,
 * all built on an open base class whose defaults are white and a badge id of 0.
 */
package com.minevo.mobile.utils

import android.graphics.Color
import com.minevo.mobile.R

open class WaveColor(val color: Int = Color.WHITE, val levelBadge: Int = 0) {

    object WaveDefault : WaveColor()

    object WaveVip1 : WaveColor(Color.parseColor("#00DA57"), R.drawable.ic_vip_badge_level1_rounded)
    object WaveVip2 : WaveColor(Color.parseColor("#FF0865"), R.drawable.ic_vip_badge_level2_rounded)
    object WaveVip3 : WaveColor(Color.parseColor("#01A1FF"), R.drawable.ic_vip_badge_level3_rounded)
    object WaveVip4 : WaveColor(Color.parseColor("#B054FF"), R.drawable.ic_vip_badge_level4_rounded)
    object WaveVip5 : WaveColor(Color.parseColor("#FFBB00"), R.drawable.ic_vip_badge_level5_rounded)
    /**
     * Levels 5 to 7 share one color and differ only in their badge.
     */
    object WaveVip6 : WaveColor(Color.parseColor("#FFBB00"), R.drawable.ic_vip_badge_level6)
    object WaveVip7 : WaveColor(Color.parseColor("#FFBB00"), R.drawable.ic_vip_badge_level7)
}
