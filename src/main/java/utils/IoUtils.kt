package utils

import java.io.Closeable
import java.io.IOException

object IoUtils {

    /**
     * Closes the stream and ignores a failure to close, so a finished read or write is not turned
     * into an error.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
