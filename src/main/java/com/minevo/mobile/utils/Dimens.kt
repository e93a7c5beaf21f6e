package com.minevo.mobile.utils

import android.content.res.Resources

/**
 * Pixel sizes shared by screens: the screen size, a margin scale, avatar sizes and a few fixed
 * sizes of room widgets. Values follow the system display metrics, like the dp extensions.
 */
object Dimens {

    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    val marginXSmall: Int get() = 4.dpToPx()
    val marginSmall: Int get() = 8.dpToPx()
    val marginMedium: Int get() = 16.dpToPx()
    val marginLarge: Int get() = 24.dpToPx()
    val marginXLarge: Int get() = 32.dpToPx()
    val marginXXLarge: Int get() = 48.dpToPx()

    val smallAvatarSize: Int get() = 32.dpToPx()
    val mediumAvatarSize: Int get() = 48.dpToPx()
    val largeAvatarSize: Int get() = 72.dpToPx()

    /** Side of a mic seat in the square-seat room type. */
    val purchasableItemWidth: Int get() = 64.dpToPx()

    /** Widest the online-member avatar row of a room may grow. */
    val purchasableDiamondItemHeight: Int get() = 120.dpToPx()

    val audioOnlineMemberWidth: Int get() = 120.dpToPx()

    /** Height of the room-owner info sheet. */
    val roomOwnerInfoHeight: Int get() = 420.dpToPx()

    fun dpToPx(dp: Int): Int = dp.dpToPx()
}
