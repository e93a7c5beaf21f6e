/*
 * A shared () -> Int supplier that always returns page index 3.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

internal data object PagerStateInitialPage : () -> Int {
    override fun invoke() = 3
}
