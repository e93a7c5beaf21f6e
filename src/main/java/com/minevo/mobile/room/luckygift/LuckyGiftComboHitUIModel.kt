/*
 * Carries what the combo overlay needs from a received gift: the combo id, the combo count, and
 * the gift's type looked up from the gift catalog. Equality and hashing are based on these three
 * values.
 */
package com.minevo.mobile.room.luckygift

import com.pelridor.xchat_core.bean.GiftReceiveInfo
import com.pelridor.xchat_core.components.gift.IGiftCore
import com.pelridor.xchat_framework.coremanager.CoreManager

class LuckyGiftComboHitUIModel(
    val comboId: Long,
    val luckyGiftComboHitCount: Int,
    val giftType: Int
) {

    companion object Factory {
        /**
         * Looks up the gift by giftReceiveInfo.giftId through IGiftCore and returns null when no
         * gift info is found, which showComboHit then ignores; the combo count is converted with
         * toInt().
         */
        fun fromGiftReceive(giftReceiveInfo: GiftReceiveInfo): LuckyGiftComboHitUIModel? {
            val giftInfo = CoreManager.getCore(IGiftCore::class.java)
                .findGiftInfoById(giftReceiveInfo.giftId) ?: return null
            return LuckyGiftComboHitUIModel(
                giftReceiveInfo.comboId,
                giftReceiveInfo.comboCount.toInt(),
                giftInfo.giftType
            )
        }
    }

    /**
     * Two models are equal only when comboId, luckyGiftComboHitCount and giftType all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LuckyGiftComboHitUIModel) return false

        if (comboId != other.comboId) return false
        if (luckyGiftComboHitCount != other.luckyGiftComboHitCount) return false
        if (giftType != other.giftType) return false

        return true
    }

    /**
     * Combines the same three fields with the usual multiplier of 31, so equal models produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = comboId.hashCode()
        result = 31 * result + luckyGiftComboHitCount.hashCode()
        result = 31 * result + giftType.hashCode()
        return result
    }

    override fun toString(): String {
        return "LuckyGiftComboHitUIModel(" +
                "comboId=$comboId, " +
                "luckyGiftComboHitCount=$luckyGiftComboHitCount, " +
                "giftType=$giftType" +
                ")"
    }

}
