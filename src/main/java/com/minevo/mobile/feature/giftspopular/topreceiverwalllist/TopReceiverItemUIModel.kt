/*
 * Holds the display values for one top receiver card and builds them either from a server GiftVo
 * or at random. fromGiftVo turns helpValue and lightenNum into a percentage for the bar and keeps
 * the raw pair for the count text. It takes the avatar from the first entry of helpGiftRank.
 * lightenVal and lightenLimit pass through unchanged, and the list wrapper reads them only from
 * the first item.
 */
package com.minevo.mobile.feature.giftspopular.topreceiverwalllist

import com.mooveit.library.Fakeit
import com.pelridor.xchat_core.bean.GiftVo
import com.pelridor.xchat_core.bean.HelpGiftRank
import uimodel.ImageUIModel

data class TopReceiverItemUIModel(
    val avatarImageUIModel: ImageUIModel,
    val giftIconImageUIModel: ImageUIModel,
    val giftName: String,
    val currentProgress: Int,
    val tipsCurrentProgress: Int,
    val tipsMaxProgress: Int,
    val giftReceiverList: List<HelpGiftRank>?,
    val lightenVal: Int?,
    val lightenLimit: Int?,
) {
    companion object {

        fun fromGiftVo(it: GiftVo, lightenVal: Int?, lightenLimit: Int?): TopReceiverItemUIModel = TopReceiverItemUIModel(
            avatarImageUIModel = ImageUIModel.fromUrl(it.helpGiftRank?.firstOrNull()?.avatar),
            giftIconImageUIModel = ImageUIModel.fromUrl(it.giftUrl),
            giftName = it.giftName ?: "",
            // Percentage of lightenNum reached by helpValue
            currentProgress = if (it.lightenNum != null && it.helpValue != null) {
                // Example: helpValue 30 and lightenNum 120 give 30 / 120.0 * 100 = 25. Values past
                // lightenNum go above 100, so 150 of 100 gives 150. A helpValue below 1 gives 0.
                if (it.helpValue!! >= 1) {
                    (it.helpValue!! / it.lightenNum!!.toFloat() * 100).toInt()
                } else {
                    0
                }
            } else {
                0
            },
            tipsCurrentProgress = if (it.lightenNum != null) {
                // The count shows helpValue only when a target exists, and without lightenNum both
                // sides of the text read 0.
                it.helpValue ?: 0
            } else {
                0
            },
            tipsMaxProgress = it.lightenNum ?: 0,
            giftReceiverList = it.helpGiftRank?.filterNotNull(),
            lightenVal = lightenVal,
            lightenLimit = lightenLimit
        )

        /**
         * Builds sample data. The seed is one of five fixed percentages, and normalizing maps it
         * to itself (40 / 100 * 100 = 40), so the bar and the count text agree against a max of
         * 100.
         */
        fun createRandom(): TopReceiverItemUIModel {
            val normalizedProgressSeed = listOf(
                0, 20, 40, 60, 100
            ).random()
            val normalizedProgress = if (normalizedProgressSeed >= 100) {
                100
            } else {
                (normalizedProgressSeed / 100f * 100f).toInt()
            }
            return TopReceiverItemUIModel(
                avatarImageUIModel = ImageUIModel.createRandom(),
                giftIconImageUIModel = ImageUIModel.createRandom(),
                giftName = Fakeit.name().name(),
                currentProgress = normalizedProgress,
                tipsCurrentProgress = normalizedProgressSeed,
                tipsMaxProgress = 100,
                giftReceiverList = arrayListOf(),
                lightenVal = (0..100).random(),
                lightenLimit = (1000),
            )
        }
    }
}
