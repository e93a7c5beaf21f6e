/*
 * Fills each row of a country list with the country's name in the system language and its flag
 * image loaded from countryIcon.
 */
package com.minevo.mobile.feature.filteroptional

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import app.locale.LocaleUtils

class SelectCountryAdapter : BaseQuickAdapter<CountryInfo, BaseViewHolder>(R.layout.item_select_country) {

    /**
     * Read once when the adapter is created, so every row uses this language even if the system
     * setting changes later.
     */
    private val type = LocaleUtils.getSystemLanguageType()

    override fun convert(
        helper: BaseViewHolder,
        item: CountryInfo
    ) {
        val niv_national_flag = helper.getView<ImageView>(R.id.iv_national_flag)
        helper.setText(R.id.tv_country_area, item.getCountryName(type))
        niv_national_flag.loadPicture(
            mContext, item.countryIcon, 0, 0,
            R.drawable.ic_flag_placeholder, R.drawable.ic_flag_placeholder
        )
    }
}
