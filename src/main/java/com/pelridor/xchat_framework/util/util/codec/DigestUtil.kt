/*
 * Hashes a string with MD5 and renders the 16-byte digest as hex text.
 */
package com.pelridor.xchat_framework.util.util.codec

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DigestUtil {

    /** MD5 of the text's UTF-8 bytes as 32 lower-case hex digits. */
    @JvmStatic
    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
    fun digest(text: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking with 0xFF maps a negative byte to 0–255, e.g. -1 gives "ff" rather than
            // "ffffffff"; 10 gives "a", which the next line pads to "0a".
            val h = Integer.toHexString(0xFF and b.toInt())
            hex.append(if (h.length == 1) "0$h" else h)
        }
        return hex.toString()
    }
}
