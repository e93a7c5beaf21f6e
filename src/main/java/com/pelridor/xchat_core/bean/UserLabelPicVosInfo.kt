/*
 * Holds a userRole value with the strings picAr and picEn; equality compares all three.
 */
package com.pelridor.xchat_core.bean

data class UserLabelPicVosInfo constructor(
    val userRole: Int,
    val picAr: String,
    val picEn: String
)
