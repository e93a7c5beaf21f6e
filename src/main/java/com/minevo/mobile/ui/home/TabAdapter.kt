/*
 * Binds each home tab entry to item_home_tab and tracks one highlighted position. Each item takes
 * one of three looks: the recommend label with no icon, the logged-in user's own country with a
 * local icon, or a listed country with its name and a loaded flag. convert applies the highlight
 * by comparing the holder's layout position with selectedPosition. updateSelectedPosition rebinds
 * the old and new rows, so the highlight moves without refreshing the whole list.
 */
package com.minevo.mobile.ui.home

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.language.LanguageType
import com.minevo.mobile.R
import com.minevo.mobile.utils.RtlUtils
import androidx.core.content.ContextCompat
import country.CountryInfoHelper
import language.LanguageHelper

class TabAdapter : BaseQuickAdapter<HomeCountry, BaseViewHolder>(R.layout.item_home_tab) {

    /**
     * Starts at 1, so the second tab is highlighted until another selection is made. A value of -1
     * skips the notify in updateSelectedPosition.
     */
    private var selectedPosition = 1
    /**
     * Set while binding the own-country row and used for its label. If no login user info is
     * cached, the earlier value stays.
     */
    private var selectedCountry:CountryInfo? = null
    /**
     * Read once when the adapter is built and used only for the own-country label.
     */
    private val language: LanguageType
    init {
        language = LanguageHelper.currentLanguage()
    }

    override fun convert(helper: BaseViewHolder, item: HomeCountry) {
        // recomend is checked before myselfCountry, so an item with both flags shows as recommend.
        if (item.recomend) {
            helper.setText(R.id.tv_tab, mContext.getString(R.string.empty_s_recommend1))
            helper.setGone(R.id.iv_country, false)
        } else if (item.myselfCountry ) {

            CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let {
                // A missing country code becomes an empty string before the lookup.
                val code:String = it.country ?: ""
                selectedCountry = CountryInfoHelper.findCountry(code)
            }
            helper.setGone(R.id.iv_country, true)
            helper.setImageResource(R.id.iv_country , R.mipmap.ic_local)
            helper.setText(R.id.tv_tab, selectedCountry?.getCountryName(language)?.toString() ?: "")

        }else{
            // In RTL the Arabic name is shown. Otherwise the default country name is used.
            if(RtlUtils.isRtl()) {
                helper.setText(R.id.tv_tab, item.country?.countryNameAr.toString())
            }else{
                helper.setText(R.id.tv_tab, item.country?.countryName.toString())
            }

            helper.setGone(R.id.iv_country, true)
            val iv_country = helper.getView<ImageView>(R.id.iv_country)
            ImageLoadUtils.loadImage(
                    mContext,
                    item.country?.countryIcon.toString(),
                    iv_country,
                    R.mipmap.ic_room_exception
            )
        }

        // The highlight depends on layoutPosition, so rows must be rebound through
        // notifyItemChanged whenever selectedPosition changes.
        if (helper.layoutPosition == selectedPosition) {
            helper.setBackgroundRes(R.id.ll_tab, R.drawable.bg_item_home_tab_select)
                    .setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.color_333333))
                    .getView<TextView>(R.id.tv_tab)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            helper.setBackgroundRes(R.id.ll_tab, R.drawable.bg_item_home_tab)
                    .setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.color_ff5e5e5e))
                    .getView<TextView>(R.id.tv_tab)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * Example: with 1 selected, tapping 3 sets 3 and notifies rows 3 and 1. Both redraw through
     * convert with the new comparison. If the same position is passed again, that row is notified
     * twice.
     */
    fun updateSelectedPosition(position: Int) {

        val lastSelectedPosition = selectedPosition
        selectedPosition = position
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
        if (lastSelectedPosition != -1) {
            notifyItemChanged(lastSelectedPosition)
        }
    }
}
