/*
 * Builds the style object for the PictureSelector picker and maps the system language to the
 * picker's language code. createPictureSelectorStyle fills three sub-styles (title bar, bottom bar
 * and selection page). It attaches them to one PictureSelectorStyle, which it returns. Each call
 * builds new objects, so a caller may change the result without affecting other callers.
 */
package com.minevo.mobile.utils.pictureselector

import android.graphics.Color
import android.os.LocaleList
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.minevo.mobile.R

fun createPictureSelectorStyle(): PictureSelectorStyle {
    // 标题栏风格
    val titleBarStyle = TitleBarStyle()
    // Colors are resolved against the application context from Utils.getApp, so no activity is
    // needed to build the style.
    titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white)) // 标题背景
    titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down) // 右边箭头
    titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back) // 返回箭头
    titleBarStyle.setTitleTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_black)) // 标题
    titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e)) // 取消
    titleBarStyle.isDisplayTitleBarLine = true
    // 底部工具栏风格
    val bottomNavBarStyle = BottomNavBarStyle()
    // This is the only color here given as a literal instead of a resource.
    bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"))
    bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e))
    bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_9b))
    bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.common_accent_end_color))
    bottomNavBarStyle.isCompleteCountTips = false
    bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e))
    bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e))
    // 选择页面风格
    val selectMainStyle = SelectMainStyle()
    selectMainStyle.setStatusBarColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white))
    // The status bar is set to a white resource above, so this flag is paired with that light
    // background.
    selectMainStyle.isDarkStatusBarBlack = true
    selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_9b))
    selectMainStyle.setSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.common_accent_end_color))
    selectMainStyle.setPreviewSelectBackground(R.drawable.picture_checkbox_selector)
    selectMainStyle.setSelectBackground(R.drawable.picture_checkbox_selector)
    selectMainStyle.setSelectText(R.string.ps_done_front_num)
    selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white))

    // The sub-styles are plain objects until they are assigned here; the library sees only this
    // container.
    val pictureSelectorStyle = PictureSelectorStyle()
    pictureSelectorStyle.titleBarStyle = titleBarStyle
    pictureSelectorStyle.bottomBarStyle = bottomNavBarStyle
    pictureSelectorStyle.selectMainStyle = selectMainStyle
    return pictureSelectorStyle
}

// 根据系统语言返回相册选择器的语言代码
fun getPictureLanguage(): Int {
    // This reads the first entry of the user's preferred locale list; LocaleList requires API 24
    // or later.
    val locale = LocaleList.getDefault()[0]
    // Matching uses only the language part and ignores case. For example, a Taiwan Chinese locale
    // has language "zh" and maps to 0. Any unlisted language, such as "fr", falls back to 2, the
    // same code as "en".
    return when {
        "zh".equals(
            locale.language,
            true
        ) -> 0
        "en".equals(locale.language, true) -> 2
        "ar".equals(locale.language, true) -> 10
        "pt".equals(locale.language, true) -> 9
        "ru".equals(locale.language, true) -> 11
        else -> 2
    }
}
