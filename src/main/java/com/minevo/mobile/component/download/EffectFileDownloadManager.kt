package com.minevo.mobile.component.download

/**
 * Downloads effect files (SVGA, VAP, sound, sticker bundles) once and serves them from the local
 * cache afterwards.
 */
object EffectFileDownloadManager {

    private val helper: DownloadHelper = Retrofit2DownloadHelper

    /** Calls back with the local path at once when [url] is already cached. */
    @JvmStatic
    fun download(url: String, callback: DownloadCallback) {
        helper.startDownload(url, callback)
    }

    /** The local file of [url], or "" when it has not been downloaded. */
    @JvmStatic
    fun getLocalFilePath(url: String?): String =
        if (url.isNullOrEmpty()) "" else helper.getCachedFilePath(url)

    @JvmStatic
    fun setDownloadDir(dir: String) {
        helper.setCachePath(dir)
    }
}
