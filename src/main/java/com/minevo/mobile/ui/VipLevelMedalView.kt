/*
 * An image view that maps a VIP level to a medal drawable and can optionally cap its displayed
 * size.
 */
package com.minevo.mobile.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.minevo.mobile.R

/**
 * 会员等级-勋章
 */
@Deprecated(message = "being use level-list.xml replace of it")
class VipLevelMedalView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    fun setVipLevel(vipLevel: Int, size: Pair<Int, Int>? = null) {
        when (vipLevel) {
            1 -> setImageResource(R.drawable.ic_vip_level1)
            2 -> setImageResource(R.drawable.ic_vip_level2)
            3 -> setImageResource(R.drawable.ic_vip_level3)
            4 -> setImageResource(R.drawable.ic_vip_level4)
            // Levels 5 and 6 share one medal. Any other value, such as 0 or 7, clears the image.
            5, 6 -> setImageResource(R.drawable.ic_vip_level5)
            else -> setImageDrawable(null)
        }
        // A null size leaves the earlier max width and height unchanged. The pair's first value is
        // the width, the second the height.
        size?.let {
            maxWidth = it.first
            maxHeight = it.second
        }
    }
}
