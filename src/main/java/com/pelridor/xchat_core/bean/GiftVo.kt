/*
 * Holds one gift's data as a Gson-mapped data class. Every property is nullable, so a key missing
 * from the JSON leaves that property null instead of failing.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Keep stops shrinking from removing or renaming the class. Each alias fixes the JSON key to the
 * property's own name, so keys still match after minification renames fields. helpFirst and
 * helpGiftRank hold nested mapped types, and the list's elements may themselves be null.
 */
@Keep
data class GiftVo(
    @field:FieldAlias("giftId")
    val giftId: Int?,
    @field:FieldAlias("giftName")
    val giftName: String?,
    @field:FieldAlias("giftType")
    val giftType: Int?,
    @field:FieldAlias("goldPrice")
    val goldPrice: Int?,
    @field:FieldAlias("hasEffect")
    val hasEffect: Boolean?,
    @field:FieldAlias("hasVggPic")
    val hasVggPic: Boolean?,
    @field:FieldAlias("helpFirst")
    val helpFirst: HelpFirst?,
    @field:FieldAlias("helpGiftRank")
    val helpGiftRank: List<HelpGiftRank?>?,
    @field:FieldAlias("helpValue")
    val helpValue: Int?,
    @field:FieldAlias("isComboGift")
    val isComboGift: Boolean?,
    @field:FieldAlias("isHelp")
    val isHelp: Int?,
    @field:FieldAlias("isNobleGift")
    val isNobleGift: Boolean?,
    @field:FieldAlias("isVoice")
    val isVoice: Boolean?,
    @field:FieldAlias("lightenNum")
    val lightenNum: Int?,
    @field:FieldAlias("naming")
    val naming: String?,
    @field:FieldAlias("nobleId")
    val nobleId: Int?,
    @field:FieldAlias("nobleName")
    val nobleName: String?,
    @field:FieldAlias("seqNo")
    val seqNo: Int?,
    @field:FieldAlias("vggUrl")
    val vggUrl: String?,
    @field:FieldAlias("voiceUrl")
    val voiceUrl: String?,
    @field:FieldAlias("giftUrl")
    val giftUrl: String?
)
