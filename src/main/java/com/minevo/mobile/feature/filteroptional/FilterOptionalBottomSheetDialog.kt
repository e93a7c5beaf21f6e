/*
 * Shows a full-screen bottom sheet where the user picks a gender filter and a country, writing
 * both into a FilterOptionalUIModel. onCreate inflates the layout, sets the sheet's peek height
 * and wires the gender radio group. It then loads the country list, filters it by the model's
 * countryType and passes it to updateData. updateData sorts and indexes the countries through
 * setCountryIndexList, which fills countryList, and feeds the same rows to the adapter, the
 * IndexBar and the title decorations. Tapping a country reports the model to the delegate and
 * dismisses.
 */
package com.minevo.mobile.feature.filteroptional

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.DialogSheetBottomFilterOptionalBinding
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.indexbar.IndexBar
import com.minevo.mobile.ui.filteroptional.DividerItemDecoration
import com.minevo.mobile.utils.eachViewGroup
import com.minevo.mobile.utils.getColor
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.weak
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import decoration.TitleItemDecoration
import pinyin.Pinyin
import rtldecoration.RtlTitleItemDecoration

open class FilterOptionalBottomSheetDialog(context: Context, uiModel: FilterOptionalUIModel) :
    BottomSheetDialog(context, R.style.FilterOptionalBottomSheetDialog) {

    companion object {
        fun newInstance(requireContext: Context, uiModel: FilterOptionalUIModel): FilterOptionalBottomSheetDialog {
            return FilterOptionalBottomSheetDialog(requireContext, uiModel)
        }
    }

    /**
     * Set in onCreate; the lazy mIndexBar and mRecyclerView below read it, so they must not be
     * touched before onCreate runs.
     */
    lateinit var binding: DialogSheetBottomFilterOptionalBinding
    private val mIndexBar: IndexBar by lazy { binding.indexBar }
    private val mRecyclerView: RecyclerView by lazy { binding.recyclerView }
    private lateinit var mManager: LinearLayoutManager
    private var selectCountryAdapter: SelectCountryAdapter? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Index rows, one per country in sorted order, shared by the IndexBar and the title
     * decoration; setCountryIndexList only appends to it.
     */
    private val countryList: MutableList<CountryIndexBean> = ArrayList()

    var delegate by weak<FilterOptionalBottomSheetDialogDelegate>()
    /**
     * Mutated in place by the radio group and by a country tap; resetButtonPressed swaps in a
     * fresh instance instead.
     */
    var uiModel = uiModel

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSheetBottomFilterOptionalBinding.inflate(layoutInflater)

        setContentView(binding.root)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // findViewById returns null when the container id is absent, and then the hideable and
        // peek height settings are skipped.
        val fb =  this.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        fb?.let {
            BottomSheetBehavior.from(fb).setHideable(false)
            // Peek height is the dimension resource plus the navigation bar height, or plus 0 with
            // no owner activity; e.g. 400 px plus a 126 px bar gives 526 px.
            BottomSheetBehavior.from(fb).setPeekHeight(
                context.resources.getDimension(R.dimen.dialog_filter_optional).toInt()
                        + (ownerActivity?.let { activity -> ImmersionBar.getNavigationBarHeight(activity) } ?: 0)
            )
        }

        binding.constraintLayout.visibility = if (!uiModel.enableGenderFilterFeature) View.GONE else View.VISIBLE

        binding.run {
            thirdTextView.setOnClickListener {
                resetButtonPressed()
            }

            // Tags each child by position with the GenderType constant of the same ordinal, so the
            // buttons must be laid out in enum order; the one matching the model's current gender
            // is pre-checked.
            sexRadioGroup.eachViewGroup(sexRadioGroup) { i, view ->
                (view as? AppCompatRadioButton)?.tag = GenderType.values()[i]
                if (uiModel.currentGenderType == view.tag) {
                    view.isChecked = true
                }
            }
        }

        window?.setNavigationBarColor(Color.WHITE)

        // Reads back the tag set above, so every checked button must carry a GenderType tag; the
        // model changes at once, with no delegate call.
        binding.sexRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val tag = group.findViewById<RadioButton>(checkedId)!!.tag as GenderType
            uiModel.currentGenderType = tag
        }

        selectCountryAdapter = SelectCountryAdapter()
        mManager = LinearLayoutManager(context)
        mRecyclerView.layoutManager = mManager
        selectCountryAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CountryInfo
            selectedItem(item)
        }

        binding.recyclerView.setNestedScrollingEnabled(true)
        binding.recyclerView.setHasFixedSize(true)

        // Starts from the full service list; a countryType other than the two Middle East cases
        // keeps every country.
        var shownCountryList: MutableList<CountryInfo> = CountryService.getCountryList().toMutableList()

        when (uiModel.countryType) {
            CountryType.MiddleEast -> {
                shownCountryList = shownCountryList.filter {
                    UserInfoUtils.userIsMiddleEast(it.countryShort)
                }.toMutableList()
            }
            CountryType.NotMiddleEast -> {
                shownCountryList = shownCountryList.filter {
                    !UserInfoUtils.userIsMiddleEast(it.countryShort)
                }.toMutableList()
            }
            else -> {}
        }

        updateData(shownCountryList)
    }

    private fun resetButtonPressed() {
        // Gender back to All and no country; the dismiss that follows does not report to the
        // delegate, so a caller sees the reset only by reading uiModel.
        val uiModelFresh = FilterOptionalUIModel.init(GenderType.All, null)
        this.uiModel = uiModelFresh
        this.dismiss()
    }

    private fun selectedItem(item: CountryInfo) {

        item.run {
            // The model is filled before the delegate call so the listener receives the tapped
            // country's icon, abbreviation and full info.
            uiModel.countryIconDrawable = countryIcon
            uiModel.countryAbbr = countryShort
            uiModel.countryRegionInfo = this
        }

        delegate?.filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel)
        dismiss()
    }

    //设置城市list,依靠indexBar的筛选原理
    private fun setCountryIndexList(list: MutableList<CountryInfo>, i: Int) {
        // 根据中文字段設置拼音
        if (i == 1) {
            // Chinese mode builds the sort key from the Chinese name, one pinyin conversion per
            // character, upper-cased with the root locale so the key does not depend on the device
            // locale.
            for (k in list.indices) {
                val stringBuilder = StringBuilder()
                val chars = list[k].countryNameCn.toCharArray()
                for (c in chars) {
                    stringBuilder.append(Pinyin.toPinyin(c).uppercase(Locale.ROOT))
                }
                list[k].pinYin = stringBuilder.toString()
            }
            if (list.size > 1) {
                list.sortBy { it.pinYin }
            }
        }

        // 根據 english country name 設置字段
        if (i == 0 || i == 2) {
            // Arabic and English modes both key on the English name, so an Arabic list is still
            // ordered by English spelling.
            for (k in list.indices) {
                val stringBuilder = StringBuilder()
                val chars = list[k].countryName.toCharArray()
                for (c in chars) {
                    stringBuilder.append(Pinyin.toPinyin(c).uppercase(Locale.ROOT))
                }
                list[k].pinYin = stringBuilder.toString()
            }
            if (list.size > 1) {
                list.sortBy { it.pinYin }
            }
        }

        var bean: CountryIndexBean
        // Rows are appended in list's sorted order, with the shown name chosen by i; an i outside
        // 0 to 2 yields beans with no city set.
        for (k in list.indices) {
            bean = CountryIndexBean()
            when (i) {
                0 -> {//ar
                    bean.setCity(list[k].countryNameAr)
                }
                1 -> {//zh
                    bean.setCity(list[k].countryNameCn)
                }
                2 -> {//en
                    bean.setCity(list[k].countryName)
                }
            }
            countryList.add(bean)
        }
        // countryList rows are built from list after the sorts above have ordered it.
        for (k in countryList.indices) {
            LogUtil.d("countryList", countryList[k].getCity())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateData(list: MutableList<CountryInfo>) {

        // An empty list leaves the adapter unattached and installs no index bar or decorations.
        if (list.isNotEmpty()) {
            val lang = Locale.getDefault()
            // RTL is tested first, so an RTL layout uses Arabic names even when the language is
            // zh; zh gets Chinese names and every other language English.
            if (RtlUtils.isRtl()) {
                setCountryIndexList(list, 0)
            } else if ("zh" == lang.language) {
                setCountryIndexList(list, 1)
            } else {
                setCountryIndexList(list, 2)
            }
            // The adapter gets the same list object that setCountryIndexList just sorted, keeping
            // adapter positions aligned with countryList.
            selectCountryAdapter?.addData(list)
            mRecyclerView.adapter = selectCountryAdapter
            selectCountryAdapter?.notifyDataSetChanged()
            // The index bar scrolls through mManager, takes its letters from countryList and shows
            // the pressed letter in firstTextView.
            mIndexBar.setPressedShowTextView(binding.firstTextView)
                .setShowPressedHint(true)//是否显示悬停在indexbar上的indexbarPress
                .setLayoutManager(mManager)
                .setSourceData(countryList)
                .invalidate()

            if (RtlUtils.isRtl()) {
                val indexBarDecoration = RtlTitleItemDecoration(context, countryList)
                // 12 sp converted with the display metrics, so at a scaled density of 2.0 the
                // title text is 24 px; the 22 dp height below becomes 66 px at density 3.0.
                val indexHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics
                ).toInt()
                indexBarDecoration.setTitleTextSize(indexHeight)
                indexBarDecoration.setTitleHeight(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, context.resources.displayMetrics).toInt()
                )
                indexBarDecoration.setTitleBackgroundColor(getColor(context.resources, R.color.select_country_list_bg))
                mRecyclerView.addItemDecoration(indexBarDecoration)
                indexBarDecoration.setIndexData(countryList)
            } else {
                // Same 12 sp text, 22 dp height and background color as the RTL branch; only the
                // decoration class differs.
                val indexBarDecoration = TitleItemDecoration(context, countryList)
                val indexHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics
                ).toInt()
                indexBarDecoration.setTitleTextSize(indexHeight)
                indexBarDecoration.setTitleHeight(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, context.resources.displayMetrics).toInt()
                )
                indexBarDecoration.setTitleBackgroundColor(getColor(context.resources, R.color.select_country_list_bg))
                mRecyclerView.addItemDecoration(indexBarDecoration)
                indexBarDecoration.setIndexData(countryList)
            }
            val decoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            decoration.mDivider = ColorDrawable(
                getColor(context.resources, R.color.select_country_list_bg)
            )
            mRecyclerView.addItemDecoration(decoration)
        }
    }
}
