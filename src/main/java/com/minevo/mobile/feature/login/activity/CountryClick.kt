/*
 * Forwards a click to RegisterInfoFillOutActivity.onCountryClick with the stored activity
 * instance.
 */
package com.minevo.mobile.feature.login.activity

internal class CountryClick(private val activity: RegisterInfoFillOutActivity) : Function0<Unit> {
    override fun invoke() {
        RegisterInfoFillOutActivity.onCountryClick(activity)
    }
}
