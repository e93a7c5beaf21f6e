/*
 * Shows a bottom-anchored dialog that loads countries grouped by region code and gives each group
 * a tab title and a pager page. It reports the country the user taps through onCountrySelected.
 * initViews sizes the window and creates the pager adapter, seeded with the country passed in the
 * arguments. It then starts loadCountryList, and the tab indicator is built only once that request
 * succeeds. The request is held in disposables and cancelled in onDestroy.
 */
package com.minevo.mobile.feature.home.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.DialogHomeCountryMoreBinding
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.feature.home.adapter.MoreCountryAdapter
import com.minevo.mobile.feature.widget.ScaleSelectedTitleView
import com.minevo.mobile.feature.widget.magicindicator.ViewPagerIndicatorHelper
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.tabs.TabInfoAdapter

class FindMoreDialog : BaseStatusDialogFragment() {
    private lateinit var _binding: DialogHomeCountryMoreBinding
    /**
     * Receives the tapped country, and also null from onDismiss, so a tap leads to two calls:
     * first the country, then null.
     */
    var onCountrySelected: ((CountryInfo?) -> Unit)? = null
    private var adapter: MoreCountryAdapter? = null

    /**
     * Filled in the same loop and order as the groups handed to adapter.addData, so the title at
     * index i names the i-th group added; it is never cleared.
     */
    val tabs = mutableListOf<TabInfo>()
    /**
     * Holds the country-list subscription so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    /**
     * 设置tab选择器
     */
    private fun setupMagicIndicator() {
        val titleAdapter = object : TabInfoAdapter(tabs) {
            override fun getIndicator(context: Context): IPagerIndicator {
                // The cast expects the base adapter to return a LinePagerIndicator; any other type
                // throws ClassCastException here.
                val indicator: LinePagerIndicator = super.getIndicator(context) as LinePagerIndicator
                indicator.setLineWidth(ConvertUtils.dp2px(12f).toFloat())
                indicator.setLineHeight(ConvertUtils.dp2px(5f).toFloat())
                indicator.setRoundRadius(ConvertUtils.dp2px(5f).toFloat())
                // Converted with the system display metrics, so at density 3 the 5dp offset
                // becomes 15px.
                indicator.setYOffset(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        Resources.getSystem().getDisplayMetrics()
                    )
                )
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = super.getTitleView(context, index)
                setNormalColorId(R.color.color_ff787878)
                setSelectColorId(R.color.color_333333)
                if (titleView is ScaleSelectedTitleView) {
                    titleView.setSelectedTextTypeface(Typeface.DEFAULT)
                }
                return titleView
            }
        }
        titleAdapter.setIndicatorStartColor(R.color.color_8837FF)
        titleAdapter.setIndicatorEndColor(R.color.color_8837FF)
        titleAdapter.setTextSize(18)
        // Tapping a title moves the pager to the page with the same index.
        titleAdapter.setOnItemSelectListener { index -> selectPage(index) }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdapter(titleAdapter)
        _binding.countryTypeIndicator.navigator = commonNavigator
        val titleContainer: LinearLayout = commonNavigator.getTitleContainer()
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The drawable has no colour and only reports a 12dp width, so with SHOW_DIVIDER_MIDDLE it
        // acts as empty spacing between titles but not at the edges.
        titleContainer.dividerDrawable = object: ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return ConvertUtils.dp2px(12f)
            }
        }
        // Links the indicator to the pager so that swiping pages also moves the selected tab.
        ViewPagerIndicatorHelper.bind(_binding.countryTypeIndicator, _binding.morePager)
    }

    /**
     * Each map entry adds one tab and one page, in map order. Keys "1" to "5" get continent names;
     * any other key gets an empty title, but its countries are still added. setupMagicIndicator
     * runs even when data is null, giving an empty indicator. On error only a toast appears.
     * Calling this twice appends a second set of tabs and pages.
     */
    fun loadCountryList() {
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        RxNet.get()
            .serverApi
            .getCountryList(uid = uid)
            .observeOnMainThread(
                { it ->
                    it.data?.let { map ->
                        map.entries.forEach { (key, value) ->
                            val typeName = when (key) {
                                "1" -> requireContext().getString(R.string.s_1400_asia)
                                "2" -> requireContext().getString(R.string.s_1400_africa)
                                "3" -> requireContext().getString(R.string.s_1400_americas)
                                "4" -> requireContext().getString(R.string.s_1400_europe)
                                "5" -> requireContext().getString(R.string.s_1400_oceania)
                                else -> ""
                            }
                            tabs.add(TabInfo(typeName))
                            // If the adapter is not yet created, the tab is added but its
                            // countries are dropped, which breaks the index match with the pages.
                            this.adapter?.addData(value)
                        }
                    }
                    setupMagicIndicator()
                },
                { it ->
                    ToastUtils.showShort(it.message.toString());
                }
            )
            .addTo(disposables)
    }

    /**
     * select item
     */
    private fun selectPage(index: Int) {
        _binding.morePager.setCurrentItem(index)
    }

    override fun createContentView(): View {
        _binding = DialogHomeCountryMoreBinding.inflate(layoutInflater, null, false)
        return _binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            // Full screen width and a fixed height of 315dp.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, Dimens.dpToPx(315))//设置宽高
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background
            // shows.
            setBackgroundDrawable(ColorDrawable(0))
        }
        _binding.morePager.apply {
            adapter = MoreCountryAdapter().also {
                this@FindMoreDialog.adapter = it
                // Arguments come from newInstance and may hold a null country, meaning nothing is
                // preselected.
                arguments?.run {
                    it.setSelectedCountry(getSerializable(ARG_COUNTRY_INFO) as CountryInfo?)
                }
                it.setOnCountrySelected { country ->
                    onCountrySelected?.invoke(country)
                    // dismiss triggers onDismiss, which calls onCountrySelected a second time with
                    // null.
                    dismiss()
                }
            }
        }
        // Runs after the adapter is assigned, because the success handler adds pages through
        // this.adapter.
        loadCountryList()
    }

    companion object {
        private var HOT_LIST_KEY = "HOT_LIST"

        private var ARG_COUNTRY_INFO = "CountryInfo"

        @JvmStatic
        fun newInstance(mSelectCountryInfo: CountryInfo?): FindMoreDialog {
            return FindMoreDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(getArgKey(), mSelectCountryInfo)
                }
            }
        }

        /**
         * Returns the same key that initViews reads with getSerializable.
         */
        fun getArgKey(): String {
            return ARG_COUNTRY_INFO
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by a tap outside the dialog or after a selection, so
        // callers get null whenever the dialog closes.
        onCountrySelected?.invoke(null)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending request so its handlers do not touch the binding after the fragment is
        // gone.
        disposables.dispose()
        disposables.clear()
    }
}
