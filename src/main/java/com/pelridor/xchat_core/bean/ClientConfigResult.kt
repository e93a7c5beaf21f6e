/*
 * Describes the client configuration response that Gson fills from JSON, one property per key
 * named in each SerializedName alias. Every property is nullable because Gson leaves a missing key
 * null rather than failing, so readers must handle null.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Aliases matter where a JSON key differs from its property name, for example lottery_box_option
 * fills lotteryBoxOption. Every value except blastRocket arrives as a String, so callers parse it
 * themselves.
 */
@Keep
data class ClientConfigResult(
    @FieldAlias("blastRocket")//爆裂火箭配置
    val blastRocket: BlastRocket?,
    @FieldAlias("giftDrawProbability")
    val giftDrawProbability: String?,
    @FieldAlias("giftDrawRule")
    val giftDrawRule: String?,
    @FieldAlias("greenRoomIndex")//候选室开关
    val greenRoomIndex: String?,
    @FieldAlias("isExchangeAwards")
    val isExchangeAwards: String?,
    @FieldAlias("latestIcon")
    val latestIcon: String?,
    @FieldAlias("liveChannel")
    val liveChannel: String?,
    @FieldAlias("liveDataDisplay")
    val liveDataDisplay: String?,
    @FieldAlias("lotteryBoxBigGift")//百抽大礼物配置
    val lotteryBoxBigGift: String?,
    @FieldAlias("lottery_box_option")
    val lotteryBoxOption: String?,
    @FieldAlias("mcoinOption")
    val mcoinOption: String?,
    @FieldAlias("micInListOption")
    val micInListOption: String?,
    @FieldAlias("neteaseSwitch")
    val neteaseSwitch: String?,
    @FieldAlias("qnAccessKey")
    val qnAccessKey: String?,
    @FieldAlias("qnAccessUrl")
    val qnAccessUrl: String?,
    @FieldAlias("qnBucket")
    val qnBucket: String?,
    @FieldAlias("qnSecretKey")
    val qnSecretKey: String?,
    @FieldAlias("timestamps")
    val timestamps: String?,
    @FieldAlias("word_draw_niu_dan_enable_option")
    val wordDrawNiuDanEnableOption: String?
)
