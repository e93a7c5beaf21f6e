/*
 * Binds each CountryInfo into an item_select_country row, showing the country's name in the app
 * language and loading its flag icon into the row's image view.
 */
package com.minevo.mobile.ui.filteroptional

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.util.util.language.LanguageType
import com.minevo.mobile.R

import language.LanguageHelper

class SelectCountryAdapter :
    BaseQuickAdapter<CountryInfo, BaseViewHolder>(R.layout.item_select_country) {
    /**
     * Read once when the adapter is built, so every row bound afterwards uses this same language
     * even if the app language changes later.
     */
    private val type: LanguageType = LanguageHelper.getLanguageType()
    override fun convert(helper: BaseViewHolder, item: CountryInfo) {
        val ivNationalFlag = helper.getView<ImageView>(R.id.iv_national_flag)
        helper.setText(R.id.tv_country_area, item.getCountryName(type))
        ivNationalFlag.loadPicture(mContext, item.getCountryIcon(), 0, 0)
    }
}
