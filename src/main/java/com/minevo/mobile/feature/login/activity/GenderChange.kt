/*
 * Wraps an (Int) -> Unit gender callback and passes each value through unchanged.
 */
package com.minevo.mobile.feature.login.activity

internal class GenderChange(private val onGenderChange: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(gender: Int) {
        onGenderChange(gender)
    }
}
