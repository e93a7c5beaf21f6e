/*
 * Immutable data holder pairing an integer user role with two picture strings.
 */
package com.pelridor.xchat_core.user.bean

data class UserLabelPicVosInfo(
    val userRole: Int,
    val picAr: String,
    val picEn: String
)
