/*
 * Five singleton tab values form a closed set, so a when over LuckyPullsTab needs no else branch.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.home

/**
 * Navigation tabs for Lucky Pulls screen.
 */
sealed class LuckyPullsTab {
    data object RewardsList : LuckyPullsTab()
    
    data object WinningRecords : LuckyPullsTab()
    
    data object Rankings : LuckyPullsTab()
    
    data object Rules : LuckyPullsTab()
    
    data object Recharge : LuckyPullsTab()
}
