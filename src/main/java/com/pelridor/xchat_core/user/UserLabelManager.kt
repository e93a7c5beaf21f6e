/*
 * Keeps user label picture info in a singleton and looks up a label picture by user role, picking
 * the Arabic or English picture from the current language. The setter replaces the whole list, and
 * the getters read from it.
 */
package com.pelridor.xchat_core.user

import com.pelridor.xchat_core.user.bean.UserLabelPicVosInfo

import kotlin.jvm.JvmStatic

import language.LanguageHelper

/**
 * 获取用户标签
 *
 */
object UserLabelManager {

    private val userLabelPicVosInfoList: MutableList<UserLabelPicVosInfo> = ArrayList()

    @JvmStatic
    fun setUserLabelPicVosInfoList(userLabelPicVosInfoList: List<UserLabelPicVosInfo>) {
        this.userLabelPicVosInfoList.clear()
        this.userLabelPicVosInfoList.addAll(userLabelPicVosInfoList)
    }

    @JvmStatic
    fun getUserLabelPicVosInfoList(): List<UserLabelPicVosInfo> {
        // Returns the backing list itself, so a later setter call changes what earlier callers
        // hold.
        return userLabelPicVosInfoList
    }

    @JvmStatic
    fun getUserLabelByType(type: Int): String {
        // Takes the first entry with a matching role, so later duplicates are ignored.
        val userLabelPicVosInfo = userLabelPicVosInfoList.find { it.userRole == type }
        val result: String?
        if (userLabelPicVosInfo != null) {
            result = if (LanguageHelper.isArabic()) {
                userLabelPicVosInfo.picAr
            } else {
                userLabelPicVosInfo.picEn
            }
            // A null picture and an unknown role both give an empty string.
            return result ?: ""
        }
        return "";
    }
}
