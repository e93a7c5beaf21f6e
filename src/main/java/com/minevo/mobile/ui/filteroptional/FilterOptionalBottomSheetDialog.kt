/*
 * Shows a bottom sheet where the user picks a gender filter and a country, and writes both choices
 * into the shared uiModel. onCreate builds the sheet and tags each gender radio button with a
 * GenderType. It then loads the country list, filtered by uiModel.countryType, and hands it to
 * updateData, which sorts it by a per-language key and puts the adapter, the index bar and the
 * header decorations in that same order. Tapping a country fills the country fields of uiModel,
 * passes the model to the delegate and closes the sheet. The reset button instead swaps uiModel
 * for a fresh model and closes without calling the delegate.
 */
package com.minevo.mobile.ui.filteroptional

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
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.minevo.mobile.R
import com.minevo.mobile.ui.widget.indexbar.IndexBar
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.eachViewGroup
import com.minevo.mobile.utils.getColor
import com.minevo.mobile.utils.weak
import countrydata.CountryInfoHelper
import pinyin.PinyinHelper
import stickyheader.StickyHeaderDecoration
import sectionheader.SectionHeaderDecoration
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * uiModel is changed in place by the gender radios and country taps, but reset replaces it
 * outright, so a reference the caller kept from the constructor stops tracking this dialog's model
 * after a reset.
 */
class FilterOptionalBottomSheetDialog(
    context: Context,
    var uiModel: FilterOptionalUIModel
) : BottomSheetDialog(context, R.style.FilterOptionalBottomSheetDialog) {

    lateinit var binding: DialogSheetBottomFilterOptionalBinding
    var delegate by weak<FilterOptionalBottomSheetDialogDelegate>()
    /**
     * These lazy views read binding, so they must not be touched before onCreate assigns it.
     */
    private val mIndexBar: IndexBar by lazy { binding.indexBar }
    private val mRecyclerView: androidx.recyclerview.widget.RecyclerView by lazy { binding.countryRecyclerView }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Index entries in the same order as the adapter's rows; setCountryIndexList fills it, and the
     * index bar and header decorations share it.
     */
    private val countryList = mutableListOf<CountryIndexBean>()
    private var selectCountryAdapter: SelectCountryAdapter? = null
    private lateinit var mManager: androidx.recyclerview.widget.LinearLayoutManager

    companion object {
        fun newInstance(requireContext: Context, uiModel: FilterOptionalUIModel): FilterOptionalBottomSheetDialog =
            FilterOptionalBottomSheetDialog(requireContext, uiModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSheetBottomFilterOptionalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run { setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        // The sheet cannot be swiped away and opens at the dimen height plus the navigation bar
        // height; with a 400px dimen and a 48px bar it peeks at 448px, and with no owner activity
        // the bar adds 0.
        findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).setHideable(false)
            BottomSheetBehavior.from(it).setPeekHeight(
                (context.resources.getDimension(R.dimen.dialog_filter_optional).toInt()) +
                    (ownerActivity?.let { activity -> ImmersionBar.getNavigationBarHeight(activity) } ?: 0)
            )
        }
        binding.genderFilterLayout.visibility = if (uiModel.enableGenderFilterFeature) View.VISIBLE else View.GONE
        binding.resetButton.setOnClickListener { resetButtonPressed() }
        // The i-th child gets the i-th GenderType, so the radio children must follow the enum
        // order and must not outnumber its values; the button whose tag equals currentGenderType
        // starts checked.
        binding.sexRadioGroup.eachViewGroup(binding.sexRadioGroup) { i, childView ->
            (childView as? AppCompatRadioButton)?.tag = GenderType.values()[i]
            if (uiModel.currentGenderType == childView.tag) {
                (childView as AppCompatRadioButton).isChecked = true
            }
        }
        window?.setNavigationBarColor(Color.WHITE)
        // Only the gender field changes here; the choice stays in uiModel and reaches the delegate
        // only when a country is tapped.
        binding.sexRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            uiModel.currentGenderType = radioGroup.findViewById<RadioButton>(checkedId).tag as GenderType
        }
        selectCountryAdapter = SelectCountryAdapter()
        mManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        mRecyclerView.layoutManager = mManager
        selectCountryAdapter?.setOnItemClickListener { adapter, _, position ->
            selectedItem(adapter.getItem(position) as CountryInfo)
        }
        binding.countryRecyclerView.run {
            setNestedScrollingEnabled(true)
            setHasFixedSize(true)
        }
        // CountryType.MiddleEast keeps only Middle East codes, NotMiddleEast drops them, and any
        // other type keeps the full list.
        var countryInfoList = CountryInfoHelper.getCountryList().toMutableList()
        when (uiModel.countryType) {
            CountryType.MiddleEast -> {
                countryInfoList = countryInfoList.filter { UserInfoUtils.userIsMiddleEast(it.countryShort) }.toMutableList()
            }
            CountryType.NotMiddleEast -> {
                countryInfoList = countryInfoList.filter { !UserInfoUtils.userIsMiddleEast(it.countryShort) }.toMutableList()
            }
            else -> {}
        }
        updateData(countryInfoList)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }

    /**
     * Replaces rather than edits uiModel, and does not notify the delegate.
     */
    private fun resetButtonPressed() {
        uiModel = FilterOptionalUIModel.init(GenderType.All, null)
        dismiss()
    }

    private fun selectedItem(info: CountryInfo) {
        uiModel.countryIconDrawable = info.countryIcon
        uiModel.countryAbbr = info.countryShort
        uiModel.countryRegionInfo = info
        // The delegate receives the same uiModel instance the gender radios have been editing, so
        // it carries both choices.
        delegate?.filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel)
        dismiss()
    }

    /**
     * Type 0 labels with Arabic names, 1 with Chinese names, 2 with default names. countryList is
     * filled after the sorts below, in the order they leave the list.
     */
    private fun setCountryIndexList(list: MutableList<CountryInfo>, type: Int) {
        // Builds a sort key by converting each character of the Chinese name and upper-casing it
        // with the root locale, then sorts the list in place by that key.
        if (type == 1) {
            for (i in list.indices) {
                val sb = StringBuilder()
                val cn = list[i].countryNameCn
                for (char in cn) {
                    sb.append(PinyinHelper.toPinyin(char).uppercase(Locale.ROOT))
                }
                list[i].pinYin = sb.toString()
            }
            list.sortBy { it.pinYin }
        }
        // Types 0 and 2 both build the key from countryName, so Arabic labels follow the order of
        // the default names.
        if (type == 0 || type == 2) {
            for (i in list.indices) {
                val sb = StringBuilder()
                val name = list[i].countryName
                for (char in name) {
                    sb.append(PinyinHelper.toPinyin(char).uppercase(Locale.ROOT))
                }
                list[i].pinYin = sb.toString()
            }
            list.sortBy { it.pinYin }
        }
        // Appends without clearing countryList, so each call adds another full set of entries; a
        // type outside 0 to 2 leaves city unset.
        for (i in 0 until list.size) {
            val bean = CountryIndexBean().apply {
                when (type) {
                    0 -> city = list[i].countryNameAr
                    1 -> city = list[i].countryNameCn
                    2 -> city = list[i].countryName
                }
            }
            countryList.add(bean)
        }
        for (i in countryList.indices) {
            LogUtil.d("countryList", countryList[i].city)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateData(list: MutableList<CountryInfo>) {
        // If the list is empty after filtering, the adapter, index bar and decorations are never
        // set up.
        if (list.isNotEmpty()) {
            val locale = Locale.getDefault()
            // RTL is checked before language, so an RTL layout uses Arabic labels even when the
            // language is zh.
            if (RtlUtils.isRtl()) setCountryIndexList(list, 0)
            else if ("zh" == locale.language) setCountryIndexList(list, 1)
            else setCountryIndexList(list, 2)
            // The adapter gets the list sorted above, which matches countryList position for
            // position; the index bar and headers rely on this to map letters to rows.
            selectCountryAdapter?.addData(list)
            mRecyclerView.adapter = selectCountryAdapter
            selectCountryAdapter?.notifyDataSetChanged()
            mIndexBar.setPressedHintView(binding.indexBarHint).setNeedRealIndex(true).setLayoutManager(mManager)
                .setSourceData(countryList).invalidate()
            // Both branches style the header the same way; only the decoration class differs by
            // layout direction.
            if (RtlUtils.isRtl()) {
                val decoration = StickyHeaderDecoration(context, countryList)
                // 12sp title text on a 22dp header.
                decoration.setTitleTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics).toInt())
                decoration.setTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, context.resources.displayMetrics).toInt())
                decoration.setTitleBackgroundColor(getColor(context.resources, R.color.select_country_list_bg))
                mRecyclerView.addItemDecoration(decoration)
                decoration.setData(countryList)
            } else {
                val decoration = SectionHeaderDecoration(context, countryList)
                decoration.setTitleTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics).toInt())
                decoration.setTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, context.resources.displayMetrics).toInt())
                decoration.setTitleBackgroundColor(getColor(context.resources, R.color.select_country_list_bg))
                mRecyclerView.addItemDecoration(decoration)
                decoration.setData(countryList)
            }
            // The divider uses the same color as the header background.
            val divider = DividerItemDecoration(context, 1)
            divider.mDivider = ColorDrawable(getColor(context.resources, R.color.select_country_list_bg))
            mRecyclerView.addItemDecoration(divider)
        }
    }
}
