/*
 * Supplies the views that a MagicIndicator navigator draws for a tab strip: an underline-style
 * LinePagerIndicator in color_9C692D, and one ScaleSelectedTitleView per TabInfo entry, labelled
 * with its name. Tapping a title reports its index to the inherited onItemSelectListener, if one
 * is set.
 */
package app.tabs

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.xchat_core.bean.TabInfo
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import androidx.core.content.ContextCompat

class LineTabAdapter(listData: List<TabInfo>) :
    TabTitleAdapter(listData) {

    /**
     * getTitleView indexes this list directly, so any index that is not below its size throws
     * IndexOutOfBoundsException.
     */
    private val titles: List<TabInfo> = listData

    override fun getIndicator(context: Context): PagerIndicator {
        val indicator = LinePagerIndicator(context).apply {
            mode = 2
            // Values are converted from dp to pixels for the device. A 4dp-high line with a 2dp
            // radius has fully rounded ends, and the line is 16dp wide.
            lineHeight = ConvertUtils.dp2px(4f).toFloat()
            roundRadius = ConvertUtils.dp2px(2f).toFloat()
            lineWidth = ConvertUtils.dp2px(16f).toFloat()
            setColors(ContextCompat.getColor(context, R.color.color_9C692D))
            mode = 2
        }
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): PagerTitleView {
        val pagerTitleView = ScaleSelectedTitleView(context).apply {
            // Unselected titles are white_alpha_60, and the selected title uses color_9C692D, the
            // same colour as the indicator.
            normalColor = ContextCompat.getColor(context, R.color.white_alpha_60)
            selectedColor = ContextCompat.getColor(context, R.color.color_9C692D)
            text = titles[index].name
            textSize = 14f
            setOnClickListener {
                onTabClick(index, it)
            }
        }
        return pagerTitleView
    }

    /**
     * The clicked view is ignored, and only the index is passed on.
     */
    private fun onTabClick(index: Int, it: View) {
        onItemSelectListener?.onItemSelect(index)
    }
}
