/*
 * Carries a sign-in result: the method, optional third-party info, an error code and a mutable
 * message.
 */
package com.minevo.mobile.data.service

import app.login.ThirdPartyLoginInfo

data class SignInEvent constructor(val type: Type
                                   , val loginInfo: ThirdPartyLoginInfo?
                                   , val errorCode: Int
                                   , var message: String? = null) {
    /**
     * Codes don't follow declaration order; GOOGLE is 1.
     */
    enum class Type constructor(val code: Int) {
        FACEBOOK(2),
        GOOGLE(1),
        PHONE(5),
        PASSWORD(6);
    }
}
