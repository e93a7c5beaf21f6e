/*
 * Models one bill record and selects which of its amount fields applies. For category 3,
 * getAmountDouble and isIncome read outputGoldNum; for other categories they read goldNum, so
 * callers should pass both the same category code.
 */
package com.minevo.mobile.feature.me.bill.module

import androidx.annotation.Keep

@Keep
data class Bill(
    val recordId: Long,
    val diamondNum: Double,
    val desc: String,

    val giftName: String,
    val giftNum: Int,
    val giftPict: String? = "",
    val giverUid: Int,
    val goldNum: Double,
    val receiverUid: Int,
    val recordTime: Long,
    val scAvatar: String,
    val srcNick: String,
    val targetAvatar: String,
    val targetNick: String,
    val productName: String,
    val icon: String = "",
    val type: Int,
    val uid: Long,
    val productId: Int,
    val productType: Int,
    val days: Int,
    val outputGoldNum: Int,
    val giftType: Int
) {

    /**
     * Any nonzero billType returns diamondNum whatever the category. For example, billType 0 with
     * category 3 and outputGoldNum 5 gives 5.0.
     */
    fun getAmountDouble(billType: Int, categoryType: Int): Double {
        return if (billType == 0) {
            when (categoryType) {
                3 -> outputGoldNum.toDouble()
                else -> goldNum
            }
        } else {
            diamondNum
        }
    }

    /**
     * Only a strictly positive amount counts, so zero is not income.
     */
    fun isIncome(categoryType: Int): Boolean {
        return if (categoryType == 3) {
            return outputGoldNum > 0
        } else {
            goldNum > 0
        }
    }

    /**
     * Depends only on the code: true for 1, 2, 3 or 11.
     */
    fun isGiftType(categoryType: Int): Boolean {
        return categoryType == 1 || categoryType == 2 || categoryType == 3 || categoryType == 11
    }
}
