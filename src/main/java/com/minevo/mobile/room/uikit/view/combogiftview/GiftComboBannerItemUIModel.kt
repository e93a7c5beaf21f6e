/*
 * Builds the mutable display model for one combo-gift banner row out of a received-gift event.
 * fromReceiveInfo copies the counts, sender texts and gift image URL, formats the subtitle from a
 * localized string plus the target nick, and picks the background and suffix drawables. The banner
 * view reads these fields when it binds the model, and it also writes startTime and animState,
 * which is why those two are marked volatile.
 */
package com.minevo.mobile.room.uikit.view.combogiftview

import com.pelridor.xchat_core.bean.GiftReceiveInfo
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R

data class GiftComboBannerItemUIModel(
    var uid: Long = 0,
    @Volatile var startTime: Long = 0,
    var currentNum: Int = 0,
    var title: String? = null,
    var avatar: String? = null,
    var subtitle: String? = null,
    var giftUrl: String? = null,
    var comboId: String? = null,
    var comboCount: Long = 0,
    var comboRangEnd: Long = 0,
    var ignoreComboCount: Long = 0,
    var comboFrequencyCount: Long = 0,
    var backgroundDrawableRes: Int = R.drawable.bg_gift_combo_banner_default,
    var bannerSuffixDrawableRes: Int = 0

) {
    enum class GiftAnim {
        /**
         * 礼物开始加载，准备播放进场动画
         */
        LOADING,

        /**
         * 礼物准备离场，播放离场动画
         */
        DISAPPEARING,

        /**
         * 礼物离场动画播放完成
         */
        DISAPPEARED
    }

    /**
     * Getter and setter are synchronized on the model instance. The value stays null until a view
     * binds the model and sets it to LOADING.
     */
    @Volatile
    @get:Synchronized
    @set:Synchronized
    var animState: GiftAnim? = null

    companion object {
        @JvmStatic
        fun fromReceiveInfo(giftReceiveInfo: GiftReceiveInfo): GiftComboBannerItemUIModel {

            // When the gift goes to all microphones, the all-microphone string is formatted with
            // an empty argument in place of a receiver nick.
            val targetNick = if (giftReceiveInfo.isSendTargetTypeOfAllMic)
                BasicConfig.INSTANCE.appContext.getString(R.string.s_1280_all_microphone_, "") else giftReceiveInfo.targetNick

            val t = BasicConfig.INSTANCE.appContext.getString(R.string.s_1280_send_, targetNick)
            val begin = GiftComboBannerItemUIModel()
            begin.run {
                currentNum = giftReceiveInfo.giftNum
                comboRangEnd = giftReceiveInfo.comboRangEnd
                comboFrequencyCount = giftReceiveInfo.comboFrequencyCount

                avatar = giftReceiveInfo.avatar
                title = giftReceiveInfo.nick
                subtitle = t
                giftUrl = giftReceiveInfo.giftUrl

                //  gift combo id for combo logic
                comboId = "${giftReceiveInfo.uid}-${giftReceiveInfo.giftId}-${giftReceiveInfo.comboId}"

                // A value of 0 leaves the suffix image with no drawable resource.
                bannerSuffixDrawableRes = if (giftReceiveInfo.isTop()) R.drawable.ic_top_gift else 0
                // Only giftType 10 gets the lucky-gift background. Every other type falls back to
                // the normal-gift background.
                backgroundDrawableRes = if (giftReceiveInfo.giftType == 10) R.drawable.bg_live_stream_receive_lucky_gift
                else R.drawable.bg_live_stream_receive_normal_gift

                ignoreComboCount = giftReceiveInfo.ignoreComboCount
                comboCount = giftReceiveInfo.comboCount

            }

            return begin
        }
    }
}
