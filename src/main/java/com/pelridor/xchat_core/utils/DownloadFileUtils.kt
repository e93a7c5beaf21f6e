package com.pelridor.xchat_core.utils

import com.blankj.utilcode.util.u1d35_2
import com.qualerix.library_utils.log.LogUtil
import u2071u2cb.u2be_2

import java.io.IOException
import java.io.InputStream

/**
 * Reads the whole stream into memory. An IOException returns false and skips u2be_2.m(stream).
 */
fun writeStreamToFile(stream: InputStream, filePath: String): Boolean {
    return try {
        val written = u1d35_2.e(filePath, stream.readBytes())
        u2be_2.m(stream)
        written
    } catch (e: IOException) {
        LogUtil.e("writeStreamToFile", "Error writing stream to file: ${e.message}")
        false
    }
}
