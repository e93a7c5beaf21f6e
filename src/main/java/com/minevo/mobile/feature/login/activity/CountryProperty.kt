/*
 * Property reference to RegisterInfoFillOutState.country that can be used where a KProperty1 is
 * expected.
 */
package com.minevo.mobile.feature.login.activity

import com.minevo.mobile.feature.login.Country
import kotlin.jvm.internal.PropertyReference1Impl
import login.state.RegisterInfoFillOutState

internal object CountryProperty : PropertyReference1Impl(RegisterInfoFillOutState::class.java, "country", "getCountry()Lcom/minevo/mobile/feature/login/Country;", 0) {
    /**
     * The receiver is cast without a check, so a receiver of any other type throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Country? {
        return (receiver as RegisterInfoFillOutState).country
    }
}
