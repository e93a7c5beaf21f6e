/*
 * Renders each row as a flow of tappable country tags, one tag per CountryInfo in the row's list,
 * showing the country's icon and its localized name. A tap passes the country to the callback from
 * setOnCountrySelected, unless it has the same countryShort as the country given to
 * setSelectedCountry. Setting the selection does not redraw any row.
 */
package com.minevo.mobile.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.RtlUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class MoreCountryAdapter() : BaseQuickAdapter<List<CountryInfo>, BaseViewHolder>(R.layout.item_more_country) {
    private var onCountrySelected: ((CountryInfo) -> Unit)? = null
    /**
     * Read only in the tag click check. When it is null, a tap on a tag whose countryShort is
     * non-null always fires the callback.
     */
    private var selectedCountry: CountryInfo? = null

    override fun convert(helper: BaseViewHolder, item: List<CountryInfo>) {
        val tagFlowLayout = helper.getView<TagFlowLayout>(R.id.rl_item)
        if (tagFlowLayout != null) {
            tagFlowLayout.adapter = CountryTagAdapter(item, this, tagFlowLayout)
            tagFlowLayout.setOnTagClickListener { view, position, parent ->
                // 点击Tag时触发选择国家回调
                if (item[position].countryShort != selectedCountry?.countryShort) {
                    onCountrySelected?.invoke(item[position])
                }
                false
            }
        }
    }

    fun setSelectedCountry(country: CountryInfo?) {
        selectedCountry = country
    }

    fun setOnCountrySelected(callback: ((CountryInfo) -> Unit)?) {
        onCountrySelected = callback
    }

    /**
     * Builds the tag views for one row. It keeps the outer adapter only to reach its mContext for
     * inflating views and loading images.
     */
    private class CountryTagAdapter(
        private val items: List<CountryInfo>,
        private val adapter: MoreCountryAdapter,
        private val layout: TagFlowLayout
    ) : TagAdapter<CountryInfo>(items) {

        @SuppressLint("CutPasteId")
        override fun getView(parent: FlowLayout, position: Int, item: CountryInfo): View {
            val countryView =
                LayoutInflater.from(adapter.mContext).inflate(R.layout.item_more_item_country, layout, false)
            val countryName = countryView.findViewById<TextView>(R.id.tv_country)
            // Under right-to-left layout the Arabic name field is shown; otherwise countryName is
            // shown.
            countryName.text = if (RtlUtils.isRtl()) items[position].countryNameAr else items[position].countryName
            countryView.findViewById<ImageView>(R.id.iv_country)
                .loadPicture(adapter.mContext, items[position].countryIcon, 0, 0)
            return countryView
        }
    }
}
