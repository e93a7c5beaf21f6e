package com.minevo.mobile.component.download

/**
 * Downloads a file by URL into a cache directory, one file per URL.
 */
interface DownloadHelper {

    fun startDownload(url: String, effectDownloadListener: DownloadCallback)

    /** The cached file of [url], or "" when it is not downloaded. */
    fun getCachedFilePath(url: String): String

    suspend fun awaitDownload(url: String): String

    fun setCachePath(path: String)
}
