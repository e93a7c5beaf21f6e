/*
 * Hands each gender value, together with the held MutableIntState, to
 * RegisterInfoFillOutActivity.setGender.
 */
package com.minevo.mobile.feature.login.activity

import androidx.compose.runtime.MutableIntState

internal class GenderStateChange(private val genderState: MutableIntState) : (Int) -> Unit {
    override fun invoke(gender: Int) {
        RegisterInfoFillOutActivity.setGender(genderState, gender)
    }
}
