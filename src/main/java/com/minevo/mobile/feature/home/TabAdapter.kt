/*
 * Binds HomeCountry items to tab rows and keeps a single highlighted row. Each bind picks one of
 * three label kinds (recommendation, the logged-in user's own country or a listed country). It
 * then styles the row as selected or not by comparing its layout position with selectedPosition.
 * selectPosition moves that index and refreshes the old and new rows so both get rebound.
 */
package com.minevo.mobile.feature.home

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.CountryInfo
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.utils.RtlUtils
import app.locale.LocaleUtils

class TabAdapter : BaseQuickAdapter<HomeCountry, BaseViewHolder>(R.layout.item_home_tab) {

    /**
     * Starts at 1, so the second row is highlighted before any selection is made; -1 stands for no
     * highlight and is skipped by selectPosition.
     */
    private var selectedPosition = 1
    private var myCountry: CountryInfo? = null
    private val language = LocaleUtils.getSystemLanguageType()

    override fun convert(helper: BaseViewHolder, item: HomeCountry) {
        if (item.recomend) {
            helper.setText(R.id.tv_tab, mContext.getString(R.string.empty_s_recommend1))
            // With BaseViewHolder.setGone, false hides the flag view as GONE and true shows it.
            helper.setGone(R.id.iv_country, false)
        } else if (item.myselfCountry) {
            // The own-country row reads the cached login user on every bind. If none is cached,
            // myCountry keeps its earlier value, and a null myCountry gives an empty label.
            val cacheLoginUserInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            cacheLoginUserInfo?.apply {
                myCountry = CountryService.getCountryInfoByCode(country ?: "")
            }
            helper.setGone(R.id.iv_country, true)
            helper.setImageResource(R.id.iv_country, R.mipmap.ic_local)

            helper.setText(R.id.tv_tab, myCountry?.getCountryName(language) ?: "")
        } else {
            // Listed countries use countryNameAr under RTL and countryName otherwise, and their
            // icon is loaded from countryIcon.
            val countryName: String = if (RtlUtils.isRtl()) {
                "${item.country?.countryNameAr}"
            } else {
                "${item.country?.countryName}"
            }
            helper.setText(R.id.tv_tab, countryName)
            helper.setGone(R.id.iv_country, true)
            helper.getView<ImageView>(R.id.iv_country)
                    .loadPicture(mContext, "${item.country?.countryIcon}", 0, 0, R.mipmap.ic_room_exception)
        }


        // Both branches set background, text colour and typeface, so a recycled view never keeps
        // the styling of the row it showed before.
        if (helper.layoutPosition == selectedPosition) {
            helper.setBackgroundRes(R.id.ll_tab, R.drawable.bg_item_home_tab_select)
                    .setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.color_333333))
                    .getView<TextView>(R.id.tv_tab)?.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            helper.setBackgroundRes(R.id.ll_tab, R.drawable.bg_item_home_tab)
                    .setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.color_ff5e5e5e))
                    .getView<TextView>(R.id.tv_tab)?.typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    fun selectPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        if (position != -1) {
            notifyItemChanged(position)
        }
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
    }

}
