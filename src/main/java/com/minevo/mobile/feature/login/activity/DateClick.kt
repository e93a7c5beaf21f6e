/*
 * Forwards a click to RegisterInfoFillOutActivity.onDateClick with the stored activity instance.
 */
package com.minevo.mobile.feature.login.activity

internal class DateClick(private val activity: RegisterInfoFillOutActivity) : Function0<Unit> {
    override fun invoke() {
        RegisterInfoFillOutActivity.onDateClick(activity)
    }
}
