package com.minevo.mobile.utils.pictureselector

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * Shrinks picked photos to JPEGs of at most about 1280 pixels a side in the cache folder. The
 * callback gets each source with its compressed path, or null to keep the original: GIFs, images
 * under 100 KB and images that cannot be read are not compressed. Callbacks arrive on the main
 * thread.
 */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        val appContext = context.applicationContext
        val uris = ArrayList(source)
        executor.execute {
            for (uri in uris) {
                val compressed = runCatching { compress(appContext, uri) }.getOrNull()
                mainHandler.post { call?.onCallback(uri.toString(), compressed) }
            }
        }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val mimeType = context.contentResolver.getType(uri)
        if (PictureMimeType.isHasGif(mimeType) || PictureMimeType.isUrlHasGif(uri.toString())) return null
        val size = context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        if (size in 0 until MIN_COMPRESS_BYTES) return null
        val bitmap = decodeUpright(context, uri, MAX_SIDE) ?: return null
        val folder = File(context.cacheDir, "compress").apply { mkdirs() }
        val target = File(folder, "${System.currentTimeMillis()}_${uri.lastPathSegment.hashCode().toUInt()}.jpg")
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return target.absolutePath
    }

    private companion object {
        const val MAX_SIDE = 1280
        const val QUALITY = 80
        const val MIN_COMPRESS_BYTES = 100L * 1024
        val executor = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
