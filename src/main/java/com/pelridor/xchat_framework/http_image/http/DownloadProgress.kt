package com.pelridor.xchat_framework.http_image.http

/**
 * How far the download of url has come: current of total bytes, progress in percent.
 */
data class DownloadProgress(
    val url: String?,
    val progress: Long,
    val current: Long,
    val total: Long
)
