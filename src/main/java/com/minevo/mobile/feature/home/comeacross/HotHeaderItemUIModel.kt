/*
 * Holds the banner models and display type for the hot list header, built from a list of
 * BannerInfo entries.
 */
package com.minevo.mobile.feature.home.comeacross

import com.pelridor.xchat_core.bean.BannerInfo

data class HotHeaderItemUIModel(
    val topBannerItemUIModels: List<TopBannerItemUIModel>?,
    val type: Int
) : BaseItemUIModel {
    companion object {
        /**
         * A null bannerInfo list gives a null model list; type defaults to 0, and only type 1
         * changes the view's layout.
         */
        fun createModel(bannerInfo: List<BannerInfo>?, type: Int = 0) =
            HotHeaderItemUIModel(bannerInfo?.map { TopBannerItemUIModel.fromBannerInfo(it) }, type)
    }
}
