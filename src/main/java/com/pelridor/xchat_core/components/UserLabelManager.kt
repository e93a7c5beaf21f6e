/*
 * Keeps a copy of the user-label pictures and returns the picture for a role, in the Arabic or
 * English variant by locale.
 */
package com.pelridor.xchat_core.components

import com.pelridor.xchat_core.bean.UserLabelPicVosInfo
import app.locale.LocaleUtils

object UserLabelManager {

    private val userLabelList = mutableListOf<UserLabelPicVosInfo>()

    @JvmStatic
    var userLabelPicVosInfoList: List<UserLabelPicVosInfo>
        get() {
            return userLabelList
        }
        set(value) {
            userLabelList.clear()
            userLabelList.addAll(value)
        }

    @JvmStatic
    fun getUserLabelByType(type: Int): String {
        return this.userLabelList.find { it.userRole == type }?.run {
            // The first label with a matching userRole wins; a missing picture or role gives an
            // empty string.
            return (if (LocaleUtils.isArabic()) picAr else picEn) ?: ""
        } ?: ""
    }
}
