/*
 * Builds the tab strip for the red package pager. Each title is a RankTitleView colored with
 * normalColor and selectColor, sized by textSize when that is positive, and reporting taps to
 * _roomRedPackageDelegate with its index. All titles have equal weight. A single line indicator
 * fills the navigator height minus 1dp at the top and bottom. navigatorHeight must be set before
 * the indicator is built, because at the default 0 the line height is negative.
 */
package redpackage

import android.content.Context
import androidx.core.content.ContextCompat
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.feature.rankinglist.widgets.RankTitleView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator as LineIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView

class RedPackageTitleAdapter(titleList: List<TabInfo>) : TabTitleAdapter(titleList) {
    var _roomRedPackageDelegate by weak<OnTabClickListener>()

    private var isStroke = false
    /**
     * These colors are resource ids, not ARGB values. They are resolved through
     * ContextCompat.getColor when the views are built.
     */
    private var normalColor: Int = R.color.color_999999
    private var selectColor: Int = R.color.color_white
    private var indicatorColor: Int = R.color.color_1A1A1A

    private var navigatorHeight = 0f

    fun setNavigatorHeight(navigatorHeight: Float) {
        this.navigatorHeight = navigatorHeight
    }

    fun setNormalColor(color: Int) {
        normalColor = color
    }

    fun setSelectColor(color: Int) {
        selectColor = color
    }

    fun setStroke(isStroke: Boolean) {
        this.isStroke = isStroke
    }

    override fun getCount(): Int = titleList?.size ?: 0

    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 1f
    }

    override fun getIndicator(context: Context): PagerIndicator {
        val indicator = LineIndicator(context)
        val height = Dimens.dpToPx(1)
        // For example, with navigatorHeight at 40px and 1dp equal to 3px, the line is 34px tall,
        // offset by 3px, with a radius of 17px, which gives a pill-shaped bar.
        val lineHeight = navigatorHeight - height * 2
        indicator.lineHeight = lineHeight
        val screenWidth = Dimens.screenWidth
        // each tab's indicator spans an equal share of the width left after the side margins
        indicator.lineWidth =
            (screenWidth - context.resources.getDimension(R.dimen.dp_20) * 2) / titleList.size
        indicator.mode = 2
        indicator.setRoundRadius(lineHeight / 2)
        indicator.setYOffset(height.toFloat())
        indicator.setColors(ContextCompat.getColor(context, indicatorColor))
        return indicator
    }

    override fun getSelectColorId(): Int = super.getSelectColorId()

    override fun getTitleView(context: Context, index: Int): PagerTitleView {
        val titleView = RankTitleView(context)
        // index comes from the navigator and must lie within titleList, or the lookup throws.
        titleView.text = titleList[index].name

        titleView.setTextColor(ContextCompat.getColor(context, normalColor))
        titleView.setClipColor(ContextCompat.getColor(context, selectColor))
        // A zero or negative textSize leaves RankTitleView's own text size in place.
        if (textSize > 0) {
            titleView.textSize = textSize.toFloat()
        }
        // This handler only forwards the index. While _roomRedPackageDelegate is null, a tap does
        // nothing here.
        titleView.setOnClickListener {
            _roomRedPackageDelegate?.onTabSelected(index)
        }
        return titleView
    }
}
