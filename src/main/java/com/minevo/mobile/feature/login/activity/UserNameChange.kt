/*
 * Hands each entered user name, together with the held MutableState, to
 * RegisterInfoFillOutActivity.setUserName.
 */
package com.minevo.mobile.feature.login.activity

import androidx.compose.runtime.MutableState

internal class UserNameChange(private val userNameState: MutableState<String>) : (String) -> Unit {
    override fun invoke(userName: String) {
        RegisterInfoFillOutActivity.setUserName(userNameState, userName)
    }
}
