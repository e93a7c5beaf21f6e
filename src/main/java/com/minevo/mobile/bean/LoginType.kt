/*
 * Lists the three login methods, each paired with a numeric code.
 */
package com.minevo.mobile.bean

enum class LoginType(val code: Int) {
    PHONE(1),
    GOOGLE(2),
    FACEBOOK(3)
}
