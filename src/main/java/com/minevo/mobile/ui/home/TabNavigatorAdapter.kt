/*
 * Adjusts the title views and line indicator created by BaseTabNavigatorAdapter instead of
 * building its own. Each override casts the base result to ScaleSelectedTitleView or
 * LinePagerIndicator, so the base must return those types or the cast throws.
 */
package com.minevo.mobile.ui.home

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import navigator.BaseTabNavigatorAdapter

import com.qualerix.library_utils.DisplayUtils
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabNavigatorAdapter(list: List<TabInfo>) :
    BaseTabNavigatorAdapter(list) {

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = super.getTitleView(context, index)
        val scaleTransitionTitleView = titleView as ScaleTransitionPagerTitleView
        // The unselected title shrinks to 85% of its selected size.
        scaleTransitionTitleView.setMinScale(0.85f)
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = super.getIndicator(context)
        val lineIndicator = indicator as LinePagerIndicator
        // Width and radius are converted with DisplayUtils from the given context; at density 3
        // that gives about 36 px and 15 px.
        lineIndicator.setLineWidth(DisplayUtils.dip2px(context, 12f).toFloat())
        lineIndicator.setRoundRadius(DisplayUtils.dip2px(context, 5f).toFloat())
        // Unlike the lines above, this offset uses the system display metrics: 5 dp becomes 15f at
        // density 3.
        lineIndicator.setYOffset(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem()
                    .displayMetrics
            )
        )
        // 2 is LinePagerIndicator.MODE_EXACTLY, so the line keeps the fixed width set above.
        lineIndicator.mode = 2
        return lineIndicator
    }
}
