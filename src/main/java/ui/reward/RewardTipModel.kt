/*
 * Holds a reward tip's details, total and multi flag behind getters; totalMultiples and
 * animateEnum are used only by toString and by the generated equals, hashCode and copy.
 */
package ui.reward

import com.minevo.mobile.room.uikit.animateboxer.AnimateEnum

/**
 * 奖励提示倍数ui模型
 */
data class RewardTipModel(
    private val rewardDetails: List<RewardDetail> = emptyList(),
    private val totalNumber: Int,
    private val totalMultiples: Int,
    private val multi: Boolean,
    private val animateEnum: AnimateEnum = AnimateEnum.ZoomOut
) {
    fun getRewardDetails(): List<RewardDetail> {
        return rewardDetails
    }

    fun getTotalNumber(): Int {
        return totalNumber
    }

    fun isMulti(): Boolean {
        return multi
    }

    /**
     * This replaces the generated toString, so its label and fields must be edited by hand when
     * properties change.
     */
    override fun toString(): String {
        return "LuckyGiftProportionRewardTipUIModel(rewardDetails=" + rewardDetails + ", totalNumber=" + totalNumber +
            ", totalMultiples=" + totalMultiples + ", multi=" + multi + ", animateEnum=" + animateEnum + ")"
    }

    companion object
}
