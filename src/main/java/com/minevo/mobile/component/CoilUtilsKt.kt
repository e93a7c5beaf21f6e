@file:JvmName("CoilUtilsKt")

package com.minevo.mobile.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.request.SuccessResult

suspend fun loadBitmapByCoil(context: Context, imageUrl: String): Bitmap? {
    val imageLoader = coil.ImageLoader(context)
    val request = coil.request.ImageRequest.Builder(context)
        .data(imageUrl)
        .build()
    val result = imageLoader.execute(request)
    // A result that is not a success gives null, and a drawable that is
    // not a bitmap gives null.
    val drawable = (result as? SuccessResult)?.drawable
    return (drawable as? BitmapDrawable)?.bitmap
}
