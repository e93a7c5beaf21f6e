/*
 * Maps worn-medal records to SvgaMedalUIModels with the medium margin as spacing; a null input
 * leaves svgaImageUIModel null, and an empty one gives an empty list.
 */
package com.minevo.mobile.view

import com.pelridor.xchat_core.bean.MedalWearInfo
import com.minevo.mobile.utils.Dimens

data class UserWornMedalsTitlesColumnUIModel(
    val svgaImageUIModel: List<SvgaMedalUIModel>?,
    val spacing: Int
) {
    companion object {
        fun fromMedalWearInfo(medals: List<MedalWearInfo>?): UserWornMedalsTitlesColumnUIModel {
            return UserWornMedalsTitlesColumnUIModel(
                svgaImageUIModel = medals?.map(SvgaMedalUIModel::fromMedalWearInfo),
                spacing = Dimens.marginMedium
            )
        }
    }
}
