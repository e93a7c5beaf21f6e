/*
 * Wraps medal image URLs as ImageUIModels with the medium margin as spacing; a null list stays
 * null rather than becoming empty.
 */
package com.minevo.mobile.view

import com.minevo.mobile.utils.Dimens
import uimodel.ImageUIModel

data class UserWornMedalsColumnUIModel(
    val imageUIModels: List<ImageUIModel>?,
    val spacing: Int
) {
    companion object {
        fun fromMedals(medals: List<String>?): UserWornMedalsColumnUIModel {
            return UserWornMedalsColumnUIModel(
                imageUIModels = medals?.map { ImageUIModel.fromUrl(it) },
                spacing = Dimens.marginMedium
            )
        }
    }
}
