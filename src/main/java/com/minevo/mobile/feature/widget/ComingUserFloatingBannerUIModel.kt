/*
 * Holds the display data for a floating arrival banner, and sample() builds a randomized instance
 * for previews or tests.
 */
package com.minevo.mobile.feature.widget

import androidx.annotation.DrawableRes

import com.mooveit.library.Fakeit
import com.minevo.mobile.utils.Dimens

import uimodel.ImageUIModel

data class ComingUserFloatingBannerUIModel(
    val avatarImageUIModel: ImageUIModel,
    val nickname: String,
    val carName: String? = null,
    val y: Float = 0f,
    @DrawableRes
    val backgroundDrawableRes: Int,
    val experLevel: Int
) {
    companion object {
        /**
         * Uses a random nickname, a zero drawable id, a vertical position at 80% of screen height
         * and a level drawn from 0 to 50 inclusive.
         */
        fun sample(): ComingUserFloatingBannerUIModel {
            return ComingUserFloatingBannerUIModel(
                avatarImageUIModel = ImageUIModel.sample(),
                nickname = Fakeit.name().name(),
                carName = null,
                y = Dimens.screenHeight * 0.8f,
                backgroundDrawableRes = 0,
                experLevel = (0..50).random()
            )
        }
    }
}
