/*
 * Builds banner UI models from BannerInfo, choosing which holder type each banner gets and which
 * SVGA slot keys each banner user fills.
 */
package com.minevo.mobile.feature.home.comeacross

import com.pelridor.xchat_core.bean.BannerInfo
import com.pelridor.xchat_core.bean.BannerUser
import com.pelridor.xchat_core.bean.CustomizeSVGABannerEntity
import com.minevo.mobile.R
import uimodel.ImageUIModel

data class TopBannerItemUIModel(
    val imageUIModel: ImageUIModel,
    val skipUri: String,
    val skipType: Int,
    val viewType: Int,
    val svgaType: Int,
    val bannerUsers: List<BannerUser>?,
    val customizeSVGABannerList: List<CustomizeSVGABannerEntity>?
) {
    companion object {
        /**
         * Mutates the BannerUser objects of the given BannerInfo in place. A lone user gets the
         * single-user keys. With two or more users, index 0 gets the CP1 keys and every later
         * index gets the CP2 keys.
         */
        fun fromBannerInfo(it: BannerInfo): TopBannerItemUIModel {
            val bannerUserList = it.bannerUsers
            bannerUserList?.forEachIndexed { index, bannerUser ->
                bannerUser.avatarKey = if (bannerUserList.size == 1) {
                    "zx_touxiang"
                } else {
                    if (index == 0) "CP1_touxiang" else "CP2_touxiang"
                }
                bannerUser.idKey = if (bannerUserList.size == 1) {
                    "zx-LamiID"
                } else {
                    if (index == 0) "CP1_LamiID" else "CP2_LamiID"
                }
            }

            return TopBannerItemUIModel(
                skipUri = it.skipUri,
                imageUIModel = ImageUIModel.fromUrl(it.realUrl).apply {
                    placeholder = R.drawable.ic_common_banner_placeholder
                },
                skipType = it.skipType,
                viewType = if (it.uiKeyDetailList.isNullOrEmpty()) (bannerUserList?.size ?: 0) else 1,
                svgaType = bannerUserList?.size ?: 0,
                bannerUsers = bannerUserList,
                customizeSVGABannerList = it.uiKeyDetailList,
            )
        }
    }
}
