/*
 * A shared do-nothing () -> Unit callback; invoking it has no effect.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

/**
 * 空操作回调。
 */
internal object NiceNumberItemClickAction : () -> Unit {
    override fun invoke() {
    }
}
