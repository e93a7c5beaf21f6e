/*
 * Downloads a URL into a cache directory and reports the saved file's path, or an error, through a
 * callback on the main thread. Each file is named by the MD5 hex of its URL. startDownload runs on
 * an IO coroutine scope: it checks the URL, claims it in a concurrent set, returns an existing
 * cached file, or else fetches the body and writes it to disk with writeStreamToFile.
 * buildFilePath and getCachedFilePath use the same naming, so a finished download can be found
 * later by its URL alone. awaitDownload turns the callback into a suspend call, and setCachePath
 * changes where later paths resolve.
 */
package com.minevo.mobile.component.download

import android.webkit.URLUtil
import app.download.DownloadApiFactory
import utils.IoUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.qualerix.library_utils.log.LogUtil

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

object Retrofit2DownloadHelper : DownloadHelper {

    // 缓存路径
    @Volatile
    private var cachePath: String = "${Utils.getApp().cacheDir.absolutePath}/effect"

    private val tag: String = Retrofit2DownloadHelper::class.java.simpleName

    /**
     * SupervisorJob keeps one failed download from cancelling the others that share this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 使用 ConcurrentHashMap 的线程安全集合来防止重复下载
    private val activeUrls: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    private fun buildFilePath(url: String): String {
        FileUtils.createOrExistsDir(cachePath) // 确保缓存目录存在
        // Identical URL text always gives the same file name, so repeat downloads reuse one file,
        // while URLs that differ only in their query string give different files.
        val fileName = EncryptUtils.encryptMD5ToString(url)
        return "$cachePath/$fileName"
    }

    // 将 InputStream 写入文件
    private fun writeStreamToFile(stream: InputStream, filePath: String): Boolean {
        return try {
            // The whole body is read into memory before it is written, and the result is whatever
            // the write call returns.
            FileIOUtils.writeFileFromBytesByStream(filePath, stream.readBytes())
        } catch (e: IOException) {
            LogUtil.e(tag, "Error writing stream to file: ${e.message}")
            // Only an IOException is caught here; other exceptions propagate to the catch block in
            // startDownload.
            false
        } finally {
            IoUtils.closeQuietly(stream)
        }
    }

    // 下载单个文件
    override fun startDownload(url: String, effectDownloadListener: DownloadCallback) {
        scope.launch {
            var added = false
            try {
                if (!URLUtil.isValidUrl(url)) {
                    withContext(Dispatchers.Main) {
                        effectDownloadListener.onError(Throwable("URL is empty"))
                    }
                    return@launch
                }

                // 检查是否已有相同 URL 的请求在进行中，避免重复下载
                added = activeUrls.add(url)
                if (added) {
                    val filePath = buildFilePath(url)

                    // 如果文件已存在，直接返回文件路径
                    if (FileUtils.isFileExists(filePath)) {
                        withContext(Dispatchers.Main) {
                            effectDownloadListener.onSuccess(filePath)
                        }
                        activeUrls.remove(url)
                        return@launch // 文件已存在，直接返回
                    }

                    // 使用 withContext 进行 IO 操作
                    val success = withContext(Dispatchers.IO) {
                        // A failure in the network call skips the write and goes to the catch
                        // block below, which reports it through onError.
                        DownloadApiFactory.createService().downloadFile(url).byteStream().let { inputStream ->
                            writeStreamToFile(inputStream, filePath)
                        }
                    }

                    // 确保回调在主线程执行
                    withContext(Dispatchers.Main) {
                        if (success) {
                            LogUtil.i(tag, "Download success")
                            effectDownloadListener.onSuccess(filePath)
                        } else {
                            effectDownloadListener.onError(Throwable("Download failed: result to $url"))
                            LogUtil.e(tag, "Download failed: result to $url")
                        }
                    }
                }
            } catch (e: Exception) {
                // 确保回调在主线程执行
                withContext(Dispatchers.Main) {
                    effectDownloadListener.onError(e)
                    LogUtil.e(tag, "Download failed with exception: ${e.message}")
                }
            } finally {
                // 下载完成后移除该 URL
                if (added) {
                    activeUrls.remove(url)
                }
            }
        }
    }


    // 获取缓存文件路径
    override fun getCachedFilePath(url: String): String {
        val filePath = buildFilePath(url)
        // An empty string means nothing is cached for this URL in the current cache directory.
        return if (FileUtils.isFileExists(filePath)) filePath else ""
    }

    /**
     * Suspends until the callback fires; onError is rethrown to the caller as an exception.
     */
    override suspend fun awaitDownload(url: String): String = suspendCoroutine { continuation ->
        startDownload(url, object : DownloadCallback {
            override fun onSuccess(filePath: String) {
                continuation.resume(filePath)
            }

            override fun onError(e: Throwable) {
                continuation.resumeWithException(e)
            }
        })
    }

    // 设置自定义缓存路径
    override fun setCachePath(path: String) {
        // An empty path is ignored and the current directory is kept; files already saved stay in
        // the old directory.
        if (path.isNotEmpty()) {
            cachePath = path
        }
    }
}
