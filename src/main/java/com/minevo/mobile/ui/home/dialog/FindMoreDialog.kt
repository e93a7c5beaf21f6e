/*
 * Shows a bottom-anchored dialog that lists countries grouped by continent and reports the picked
 * country through onCountrySelected. newInstance stores the current selection in the arguments,
 * and initView hands it to MoreCountryAdapter, attaches that adapter to binding.c and starts
 * loadCountryList. The network result fills tabs and the adapter in the same order, one tab per
 * map entry, and setupIndicator then builds the title strip over them. The request subscription
 * lives in disposables, which onDestroy disposes.
 */
package com.minevo.mobile.ui.home.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.erban.databinding.DialogHomeCountryMoreBinding
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.ui.home.adapter.MoreCountryAdapter
import com.minevo.mobile.ui.widget.magicindicator.MagicIndicatorHelper
import navigator.TabNavigatorAdapter
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/*
 * 全部国家
 *
 */
class FindMoreDialog : BaseStatusDialogFragment() {

    private lateinit var binding: DialogHomeCountryMoreBinding

    //适配器
    private var adapter: MoreCountryAdapter? = null

    /**
     * Receives the tapped country, and receives null on every dismissal, so a selection is
     * followed by a second call with null.
     */
    var onCountrySelected: ((CountryInfo?) -> Unit)? = null

    /**
     * Titles kept index-aligned with the pages added to the adapter; setupIndicator reads the list
     * only after loading finishes.
     */
    val tabs: MutableList<TabInfo> = mutableListOf()

    private val disposables = CompositeDisposable()

    override fun createContentView(): View {
        binding = DialogHomeCountryMoreBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.run {
            // Full width and a fixed 350 dp height; the window background is cleared so only the
            // inflated layout is drawn.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dpToPx(350))
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        adapter = MoreCountryAdapter().also {
            // Arguments are absent when the dialog was not built through newInstance, and then no
            // country is preselected.
            arguments?.let { args ->
                it.setSelectedCountry(args.getSerializable(KEY_COUNTRY_INFO) as CountryInfo?)
            }
            // A tap forwards the country and then dismisses, which runs onDismiss.
            it.setOnCountrySelected { country ->
                onCountrySelected?.invoke(country)
                dismiss()
            }
            binding.c.adapter = it
        }
        loadCountryList()
    }

    fun loadCountryList() {
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        RxNet.get().serverApi.getCountryList(uid = uid).observeOnMainThread({
            // Each key picks a continent title ("1" Asia through "5" Oceania); any other key gives
            // an empty title, but its countries are still added, so tab and page counts stay
            // equal. A response with keys "1" and "4" yields tabs Asia and Europe and two pages.
            it.data?.forEach { entry ->
                tabs.add(
                    TabInfo(
                        when (entry.key) {
                            "1" -> requireContext().getString(R.string.s_1400_asia)
                            "2" -> requireContext().getString(R.string.s_1400_africa)
                            "3" -> requireContext().getString(R.string.s_1400_americas)
                            "4" -> requireContext().getString(R.string.s_1400_europe)
                            "5" -> requireContext().getString(R.string.s_1400_oceania)
                            else -> ""
                        }
                    )
                )
                adapter?.addData(entry.value)
            }
            // Built after every entry is added, so the navigator sees the final tab count.
            setupIndicator()
        }, {
            // On failure only the error message is toasted, and no tabs or indicator are set up.
            ToastUtils.showShort(it.message.toString())
        }).addTo(disposables)
    }


    private fun setupIndicator() {
        val adapter = TabAdapter(tabs)
        adapter.setIndicatorStartColor(R.color.color_8837FF)
        adapter.setIndicatorEndColor(R.color.color_8837FF)
        adapter.setTextSize(13)
        // Tapping the title at index i selects item i on binding.c.
        adapter.setOnItemSelectListener {
            binding.c.currentItem = it
        }
        val navigator = CommonNavigator(context)
        navigator.adapter = adapter
        binding.b.setNavigator(navigator)
        navigator.titleContainer.run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A divider that draws nothing but reports a 12 dp width, spacing the titles 12 dp
            // apart.
            dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return DisplayUtils.dip2px(this@FindMoreDialog.context, 12f)
                }
            }
        }
        // Links the indicator to binding.c so that paging there also moves the selected tab.
        MagicIndicatorHelper.bind(binding.b, binding.c)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a pending request, so its callbacks cannot touch the binding after the
        // dialog is destroyed.
        disposables.dispose()
        disposables.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCountrySelected?.invoke(null)
    }

    class TabAdapter(list: MutableList<TabInfo>) : TabNavigatorAdapter(list) {

        override fun getIndicator(context: Context): IPagerIndicator {
            // Relies on the base adapter returning a LinePagerIndicator; any other type makes this
            // cast throw ClassCastException.
            return (super.getIndicator(context) as LinePagerIndicator).apply {
                lineWidth = DisplayUtils.dip2px(context, 12f)
                lineHeight = DisplayUtils.dip2px(context, 5f)
                roundRadius = DisplayUtils.dip2px(context, 5f)
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = super.getTitleView(context, index)
            setNormalColorId(R.color.color_ff787878)
            setSelectColorId(R.color.color_333333)
            return titleView
        }

    }


    companion object {

        @JvmStatic
        fun newInstance(mSelectCountryInfo: CountryInfo?): FindMoreDialog {
            val dialog = FindMoreDialog()
            val args = Bundle()
            // Written under the same key that initView reads back, so the preselected country, or
            // null, reaches the adapter.
            args.putSerializable(getArgumentKey(), mSelectCountryInfo)
            dialog.arguments = args
            return dialog
        }

        private var KEY_COUNTRY_INFO = "CountryInfo"

        fun getArgumentKey(): String {
            return KEY_COUNTRY_INFO
        }

        private var KEY_HOT_LIST = "HOT_LIST"
    }
}
