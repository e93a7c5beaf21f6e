/*
 * Restyles the shared tab navigator for the wallet screen by adjusting the views the base adapter
 * builds. Titles get a minimum scale of 1.0 and the default typeface when selected. The underline
 * indicator gets a fixed width, rounded ends and a vertical offset.
 */
package com.minevo.mobile.ui.me.wallet.activity

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue

import com.qualerix.library_utils.DisplayUtils
import com.pelridor.xchat_core.bean.TabInfo

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import tabs.TabNavigatorAdapter
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView as ScaleTransitionPagerTitleView

class WalletTabAdapter internal constructor(
    list: List<TabInfo>
) : TabNavigatorAdapter(list) {

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = super.getTitleView(context, index)
        // This cast throws ClassCastException unless the base adapter builds
        // ScaleSelectedTitleView instances.
        val scaleTransitionTitleView = titleView as ScaleTransitionPagerTitleView
        scaleTransitionTitleView.setMinScale(1.0f)
        scaleTransitionTitleView.setSelectedTextTypeface(Typeface.DEFAULT)
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = super.getIndicator(context) as LinePagerIndicator
        indicator.setLineWidth(DisplayUtils.dip2px(context, 18F).toFloat())
        indicator.roundRadius = DisplayUtils.dip2px(context, 3F).toFloat()
        // The offset uses system display metrics rather than the context's; on a density 3.0
        // screen, 5dp gives 15px.
        indicator.yOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5f,
            Resources.getSystem().displayMetrics
        )
        return indicator
    }
}
