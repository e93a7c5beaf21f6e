/*
 * Turns a server-side GiftInfo into the flat, immutable gift model used by the new gift panel. The
 * companion factory copies the source fields, replacing null strings with "" where this type needs
 * non-null values. It also builds markList, a list of drawable resource ids for the badges a gift
 * shows. The instance methods then answer banner and type questions from the stored fields alone.
 */
package com.minevo.mobile.room.newgift.model

import androidx.annotation.Keep
import com.pelridor.xchat_core.bean.GiftInfo
import com.minevo.mobile.R

/**
 * markList holds drawable resource ids, not server codes. createFromGiftInfo never puts more than
 * three ids in it.
 */
@Keep
data class NewGiftModel(
    val giftId: Int,                    // 礼物id
    val giftName: String,               // 礼物名字
    val giftType: Int,                  // 礼物类型，10为幸运礼物
    val giftUrl: String,                // 礼物图片地址
    val goldPrice: Int,                 // 购买所需的金币数
    val hasEffect: Boolean,             // 是否有特效
    val hasLatest: Boolean,             // 是否为最新上架
    val hasTimeLimit: Boolean,          // 是否为限时礼物
    val hasVggPic: Boolean,             // 是否有vgg动效
    val hasVapPic: Boolean,             // 是否有vap动效
    val isComboGift: Boolean,           // 是否连击礼物
    val isHelp: Int,
    val isNobleGift: Boolean,           // 是否贵族专属
    val isVoice: Boolean,               // 是否语音
    val isWeekStar: Int,                // 是否为周星礼物
    val lightenNum: Int,                // 点亮数量
    val naming: String,                 // 冠名
    val nobleId: Int,                   // 贵族id
    val nobleName: String,              // 贵族的名字
    val picUrl: String,                 // 图片地址
    val userGiftPurseNum: Int,          // 用户的礼物数量
    val vggUrl: String,                 // vgg动效地址
    val vapUrl: String,                 // vap动效地址
    val voiceUrl: String,               // 声音文件地址
    /**
     * 1为活动礼物
     */
    val ifActGift: Int,
    /**
     * 是否为CP礼物true为cp礼物
     */
    val isCpGift: Boolean,
    val raffleRule: Int,
    /**
     * 转赠 赠送的用户头像
     */
    val helpTopAvatar: String? = null,
    /**
     * 跳转连接
     */
    val skipUrl: String? = null,
    /**
     * banner
     */
    val bannerPic: String? = null,
    val markList: List<Int>             //礼物特点标记
) {
    companion object {
        /**
         * cpGiftId is the id of the gift treated as the CP gift. bigGiftCoins is the gold price at
         * or above which the full-service mark is added. Each check below adds at most one mark,
         * and checks run in priority order.
         */
        fun createFromGiftInfo(giftInfo: GiftInfo, cpGiftId: Int, bigGiftCoins: Int): NewGiftModel {
            val marks = mutableListOf<Int>()

            // 1、幸运礼物奖励规则
            if (giftInfo.raffleRule > 0 && giftInfo.giftType == 10) {
                // A raffleRule of 1 gives the single-prize icon; any larger value gives the
                // multi-prize icon. A lucky gift with raffleRule 0 gets no lucky mark.
                marks.add(if (giftInfo.raffleRule == 1) R.drawable.ic_lucky_gift_prize_once else R.drawable.ic_lucky_gift_prize_more)
            }
            // 2、活动中
            if (giftInfo.ifActGift == 1) {
                marks.add(R.drawable.ic_new_gift_mark_activity)
            }
            // 3、周星礼物
            if (giftInfo.isWeekStar()) {
                marks.add(R.drawable.ic_new_gift_mark_weekly_star)
            }
            // 4、cp礼物
            if (giftInfo.giftId == cpGiftId) {
                marks.add(R.drawable.ic_new_gift_mark_cp)
            }
            // 5、vip
            if (giftInfo.nobleId == 7) {
                // nobleId holds a single value, so at most one of these seven checks adds a mark.
                // Ids outside 1 to 7 add none.
                marks.add(R.drawable.ic_new_gift_mark_vip_7)
            }
            if (giftInfo.nobleId == 6) {
                marks.add(R.drawable.ic_new_gift_mark_vip_6)
            }
            if (giftInfo.nobleId == 5) {
                marks.add(R.drawable.ic_new_gift_mark_vip_5)
            }
            if (giftInfo.nobleId == 4) {
                marks.add(R.drawable.ic_new_gift_mark_vip_4)
            }
            if (giftInfo.nobleId == 3) {
                marks.add(R.drawable.ic_new_gift_mark_vip_3)
            }
            if (giftInfo.nobleId == 2) {
                marks.add(R.drawable.ic_new_gift_mark_vip_2)
            }
            if (giftInfo.nobleId == 1) {
                marks.add(R.drawable.ic_new_gift_mark_vip_1)
            }
            // 6、全服
            if (giftInfo.goldPrice >= bigGiftCoins) {
                // This check uses the caller's bigGiftCoins. isFullServerBanner instead compares
                // goldPrice with a fixed 2000.
                marks.add(R.drawable.ic_new_gift_mark_full_service)
            }
            // 7、新礼物
            if (giftInfo.isHasLatest) {
                marks.add(R.drawable.ic_new_gift_mark_new)
            }
            // 8、限时礼物
            if (giftInfo.isHasTimeLimit) {
                marks.add(R.drawable.ic_new_gift_mark_limited_time)
            }
            // 9、声音
            if (!giftInfo.voiceUrl.isNullOrBlank()) {
                // A null, empty or whitespace-only voiceUrl adds no music mark.
                marks.add(R.drawable.ic_new_gift_mark_music)
            }
            // 10、动态
            if (!giftInfo.vggUrl.isNullOrBlank() || !giftInfo.vapUrl.isNullOrBlank()) {
                // Having either a vgg or a vap URL adds one shared mark. Having both still adds
                // only one.
                marks.add(R.drawable.ic_new_gift_mark_vgg)
            }

            val list: List<Int> = marks
            // markList keeps only the first three marks, so later checks lose out when earlier
            // ones already matched. Example: a lucky gift (raffleRule 2) that is in an activity, a
            // week-star gift and nobleId 3 gives lucky, activity and week star. The vip mark is
            // dropped. isHelp, lightenNum and nobleName are always set to 0, 0 and "".
            return NewGiftModel(
                giftId = giftInfo.giftId,
                giftName = giftInfo.giftName,
                giftType = giftInfo.giftType,
                giftUrl = giftInfo.giftUrl,
                goldPrice = giftInfo.goldPrice,
                hasEffect = giftInfo.isHasEffect,
                hasLatest = giftInfo.isHasLatest,
                hasTimeLimit = giftInfo.isHasTimeLimit,
                hasVggPic = giftInfo.isHasVggPic,
                hasVapPic = giftInfo.isHasVapPic,
                isComboGift = giftInfo.isComboGift,
                isHelp = 0,
                isNobleGift = giftInfo.isNobleGift,
                isVoice = giftInfo.isVoice,
                isWeekStar = if (giftInfo.isWeekStar) 1 else 0,
                lightenNum = 0,
                naming = giftInfo.naming ?: "",
                nobleId = giftInfo.nobleId,
                nobleName = "",
                picUrl = giftInfo.picUrl,
                userGiftPurseNum = giftInfo.userGiftPurseNum,
                vggUrl = giftInfo.vggUrl ?: "",
                vapUrl = giftInfo.vapUrl ?: "",
                voiceUrl = giftInfo.voiceUrl ?: "",
                ifActGift = giftInfo.ifActGift,
                isCpGift = giftInfo.giftId == cpGiftId,
                markList = list.take(3),
                raffleRule = giftInfo.raffleRule,
                helpTopAvatar = giftInfo.helpTopAvatar,
                skipUrl = giftInfo.skipUrl,
                bannerPic = giftInfo.bannerPic
            )
        }
    }

    /**
     * 是否是活动礼物
     */
    fun isActivityBanner(): Boolean {
        // Matches only ifActGift == 1. Any other value counts as not an activity gift.
        return ifActGift == 1
    }

    /**
     * 是否是vip
     */
    fun isVipBanner(): Boolean {
        // Any positive nobleId counts, including values with no matching mark in the factory.
        return nobleId > 0
    }

    /**
     * 是否为全服banner
     */
    fun isFullServerBanner(): Boolean {
        // Uses a constant 2000 rather than the bigGiftCoins passed to the factory.
        return goldPrice >= 2000
    }

    /**
     * 是否是幸运礼物
     */
    fun isLuckyBanner(): Boolean {
        // Gift type 10 is the lucky type, as noted on giftType.
        return giftType == 10
    }

    /**
     * 是否是周星banner
     */
    fun isWeekStarBanner(): Boolean {
        // The factory stores isWeekStar as 1 or 0, so this reflects the source flag.
        return this.isWeekStar == 1
    }


    /**
     * 是否是幸运礼物
     */
    fun isLuckyGift(): Boolean {
        // Same test as isLuckyBanner.
        return giftType == 10
    }

    /**
     * 是否为命名礼物
     */
    fun isNamingGift(): Boolean {
        // The factory turns a null naming into "", so a gift with no naming returns false.
        return naming.isNotBlank()
    }
}
