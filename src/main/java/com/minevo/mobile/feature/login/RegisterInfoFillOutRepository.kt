/*
 * Turns a remote image URL into an uploaded file. It downloads the image with Coil on the IO
 * dispatcher, saves it as a JPEG to the device album, then uploads that file through
 * FileUploadModel, whose callback API is bridged into a coroutine. Each step throws on failure,
 * and uploadFileByUrl runs the steps in that order and turns any failure into an empty string.
 */
package com.minevo.mobile.feature.login

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import app.net.callback.DataCallBack

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.pelridor.xchat_core.ext.throwException
import com.pelridor.xchat_core.repository.FileUploadModel

import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class RegisterInfoFillOutRepository {

    private val fileUploadModel = FileUploadModel()

    suspend fun downloadImage(url: String): Bitmap = withContext(Dispatchers.IO) {
        val imageLoader = Utils.getApp().imageLoader
        // Disabling hardware bitmaps keeps the decoded bitmap a software one, so its pixels can be
        // read when it is later compressed and saved.
        val request = ImageRequest.Builder(Utils.getApp())
            .data(url)
            .allowHardware(false)
            .build()

        // A successful load whose drawable is not a BitmapDrawable also throws, so callers only
        // ever receive a usable Bitmap.
        return@withContext when (val result = imageLoader.execute(request)) {
            is SuccessResult -> (result.drawable as? BitmapDrawable)?.bitmap
                ?: (throwException("Failed to convert drawable to bitmap from $url"))

            is ErrorResult -> throwException("Error occurred while downloading image from $url: ${result.throwable.message}")
            else -> throwException("Unknown result type while downloading image from $url")
        }
    }

    suspend fun saveImage(bitmap: Bitmap): File = withContext(Dispatchers.IO) {
        // A null result from the album save is turned into a thrown exception.
        return@withContext ImageUtils.save2Album(
            bitmap,
            Bitmap.CompressFormat.JPEG,
            true
        ) ?: (throwException("save to album failed"))
    }

    // Returns an empty string if any step fails.
    suspend fun uploadFileByUrl(url: String): String {
        try {
            val bitmap = downloadImage(url)
            val localFile = saveImage(bitmap)
            return uploadFile(localFile) ?: ""
        } catch (e: Throwable) {
            return ""
        }
    }

    /**
     * Bridges the one-shot upload callback into a suspend call: onFail resumes with an exception
     * carrying the code and message, and a null success payload is also treated as a failure.
     */
    suspend fun uploadFile(file: File): String? = suspendCancellableCoroutine { continuation ->
        fileUploadModel.uploadPhoto(file, object : DataCallBack<String>() {
            override fun onFail(code: Int, error: String?) {
                continuation.resumeWithException(Exception("Upload failed with code $code: $error"))
            }

            override fun onSuccess(data: String?) {
                data?.let {
                    continuation.resume(it)
                } ?: continuation.resumeWithException(NullPointerException("Data is null"))
            }
        })
    }

}
