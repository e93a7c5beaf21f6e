/*
 * An image view that shows a wealth-level icon, looked up by resource name in mipmap. It becomes
 * visible on every setWealthLevel call.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class WealthLevelView(context: Context, attrs: AttributeSet?) :
        AppCompatImageView(context, attrs) {

    fun setWealthLevel(wealthLevel: Int) {
        // Any level above 100 uses lv100; level 37 looks up lv37. getIdentifier returns 0 when no
        // resource has that name.
        this.setImageResource(if (wealthLevel > 100) resources.getIdentifier("lv100", "mipmap", context.packageName) else resources.getIdentifier("lv${wealthLevel}", "mipmap", context.packageName))
        visibility = View.VISIBLE
    }
}
