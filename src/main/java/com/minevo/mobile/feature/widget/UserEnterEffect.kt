/*
 * Builds an SVGA dynamic entity for a user's entry effect by filling named slots. The avatar slot
 * gets a thumbnail URL, the text slot gets a white caption laid out in a StaticLayout, and the
 * charm and wealth slots get level icons looked up from mipmap resources by name.
 */
package com.minevo.mobile.feature.widget

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.opensource.svgaplayer.SVGADynamicEntity
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.pelridor.xchat_core.utils.pxToSp
import com.minevo.mobile.R

fun buildEntity(avatar: String, userName: String, charmLevel: Int, wealthLevel: Int): SVGADynamicEntity {
    val dynamicEntity = SVGADynamicEntity()

    // The avatar is passed as a thumbnail URL at the medium head-portrait size in both dimensions,
    // not as a decoded bitmap.
    dynamicEntity.setDynamicImage(getThumbnailUrl(avatar, SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT), "touxiang")

    val enterMsg = StringUtils.getString(R.string.s_15110_user_is_coming, userName)
    val textPaint = TextPaint()
    textPaint.textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        24.pxToSp().toFloat(),
        Resources.getSystem().getDisplayMetrics()
    )
    textPaint.color = Color.WHITE
    // The caption wraps at a width of 380 px, so a long user name produces extra lines inside the
    // layout.
    val staticLayout = StaticLayout.Builder.obtain(enterMsg, 0, enterMsg.length, textPaint, 380).build()
    dynamicEntity.setDynamicText(staticLayout, "zi")

    try {
        // Icon names are a prefix plus the level, so charmLevel 5 looks up mipmap "ml5". An icon
        // that is missing leaves its slot unset, and an exception here skips any icon not yet set.
        val charmResId = ResourceUtils.getMipmapIdByName("ml" + charmLevel)
        val bitmap = BitmapFactory.decodeResource(Utils.getApp().resources, charmResId)
        if (bitmap != null) {
            dynamicEntity.setDynamicImage(bitmap, "charmicon")
        }
        val wealthResId = ResourceUtils.getMipmapIdByName("lv" + wealthLevel)
        val wealthBitmap = BitmapFactory.decodeResource(Utils.getApp().resources, wealthResId)
        if (wealthBitmap != null) {
            dynamicEntity.setDynamicImage(wealthBitmap, "wealthicon")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return dynamicEntity
}
