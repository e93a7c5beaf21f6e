/*
 * Downloads sticker files into the bundle storage directory and keeps one in-flight entry per
 * sticker URL, so the same URL is not fetched twice at once. doRequestSticker checks the input and
 * hands off to parseDownloadWork. That method checks external storage, skips URLs already
 * registered, calls onStart, registers the task and starts the download through
 * EffectFileDownloadManager. The download callback then clears the entry. getLocalPath maps a URL
 * to its MD5-named file and returns the path only if the file exists.
 */
package com.minevo.mobile.component.sticker

import android.os.Environment
import android.util.ArrayMap
import com.blankj.utilcode.util.EncryptUtils
import com.qualerix.library_utils.log.LogUtil
import com.qualerix.library_utils.storage.StorageType
import com.qualerix.library_utils.storage.StorageUtil
import com.pelridor.xchat_core.bean.StickerInfo
import com.pelridor.xchat_framework.http_image.http.RequestError
import com.pelridor.xchat_framework.http_image.http.ResultInfo
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import java.io.File
import com.pelridor.xchat_framework.http_image.http.DownloadProgress

/**
 * 贴纸下载器
 */
object StickerDownloader {

    /**
     * Evaluated once, on first use, without locking. A change in storage state later in the
     * process is not seen.
     */
    private val _mediaMounted by lazy(LazyThreadSafetyMode.NONE) {
        Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
    }

    /**
     * Maps sticker URL to StickerInfo. An entry exists from registerTask until the download
     * callback removes it. The map has no locking.
     */
    private val _downloadTaskContainer: ArrayMap<String, StickerInfo> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayMap(0)
    }

    /**
     * Read once, when this object is first accessed.
     */
    private val ROOT_DIR = StorageUtil.getDirectoryByDirType(StorageType.TYPE_BUNDLE)

    fun removeDownloadTask(stickerUrl: String?) {
        if (stickerUrl.isNullOrEmpty()) {
            LogUtil.d("StickerDownloader", "removeDownloadTaskInfo --> occur sth error, stickerUrl is null or empty.")
            return
        }
        LogUtil.d("StickerDownloader", "removeDownloadTaskInfo --> stickerUrl : $stickerUrl.")
        _downloadTaskContainer.remove(stickerUrl)
    }

    private fun getDownloadTasks(): ArrayMap<String, StickerInfo> {
        return _downloadTaskContainer
    }

    /**
     * A null or empty URL counts as already downloading, so parseDownloadWork skips it.
     */
    private fun hasDownloadTask(stickerUrl: String?): Boolean {
        if (stickerUrl.isNullOrEmpty()) {
            return true
        }
        return (getDownloadTasks().containsKey(stickerUrl))
    }

    /**
     * Creates the directory only when it is missing. Any exception is printed and swallowed, so
     * callers continue even if creation failed.
     */
    private fun ensureRootDirExists() {
        try {
            var targetDirFile: File? = File(ROOT_DIR)
            if (targetDirFile!!.exists())
                targetDirFile = null

            if (targetDirFile != null)
                targetDirFile.mkdirs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The path is ROOT_DIR joined directly to the 32-character MD5 hex of the URL. The file lands
     * inside the directory only if ROOT_DIR ends with a separator.
     */
    private fun buildLocalPath(fileUrl: String): String {
        ensureRootDirExists()
        val fileName = EncryptUtils.encryptMD5ToString(fileUrl)!!
        if (fileName.isNullOrEmpty()) {
            return ""
        }
        return ROOT_DIR + fileName
    }

    private fun registerTask(stickerUrl: String?, stickerInfo: StickerInfo) {
        if (stickerUrl.isNullOrEmpty()) {
            return
        }
        getDownloadTasks().put(stickerUrl, stickerInfo)
    }

    fun getStickerInfo(stickerUrl: String?): StickerInfo? {
        if (stickerUrl.isNullOrEmpty()) {
            return null
        }
        return getDownloadTasks()[stickerUrl]
    }

    private fun doFileDownload(
        fileUrl: String,
        onResult: (ResultInfo) -> Unit,
        onError: (RequestError) -> Unit,
        onProgress: (DownloadProgress) -> Unit
    ) {

        val localBackgroundFile = buildLocalPath(fileUrl)
        LogUtil.d("StickerDownloader", "fileDownloadDoWork >> fileUrl $fileUrl")
        LogUtil.d("StickerDownloader", "fileDownloadDoWork >> localBackgroundFile $localBackgroundFile")

        EffectFileDownloadManager.setDownloadDir(ROOT_DIR)
        // The file path given to onResult comes from the download manager, not from
        // localBackgroundFile above.
        EffectFileDownloadManager.download(fileUrl, object : DownloadCallback {

            override fun onError(e: Throwable) {
                // The entry is removed before onError runs, so the callback can request the same
                // sticker again at once.
                removeDownloadTask(fileUrl)
                onError(RequestError(null))
            }

            override fun onSuccess(filePath: String) {
                // The entry is removed only after onResult returns. During the callback,
                // getStickerInfo still finds the sticker and hasActiveTasks stays true.
                onResult(ResultInfo(fileUrl, filePath))
                removeDownloadTask(fileUrl)
            }

        })

    }

    fun hasActiveTasks(): Boolean {
        return _downloadTaskContainer.isNotEmpty()
    }

    /**
     * 通过传入的 fileURL 获取对于的本地路劲
     */
    fun getLocalPath(fileUrl: String?): String {
        // Returns "" for a missing URL, an empty hash or a file not yet on disk. It returns an
        // absolute path only for an existing file.
        if (fileUrl.isNullOrEmpty()) {
            return ""
        }

        val localBackgroundFile = buildLocalPath(fileUrl)
        if (localBackgroundFile.isNullOrEmpty()) {
            return ""
        }

        val file = File(localBackgroundFile)
        if (file.exists()) {
            return file.absolutePath
        }

        return ""
    }

    private fun isMediaMounted(): Boolean {
        return _mediaMounted
    }

    private fun parseDownloadWork(
        stickerInfo: StickerInfo,
        onStart: () -> Unit,
        onResult: (ResultInfo) -> Unit,
        onError: (RequestError) -> Unit,
        onProgress: (DownloadProgress) -> Unit = {}
    ) {
        // When storage is not mounted, this returns without invoking any callback, yet
        // doRequestSticker still reports true.
        if (!isMediaMounted()) {
            LogUtil.i("StickerDownloader", "downloadFile Error, sd card MEDIA_UNMOUNTED.")
            return
        }

        // A repeat request for a URL already in flight is dropped silently, and none of its
        // callbacks fire.
        if (hasDownloadTask(stickerInfo.stickerUrl)) {
            LogUtil.d("StickerDownloader", "parseDownloadWork >> remoteBackgroundFile downloading, stickerUrl is : ${stickerInfo.stickerUrl}.")
            return
        }

        onStart()

        // The task is registered before the download starts, so a second call made during the
        // download is caught by the check above.
        registerTask(stickerInfo.stickerUrl, stickerInfo)
        doFileDownload(stickerInfo.stickerUrl, onResult, onError, onProgress)

    }

    /**
     * 请求下载贴纸，贴纸链接为空时返回 false
     */
    fun doRequestSticker(
        stickerInfo: StickerInfo?,
        onStart: () -> Unit,
        onResult: (ResultInfo) -> Unit,
        onError: (RequestError) -> Unit,
        onProgress: (DownloadProgress) -> Unit = {}
    ): Boolean {

        // Returns false only here. Every other request returns true, even one that
        // parseDownloadWork skips.
        if (stickerInfo == null || stickerInfo.stickerUrl.isNullOrEmpty()) {
            LogUtil.d("StickerDownloader", "fileExists --> fileUrl is null or empty, please check url is valid.")
            return false
        }

        parseDownloadWork(stickerInfo, onStart, onResult, onError, onProgress)
        return true

    }

}
