/*
 * Shows each adapter item, a list of countries, as a flow of tags with a name, a picture and a hot
 * badge. Taps are reported through a callback only when the tapped country differs from the stored
 * selection. The selection and the callback come from the two setters and are read when a tap
 * happens, so either can change at any time without a rebind.
 */
package com.minevo.mobile.feature.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.locale.LocaleUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.RtlUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class MoreCountryAdapter :
    BaseQuickAdapter<List<CountryInfo>, BaseViewHolder>(R.layout.item_more_country) {

    /**
     * Compared by countryShort only; while null, a tap on a country whose countryShort is non-null
     * is reported.
     */
    private var selectedCountry: CountryInfo? = null
    private var onCountrySelected: ((CountryInfo) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: List<CountryInfo>) {
        val tagLayout = helper.getView<TagFlowLayout>(R.id.rl_item)
        // The tag adapter is built only when the layout has none or holds another list, so convert
        // does not rebuild it on each bind.
        if (tagLayout != null && tagLayout.getTag(R.id.rl_item) !== item) {
            // The check compares references, so an equal but newly built list still rebuilds the
            // tag adapter.
            tagLayout.setTag(R.id.rl_item, item)
            tagLayout.adapter = object : TagAdapter<CountryInfo>(item) {
                @SuppressLint("CutPasteId")
                override fun getView(parent: FlowLayout, position: Int, s: CountryInfo): View {
                    val rootView = LayoutInflater.from(mContext).inflate(R.layout.item_more_item_country, tagLayout, false)
                    // In right-to-left layouts the Arabic name is shown; otherwise the name
                    // follows the system language.
                    ViewCompat.requireViewById<TextView>(rootView, R.id.tv_country).text = if (RtlUtils.isRtl()) item[position].countryNameAr else item[position].getCountryName(LocaleUtils.getSystemLanguageType())
                    val ivCountry = ViewCompat.requireViewById<ImageView>(rootView, R.id.iv_country)
                    ivCountry.loadPicture(mContext, item[position].countryIcon, 0, 0)
                    // s is the same element as item[position], so the badge matches the name and
                    // picture.
                    ViewCompat.requireViewById<View>(rootView, R.id.iv_hot).visibility = if (s.isHot) View.VISIBLE else View.GONE
                    return rootView
                }
            }
        }

        // Only notify when a country other than the current selection is tapped
        tagLayout?.setOnTagClickListener { view, position, parent ->
            if (position < item.size) {
                if (item[position].countryShort != selectedCountry?.countryShort) {
                    onCountrySelected?.invoke(item[position])
                }
            }
            false
        }
    }

    /**
     * No rebind is needed, because the click listener reads this field when a tap happens.
     */
    fun setSelectedCountry(country: CountryInfo?) {
        selectedCountry = country
    }

    /**
     * Passing null turns off reporting; taps then do nothing besides returning false.
     */
    fun setOnCountrySelected(callback: ((CountryInfo) -> Unit)?) {
        onCountrySelected = callback
    }
}
