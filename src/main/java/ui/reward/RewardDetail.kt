package ui.reward

/**
 * 用于展示中奖的倍数详情
 */
data class RewardDetail(
    val coin: Double, // 获得的金币
    val multiples: Int  // 所乘的倍数
)
