/*
 * Computes a file's MD5 as lowercase hex. fileMd5 memory-maps the whole file read-only, hashes it
 * with a fresh MessageDigest, and formats the digest through bytesToHex and bytesToHexRange. A
 * missing file yields null, and read errors propagate as IOException.
 */
package com.pelridor.xchat_framework.util.util.codec

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.MessageDigest

object Md5UtilsHelper {
    /**
     * Created on first use without locking. fileMd5 uses its own MessageDigest per call, so
     * concurrent hashes stay separate.
     */
    val messageDigest by lazy(LazyThreadSafetyMode.NONE) {
        MessageDigest.getInstance("MD5")
    }

    private fun bytesToHexRange(digest: ByteArray?, start: Int, size: Int): String {
        if (digest == null || digest.isEmpty()) {
            return ""
        }
        val hex = StringBuilder(size * 2)
        for (i in start until start + size) {
            // Masking with 0xFF drops sign extension, so byte -1 becomes ff rather than ffffffff.
            // Single-digit values get a leading zero, so 0x0a becomes 0a.
            val hexString = Integer.toHexString(0xFF and digest[i].toInt())
            hex.append(if (hexString.length == 1) "0$hexString" else hexString)
        }
        return hex.toString()
    }

    private fun bytesToHex(digest: ByteArray?): String {
        return if (digest == null || digest.isEmpty()) {
            ""
        } else bytesToHexRange(digest, 0, digest.size)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun fileMd5(file: File?): String? {
        if (file == null || !file.exists()) {
            return null
        }

        val hash: String
        FileInputStream(file).use { inStream ->
            val buffer = inStream.channel
                .map(FileChannel.MapMode.READ_ONLY, 0, file.length())
            val ms = MessageDigest.getInstance("MD5")
            ms.update(buffer)
            // hash is assigned inside use, so the stream closes before the value is returned.
            hash = bytesToHex(ms.digest())
        }
        return hash
    }
}
