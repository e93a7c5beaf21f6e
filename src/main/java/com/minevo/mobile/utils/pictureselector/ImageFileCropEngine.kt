package com.minevo.mobile.utils.pictureselector

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.style.PictureSelectorStyle
import java.util.concurrent.Executors

/**
 * Crops the picked photo to the centre of the set aspect ratio (the whole photo when no ratio is
 * set) and writes it as a JPEG to the destination PictureSelector gives. The result reaches the
 * picker as the crop screen's result would: through the fragment's onActivityResult.
 */
class ImageFileCropEngine : CropFileEngine {

    private var ratioX = 0
    private var ratioY = 0

    /** The crop has no screen of its own, so there is nothing to style. */
    @Suppress("UNUSED_PARAMETER")
    fun setSelectorStyle(style: PictureSelectorStyle?) {
    }

    /** The width to height ratio of the result, e.g. 1, 1 for a square. */
    fun setRatio(x: Int, y: Int) {
        ratioX = x
        ratioY = y
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val context = fragment.requireContext().applicationContext
        executor.execute {
            val result = runCatching {
                val bitmap = decodeUpright(context, srcUri, MAX_SIDE) ?: error("cannot read $srcUri")
                val cropped = cropToRatio(bitmap)
                context.contentResolver.openOutputStream(destinationUri)?.use {
                    cropped.compress(Bitmap.CompressFormat.JPEG, QUALITY, it)
                } ?: error("cannot write $destinationUri")
                val width = cropped.width
                val height = cropped.height
                if (cropped !== bitmap) bitmap.recycle()
                cropped.recycle()
                Intent()
                    .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, width.toFloat() / height)
            }
            mainHandler.post {
                if (!fragment.isAdded) return@post
                result.fold(
                    onSuccess = { fragment.onActivityResult(requestCode, Activity.RESULT_OK, it) },
                    onFailure = {
                        fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent().putExtra(Crop.EXTRA_ERROR, it))
                    }
                )
            }
        }
    }

    private fun cropToRatio(bitmap: Bitmap): Bitmap {
        if (ratioX <= 0 || ratioY <= 0) return bitmap
        var width = bitmap.width
        var height = width * ratioY / ratioX
        if (height > bitmap.height) {
            height = bitmap.height
            width = height * ratioX / ratioY
        }
        if (width == bitmap.width && height == bitmap.height) return bitmap
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }

    private companion object {
        const val MAX_SIDE = 2048
        const val QUALITY = 90
        val executor = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
