/*
 * Supplies a pager indicator's tab strip with one title view per TabInfo entry and a rounded line
 * indicator under the selected tab. The two color fields hold resource ids that are only turned
 * into colors when getIndicator builds the line, so the setters must run before the indicator is
 * requested to have any effect.
 */
package app.tabs

import android.content.Context
import android.graphics.Typeface
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * <p> tab Adapter<p>
 */
open class TabInfoAdapter(titleList: List<TabInfo>?) : TabTitleAdapter(titleList) {
    /**
     * These are color resource ids, not color values; the line is drawn as a gradient from this
     * start color to the end color below.
     */
    private var indicatorStartColor = R.color.color_ffbb68ff
    private var indicatorEndColor = R.color.yy_theme

    /**
     * A null title list gives zero tabs instead of failing.
     */
    override fun getCount(): Int {
        return titleList?.size ?: 0
    }

    override fun getIndicator(context: Context): PagerIndicator? {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.mode = 2
        // Sizes are given in dp and converted to pixels: a 30 dp wide, 4.5 dp tall line with a 1.8
        // dp corner radius.
        linePagerIndicator.lineHeight = ConvertUtils.dp2px(4.5f).toFloat()
        linePagerIndicator.roundRadius = ConvertUtils.dp2px(1.8f).toFloat()
        linePagerIndicator.lineWidth = ConvertUtils.dp2px(30f).toFloat()
        linePagerIndicator.setColors(
            ContextCompat.getColor(context, indicatorStartColor),
            ContextCompat.getColor(context, indicatorEndColor)
        )
        val indicatorParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The indicator fills its parent, so this 10 dp bottom margin is what lifts the line above
        // the bottom edge.
        indicatorParams.bottomMargin = ConvertUtils.dp2px(10f)
        linePagerIndicator.layoutParams = indicatorParams
        return linePagerIndicator
    }

    /**
     * Each call builds a new view for index, takes its text from that entry's name, and sends the
     * index to the select listener on tap if a listener is set.
     */
    override fun getTitleView(context: Context, index: Int): PagerTitleView {
        val scaleSelectedTitleView = ScaleSelectedTitleView(context)
        scaleSelectedTitleView.setNormalColor(ContextCompat.getColor(context, getNormalColorId()))
        scaleSelectedTitleView.setSelectedColor(ContextCompat.getColor(context, getSelectColorId()))
        scaleSelectedTitleView.setSelectedTextTypeface(Typeface.DEFAULT_BOLD)
        scaleSelectedTitleView.setMinScale(1f)
        scaleSelectedTitleView.setTextSize(getTextSize().toFloat())
        scaleSelectedTitleView.text = titleList[index].name
        scaleSelectedTitleView.setOnClickListener {
            onItemSelectListener?.onItemSelect(index)
        }
        return scaleSelectedTitleView
    }

    /**
     * This takes a color resource id, and only indicators built after the call use it.
     */
    fun setIndicatorEndColor(endColor: Int) {
        indicatorEndColor = endColor
    }

    fun setIndicatorStartColor(startColor: Int) {
        indicatorStartColor = startColor
    }
}
