/*
 * Downloads sticker files to local storage and tracks which downloads are in flight.
 * doRequestSticker checks the input, then parseDownloadWork checks that storage is mounted and
 * that the URL isn't already downloading, records the task in a map keyed by URL, and
 * fileDownloadDoWork hands the transfer to FileDownloadManager. Each file is stored in the bundle
 * directory and named by the MD5 of its URL, so buildLocalPath can find a finished file from the
 * URL alone. The success and error callbacks forward the result and then remove the task from the
 * map.
 */
package com.pelridor.xchat_core.manager.sticker

import android.os.Environment
import android.util.ArrayMap
import com.qualerix.library_utils.log.LogUtil
import com.qualerix.library_utils.storage.StorageType
import com.qualerix.library_utils.storage.StorageUtil
import com.pelridor.xchat_core.bean.StickerInfo
import com.pelridor.xchat_framework.http_image.http.DownloadProgress
import com.pelridor.xchat_framework.http_image.http.RequestError
import com.pelridor.xchat_framework.http_image.http.ResponseCallback
import com.pelridor.xchat_framework.http_image.http.ResultInfo
import com.pelridor.xchat_framework.util.util.codec.Md5Utils
import download.FileDownloadManager
import java.io.File

object StickerDownloader {
    private const val TAG = "StickerDownloader"
    /**
     * Read once, on first use, so a later change in storage state is not seen for the rest of the
     * process.
     */
    private val _mediaMounted: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }
    /**
     * Maps each sticker URL to its in-flight StickerInfo. An entry is added before the download
     * starts and removed in the success or error callback. ArrayMap does no locking of its own.
     */
    private val _downloadTaskContainer: ArrayMap<String, StickerInfo> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayMap(0)
    }
    /**
     * generatorFilePath appends the file name straight after this value with no separator, so the
     * directory string is expected to end with one.
     */
    private val ROOT_DIR = StorageUtil.getDirectoryByDirType(StorageType.TYPE_BUNDLE)

    private fun fileDownloadDoWork(
        fileUrl: String,
        onResult: (ResultInfo?) -> Unit,
        onError: (RequestError) -> Unit,
        onProgress: (DownloadProgress) -> Unit
    ) {
        // The target path depends only on the URL, so repeated downloads of one URL write to the
        // same file.
        val localBackgroundFile: String = generatorFilePath(fileUrl)
        LogUtil.d(TAG, "fileDownloadDoWork >> fileUrl $fileUrl")
        LogUtil.d(TAG, "fileDownloadDoWork >> localBackgroundFile $localBackgroundFile")

        FileDownloadManager.getInstance().download(fileUrl, localBackgroundFile, object : ResponseCallback<ResultInfo>() {
            override fun onResponse(response: ResultInfo?) {
                LogUtil.d(TAG, "fileDownloadDoWork >> fileUrl download success $response")
                onResult(response)
                // The entry is removed by the URL that the response reports. It clears only if
                // that URL matches the key the task was stored under.
                removeDownloadTaskInfo(response?.getDownloadUrl())
            }
        }, {
            onError(it)
            it.printStackTrace()
            // On failure, the key comes from the error's response data. If that data is null, the
            // entry is left in the map.
            removeDownloadTaskInfo(it.responseData?.url)
        }, { downloadProgress ->
            onProgress(downloadProgress)
            LogUtil.d(TAG, "fileDownloadDoWork >> fileUrl progress : ${downloadProgress.progress} ;  current : ${downloadProgress.current} ; total : ${downloadProgress.total} ; url : ${downloadProgress.url}")
        }, true)
    }

    private fun parseDownloadWork(
        stickerInfo: StickerInfo,
        onStart: () -> Unit,
        onResult: (ResultInfo?) -> Unit,
        onError: (RequestError) -> Unit,
        onProgress: (DownloadProgress) -> Unit = {}
    ) {
        // Storage being unavailable stops the request without calling any callback, onStart
        // included.
        if (!_mediaMounted) {
            LogUtil.i(TAG, "downloadFile Error, sd card MEDIA_UNMOUNTED.")
            return
        }

        // A second request for a URL that is already downloading is dropped silently, so only the
        // first caller's callbacks receive the result.
        if (checkTaskAlreadyExists(stickerInfo.stickerUrl)) {
            LogUtil.d(TAG, "parseDownloadWork >> remoteBackgroundFile downloading, stickerUrl is : ${stickerInfo.stickerUrl}.")
            return
        }

        // onStart runs before the task is recorded and before the download is started.
        onStart()
        putDownloadTaskInfo(stickerInfo.stickerUrl, stickerInfo)

        // stickerUrl is non-empty here, because doRequestSticker rejects null or empty URLs and
        // checkTaskAlreadyExists treats them as already existing.
        fileDownloadDoWork(
            fileUrl = stickerInfo.stickerUrl!!,
            onResult = onResult,
            onError = onError,
            onProgress = onProgress
        )
    }

    private fun checkTaskAlreadyExists(stickerUrl: String?): Boolean {
        // A null or empty URL counts as existing, which makes parseDownloadWork stop instead of
        // starting a download with no address.
        return if (stickerUrl == null || stickerUrl.isEmpty()) true else _downloadTaskContainer.containsKey(stickerUrl)
    }

    private fun putDownloadTaskInfo(stickerUrl: String?, stickerInfo: StickerInfo) {
        if (stickerUrl == null || stickerUrl.isEmpty()) return
        _downloadTaskContainer[stickerUrl] = stickerInfo
    }

    fun removeDownloadTaskInfo(stickerUrl: String?) {
        if (stickerUrl == null || stickerUrl.isEmpty()) {
            LogUtil.d(TAG, "removeDownloadTaskInfo --> occur sth error, stickerUrl is null or empty.")
            return
        }
        LogUtil.d(TAG, "removeDownloadTaskInfo --> stickerUrl : $stickerUrl.")
        _downloadTaskContainer.remove(stickerUrl)
    }

    fun doRequestSticker(
        stickerInfo: StickerInfo?,
        onStart: () -> Unit,
        onResult: (ResultInfo?) -> Unit,
        onError: (RequestError) -> Unit,
        onProgress: (DownloadProgress) -> Unit = {}
    ): Boolean {
        // Returns false only for missing input. A true result means the request was passed on,
        // though parseDownloadWork may still skip it without calling onStart.
        if (stickerInfo == null || stickerInfo.stickerUrl.isNullOrEmpty()) {
            LogUtil.d(TAG, "fileExists --> fileUrl is null or empty, please check url is valid.")
            return false
        }

        parseDownloadWork(stickerInfo, onStart, onResult, onError, onProgress)
        return true
    }

    /**
     * Returns the StickerInfo of an in-flight download, or null when the URL is empty or nothing
     * is downloading under it.
     */
    fun getDownloadTask(stickerUrl: String?): StickerInfo? {
        return if (stickerUrl == null || stickerUrl.isEmpty()) null else _downloadTaskContainer[stickerUrl]
    }

    private fun createBundleDownloadDir() {
        // Creates the bundle directory if it is absent. Any exception is printed and otherwise
        // ignored.
        try {
            val destDir: File = File(ROOT_DIR)
            if (destDir.exists().not()) {
                destDir.mkdirs()
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * True while at least one download is recorded as in flight.
     */
    fun hasDownloadTask(): Boolean {
        return _downloadTaskContainer.isEmpty().not()
    }

    /**
     * Makes sure the directory exists on every call, then names the file by the URL's MD5, so a
     * URL always maps to the same path. An empty hash gives an empty path.
     */
    private fun generatorFilePath(fileUrl: String): String {
        createBundleDownloadDir()
        val fileName: String? = Md5Utils.md5(fileUrl)
        return if (fileName.isNullOrEmpty()) "" else "$ROOT_DIR$fileName"
    }

    /**
     * Returns the absolute path of an existing local file for the URL. It returns an empty string
     * when the URL is empty, when no path can be built, or when no file exists yet. As a side
     * effect, it creates the bundle directory.
     */
    fun buildLocalPath(fileUrl: String?): String {
        if (fileUrl == null || fileUrl.isEmpty()) {
            return ""
        }
        val localFilePath: String = generatorFilePath(fileUrl)
        if (localFilePath.isEmpty()) {
            return ""
        }

        val localFile = File(localFilePath)
        return if (localFile.exists()) localFile.absolutePath else ""
    }
}
