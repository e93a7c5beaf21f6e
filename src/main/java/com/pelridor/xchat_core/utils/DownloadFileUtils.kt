package com.pelridor.xchat_core.utils

import com.blankj.utilcode.util.FileIOUtils
import com.qualerix.library_utils.log.LogUtil
import okhttp3.internal.closeQuietly

import java.io.IOException
import java.io.InputStream

/**
 * Reads the whole stream into memory. An IOException returns false; the stream is closed in either case.
 */
fun writeStreamToFile(stream: InputStream, filePath: String): Boolean {
    return try {
        FileIOUtils.writeFileFromBytesByStream(filePath, stream.readBytes())
    } catch (e: IOException) {
        LogUtil.e("writeStreamToFile", "Error writing stream to file: ${e.message}")
        false
    } finally {
        stream.closeQuietly()
    }
}
