/*
 * Same behaviour as DateClick: forwards a click to RegisterInfoFillOutActivity.onDateClick for the
 * stored activity.
 */
package com.minevo.mobile.feature.login.activity

internal class DateFieldClick(private val activity: RegisterInfoFillOutActivity) : Function0<Unit> {
    override fun invoke() {
        RegisterInfoFillOutActivity.onDateClick(activity)
    }
}
