/*
 * Bill record holding gold, diamond and gift fields; getAmount and getAmountDouble read gold when
 * billType is 0 and diamonds otherwise, and for categoryType 3 the gold side uses outputGoldNum
 * instead of goldNum, the same rule isIncome follows.
 */
package com.minevo.mobile.ui.me.bill.module

import androidx.annotation.Keep

@Keep
data class Bill(
    val recordId: Long, //额度变化记录Id
    val diamondNum: Double,//钻石变化数目
    val giftName: String,//礼物名称
    val giftNum: Int,//礼物数目
    val giftPict: String? = "",//礼物图标
    val giverUid: Int, //赠送礼物的人
    val goldNum: Double, //金币变化数目
    val receiverUid: Int,//收到礼物的人
    val recordTime: Long, // 记录的时间
    val scAvatar: String,  //赠送礼物的人头像
    val srcNick: String, //赠送礼物的人名称
    val targetAvatar: String,
    val targetNick: String, //收到礼物的人名称
    val productName: String, //道具名称
    val icon: String = "", //道具图标
    val type: Int,
    val uid: Long,
    val productId: Int, //物品id
    val productType: Int, //物品类型
    val days: Int,  //天数
    val outputGoldNum: Int, //输出的金币数
    val giftType: Int, // 礼物类型
    var categoryType: Int, //类型
    var title: String, //标题
    var billDes: String? = "", //交易描述
    var iconRes: Int //本地资源id
) {

    /**
     * The plus sign comes from isIncome: goldNum 5.0 gives "+5.0", and -5.0 gives "-5.0" because
     * negatives already print their minus.
     */
    fun getAmount(billType: Int) = when (billType) {
        0 -> {
            val amount: Number = if (categoryType == 3) outputGoldNum else goldNum
            if (isIncome()) "+$amount" else amount.toString()
        }
        else -> {
            // Zero diamonds print as "0.0" with no plus sign.
            if (diamondNum > 0) "+$diamondNum" else diamondNum.toString()
        }
    }

    fun getAmountDouble(billType: Int) =
        when (billType) {
            0 -> if (categoryType == 3) outputGoldNum.toDouble() else goldNum
            else -> diamondNum
        }

    /**
     * Zero counts as not income.
     */
    fun isIncome() = if (categoryType == 3) outputGoldNum > 0 else goldNum > 0

    fun isGiftType() = categoryType == 1 || categoryType == 2||categoryType == 3||categoryType == 11
}
