/*
 * An ID label styled by VIP level. A positive level sets a level background drawable and white
 * text. Any other level only switches the text to black.
 */
package com.minevo.mobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.minevo.mobile.R

/**
 * VIP2专属文字：按VIP等级设置背景与文字颜色
 */
class Vip2ExclusiveTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Levels 0 and 1, and any value outside 0..6, use the vip_1 drawable; level 6 reuses vip_5.
     */
    private fun getVipBackground(vipId: Int): Int {
        return when (vipId) {
            0 -> R.drawable.bg_user_info_id_vip_1
            1 -> R.drawable.bg_user_info_id_vip_1
            2 -> R.drawable.bg_user_info_id_vip_2
            3 -> R.drawable.bg_user_info_id_vip_3
            4 -> R.drawable.bg_user_info_id_vip_4
            5 -> R.drawable.bg_user_info_id_vip_5
            6 -> R.drawable.bg_user_info_id_vip_5
            else -> R.drawable.bg_user_info_id_vip_1
        }
    }


    fun bindVipId(
            vipLevel: Int, id: String) {
        if (vipLevel > 0) {
            setBackgroundResource(getVipBackground(vipLevel))
            setTextColor(Color.WHITE)
        } else {
            setTextColor(Color.BLACK)
        }
        // The text is always "ID:" plus the id; for example, id 123 shows ID:123.
        text = "ID:$id"
    }

}
