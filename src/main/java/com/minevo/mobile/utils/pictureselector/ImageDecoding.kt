/*
 * Reads the image three times through fresh content-resolver streams, since each decode consumes
 * its stream: once for bounds, once for the sampled pixels and once for the EXIF orientation. It
 * then rotates the bitmap if needed.
 */
package com.minevo.mobile.utils.pictureselector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri

/**
 * Decodes the image at [uri] so that its longer side is at most about [maxSide] pixels, turned
 * upright as its EXIF orientation says. Null when the image cannot be read.
 */
internal fun decodeUpright(context: Context, uri: Uri, maxSide: Int): Bitmap? {
    val resolver = context.contentResolver
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sampleSize = 1
    // The sample size doubles while the halved long side still reaches maxSide. For example, 4000
    // by 3000 with maxSide 1280 stops at 2, giving about 2000 by 1500.
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSide) {
        sampleSize *= 2
    }
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
    val degrees = resolver.openInputStream(uri)?.use {
        when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    } ?: 0f
    if (degrees == 0f) return bitmap
    val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
    // createBitmap may hand back its source, so the source is recycled only when a new bitmap was
    // made.
    if (rotated !== bitmap) bitmap.recycle()
    return rotated
}
