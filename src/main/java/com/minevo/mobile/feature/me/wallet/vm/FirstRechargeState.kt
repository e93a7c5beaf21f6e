/*
 * Holds four first-recharge level flags, all false by default. hasIncompleteLevel() is true when
 * at least one flag is still false.
 */
package com.minevo.mobile.feature.me.wallet.vm

data class FirstRechargeState(
    private var levelOne: Boolean = false,
    private var levelTwo: Boolean = false,
    private var levelThree: Boolean = false,
    private var levelFour: Boolean = false,
) {

    fun hasIncompleteLevel(): Boolean {
        return !levelOne ||
                !levelTwo ||
                !levelThree ||
                !levelFour
    }

}
