package com.pelridor.xchat_core.components.faceu

/**
 * @param minCostMs  最小耗时（ms）
 * @param maxCostMs  最大耗时（ms）
 * @param averageCostMs  平均耗时（ms）
 */
data class BeautyStats(
    val minCostMs: Long,
    val maxCostMs: Long,
    val averageCostMs: Long,
)
