package com.minevo.mobile.data.service

/**
 * Codes are fixed per constant, so reordering entries leaves them unchanged, unlike ordinal.
 */
enum class LoginType(
    val code: Int
) {
    PHONE(1),      // 手机号
    GOOGLE(2),     // Google 登录
    FACEBOOK(3);   // Facebook 登录
}
