/*
 * Supplies a pill-style tab strip to a MagicIndicator navigator. It uses a white
 * LinePagerIndicator and one RankTitleView per TabInfo entry, and title clicks forward their index
 * to the inherited onItemSelectListener.
 */
package app.tabs

import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.feature.rankinglist.widgets.RankTitleView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PillTabAdapter(listData: List<TabInfo>) :
    TabTitleAdapter(listData) {

    private val titles: List<TabInfo> = listData

    override fun getIndicator(context: Context?): PagerIndicator {
        val indicator = LinePagerIndicator(context)
        // A 28dp line with a radius of half its height has fully round ends, which gives the pill
        // shape.
        val height = ConvertUtils.dp2px(28f).toFloat()
        indicator.lineHeight = height
        indicator.roundRadius = height / 2
        indicator.setColors(Color.WHITE)
        return indicator
    }

    /**
     * The context may be null here and is passed unchanged to RankTitleView.
     */
    override fun getTitleView(context: Context?, index: Int): PagerTitleView {
        val pagerTitleView = RankTitleView(context, ConvertUtils.dp2px(90f))
        // titles[index] throws IndexOutOfBoundsException when index is not below the list size.
        pagerTitleView.setText(titles[index].name)
        pagerTitleView.setTextColor(Color.WHITE)
        pagerTitleView.setClipColor(ColorUtils.getColor(R.color.color_333333))
        pagerTitleView.setOnClickListener { onTabClick(index, it) }
        return pagerTitleView
    }

    /**
     * Only the index is forwarded, and nothing happens if no listener is set.
     */
    private fun onTabClick(index: Int, it: View) {
        onItemSelectListener?.onItemSelect(index)
    }
}
