/*
 * Supplies a tab strip to a MagicIndicator CommonNavigator: one coloured title per string in
 * tabItems and a gradient underline indicator. The navigator asks getCount for the number of tabs,
 * getTitleView for each index and getIndicator for the underline. A tap on a title goes through
 * onTabClick to the onTabSelected callback with that title's index. Switching the page is left to
 * the caller, since the adapter keeps no selection state.
 */
package app.bill.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.magicindicator.TabIndicatorView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView as TitleTextView

class TabAdapter(private val tabItems: List<String>, private val onTabSelected: (position: Int) -> Unit) : NavigatorAdapter() {
    override fun getCount(): Int = tabItems.size

    /**
     * Sizes are given in dp and converted to pixels with the system display metrics, not the
     * passed context's. The underline is 18 dp wide and 5 dp high, with a 3 dp corner radius and a
     * 10 dp y offset.
     */
    override fun getIndicator(context: Context?): PagerIndicator {
        val indicator = TabIndicatorView(context)
        indicator.lineHeight =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics)
        indicator.roundRadius =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().displayMetrics)
        indicator.lineWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics)
        // The line is filled with a gradient running from the accent start colour to the accent
        // end colour.
        indicator.setGradualChangeColors(
            ColorUtils.getColor(R.color.common_accent_start_color),
            ColorUtils.getColor(R.color.common_accent_end_color)
        )
        indicator.yOffset =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics)
        indicator.mode = 1
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): PagerTitleView {
        val titleView = TitleTextView(context)
        // index comes from the navigator and lies within 0 until getCount().
        titleView.text = tabItems[index]
        titleView.normalColor = ColorUtils.getColor(R.color.color_777777)
        // Unselected titles are grey and the selected one is black. ColorTransitionPagerTitleView
        // blends between the two as the pager scrolls.
        titleView.selectedColor = Color.BLACK
        titleView.setOnClickListener {
            onTabClick(index, it)
        }
        return titleView
    }

    /**
     * Forwards the tapped index unchanged. The adapter does not mark the tab selected itself.
     */
    private fun onTabClick(index: Int, view: View) {
        onTabSelected(index)
    }
}
