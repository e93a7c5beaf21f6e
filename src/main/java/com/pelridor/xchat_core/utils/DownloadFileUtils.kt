package com.pelridor.xchat_core.utils

import com.blankj.utilcode.util.FileIOUtils
import com.qualerix.library_utils.log.LogUtil
import okhttp3.internal.closeQuietly

import java.io.IOException
import java.io.InputStream

/**
 * Reads the whole stream into memory. An IOException returns false and skips stream.closeQuietly().
 */
fun writeStreamToFile(stream: InputStream, filePath: String): Boolean {
    return try {
        val written = FileIOUtils.writeFileFromBytesByStream(filePath, stream.readBytes())
        stream.closeQuietly()
        written
    } catch (e: IOException) {
        LogUtil.e("writeStreamToFile", "Error writing stream to file: ${e.message}")
        false
    }
}
