@file:JvmName("CoilUtilsKt")

package com.minevo.mobile.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.request.SuccessResult

suspend fun loadBitmapByCoil(context: Context, imageUrl: String): Bitmap? {
    val imageLoader = coil.u2cb_2.a(context)
    val request = coil.request.u2c9_2.u2bb_2(context)
        .c(imageUrl)
        .b()
    val result = imageLoader.c(request)
    // The cast throws ClassCastException when the result is not a success, and a drawable that is
    // not a bitmap gives null.
    val drawable = (result as SuccessResult).a()
    return (drawable as? BitmapDrawable)?.bitmap
}
