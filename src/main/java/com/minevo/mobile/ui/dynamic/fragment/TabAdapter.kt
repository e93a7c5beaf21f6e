/*
 * Adjusts the line indicator and title views produced by TabIndicatorAdapter, giving a 10dp-wide
 * rounded line offset by 5dp and titles at size 15 with a minimum scale of 1. Both overrides cast
 * the base result and throw ClassCastException if it returns another type.
 */
package com.minevo.mobile.ui.dynamic.fragment

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.xchat_core.bean.TabInfo
import floatingbanner.ScaleTransitionTitleView
import navigation.TabIndicatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabAdapter internal constructor(tabs: List<TabInfo>) : TabIndicatorAdapter(tabs) {
    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = super.getIndicator(context) as LinePagerIndicator
        indicator.setLineWidth(DisplayUtils.dip2px(context, 10f))
        indicator.setRoundRadius(DisplayUtils.dip2px(context, 5f))
        // Converts with the system display metrics rather than the passed context, so 5dp at
        // density 3 gives 15f pixels.
        indicator.setYOffset(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics))
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val titleView = super.getTitleView(context, index) as ScaleTransitionTitleView
        titleView.setMinScale(1f)
        titleView.setTextSize(15f)
        return titleView
    }
}
