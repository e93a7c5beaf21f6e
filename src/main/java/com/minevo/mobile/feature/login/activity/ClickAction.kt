/*
 * Wraps any onClick lambda as a Function0 and invokes it unchanged on each call.
 */
package com.minevo.mobile.feature.login.activity

internal class ClickAction(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
