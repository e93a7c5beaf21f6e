/*
 * Image view that shows one of seven medal drawables for a VIP level and can optionally cap how
 * large the image is drawn.
 */
package com.minevo.mobile.feature.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.minevo.mobile.R

@Deprecated("being use level-list.xml replace of it")
class VipLevelMedalView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {
    fun showLevel(vipLevel: Int, size:Pair<Int,Int>?=null) {
        // Levels 1 through 7 each map to their own drawable, and any other value, such as 0 or 8,
        // clears the image instead of leaving the previous medal visible.
        when (vipLevel) {
            1 -> setImageResource(R.drawable.ic_vip_level1)
            2 -> setImageResource(R.drawable.ic_vip_level2)
            3 -> setImageResource(R.drawable.ic_vip_level3)
            4 -> setImageResource(R.drawable.ic_vip_level4)
            5 -> setImageResource(R.drawable.ic_vip_level5)
            6 -> setImageResource(R.drawable.ic_vip_level6)
            7 -> setImageResource(R.drawable.ic_vip_level7)
            else -> setImageDrawable(null)
        }
        // A null size leaves the existing max bounds unchanged; otherwise first becomes maxWidth
        // and second becomes maxHeight, in pixels.
        size?.let {
            this.maxWidth = it.first
            this.maxHeight = it.second
        }
    }
}
