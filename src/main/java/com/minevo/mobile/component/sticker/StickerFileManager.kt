/*
 * Downloads sticker files and keeps the sticker list's state in step with StickerDownloader.
 * fetchStickerList loads the list, puts a remove-sticker entry with id -1 at the front and hands
 * the list to the list callback. resolveLocalStickers then swaps in entries the downloader already
 * tracks, or sets up effects from local paths. requestSticker starts a download plus a one-second
 * main-thread poll that calls the listener until the downloader has no active tasks; successful
 * downloads go on to FaceBeautySource.
 */
package com.minevo.mobile.component.sticker

import app.net.callback.DataCallBack
import com.androidx.faceunity.entity.FaceunityEffect
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.StickerInfo
import com.pelridor.xchat_core.components.faceu.repo.FaceBeautySource
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil
import com.minevo.mobile.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 贴纸文件下载管理器
 */
object StickerFileManager {

    /**
     * Only one list callback is held: setting a new one replaces the old, and null means list
     * results are not delivered.
     */
    private var listCallback: DataCallBack<List<StickerInfo>>? = null

    private var listener: StickerListener? = null
    /**
     * Non-null only while the progress poll is running; startInterval needs it reset to null
     * before it can start a new poll.
     */
    private var intervalDisposable: Disposable? = null

    /**
     * 为传入来的贴纸列表进行预检查和相关配置，若下载器中已有该贴纸信息则直接沿用，若没有则按本地路径配置特效
     */
    @JvmStatic
    fun resolveLocalStickers(stickers: MutableList<StickerInfo>) {
        // index tracks the loop position so a tracked entry can be written back in place; set does
        // not change the list size, so the for-each loop can carry on.
        var index = 0
        for (sticker in stickers) {
            val curSticker = StickerDownloader.getStickerInfo(sticker.stickerUrl)
            if (curSticker == null) {
                // The id -1 entry is the remove entry built in fetchStickerList, so it gets an
                // empty path and 0 instead of 1 as the last effect argument.
                val isClose = sticker.id == -1
                val localPath = if (isClose) "" else StickerDownloader.getLocalPath(sticker.stickerUrl)
                sticker.localFilePath = localPath
                sticker.effect = FaceunityEffect("", 0, localPath, 4, if (isClose) 0 else 1)
            } else {
                // Reusing the downloader's object means the download callbacks, which update that
                // object, also update this list's progress and isDownloading.
                stickers[index] = curSticker
            }
            index += 1
        }
    }

    private fun disposeInterval() {
        if (intervalDisposable?.takeIf { !it.isDisposed } != null) {
            intervalDisposable?.dispose()
        }
        // Reset even when the poll was already disposed, so startInterval can build a new timer.
        intervalDisposable = null
    }

    /**
     * 请求贴纸列表
     */
    @JvmStatic
    fun fetchStickerList() {
        OkHttpManager.getInstance().getRequest(UriProvider.getRoomBeautyStickerList(), CommonParamUtil.buildCommonParams(),
            object : HttpRequestCallBack<MutableList<StickerInfo>>() {
                override fun onSuccess(message: String?, response: MutableList<StickerInfo>?) {
                    // A null or empty list returns without calling the list callback, so the
                    // caller gets neither success nor failure.
                    if (response?.takeIf { it.isNotEmpty() } == null) return
                    val closeSticker = StickerInfo().apply {
                        id = -1
                        effect = FaceunityEffect("", 0, "", 1, 0)
                        drawableRes = R.drawable.ic_room_sticker_remove
                    }
                    // Index 0 puts the remove entry first, so a response of 3 stickers becomes 4,
                    // with the remove entry at position 0.
                    response.add(0, closeSticker)
                    DemoCache.saveRoomStickerList(response)
                    getListCallback()?.onSuccess(response)
                }

                override fun onFailure(code: Int, msg: String?) {
                    LogUtil.d("StickerFileManager", "onFailure : $msg")
                    getListCallback()?.onFail(code, msg)
                }
            }
        )
    }

    /**
     * 检查是否有下载任务
     */
    private fun checkDownloads() {
        // Runs once a second. The poll stops itself once no task is active; otherwise the listener
        // redraws progress.
        if (!StickerDownloader.hasActiveTasks()) {
            disposeInterval()
        } else {
            listener?.onChanged()
        }
    }

    /**
     * 贴纸下载完成
     */
    private fun onDownloadFinished(sticker: StickerInfo, isSuccess: Boolean) {
        listener?.onChanged()
        // The listener hears about both outcomes, but only successful downloads reach
        // FaceBeautySource.
        if (!isSuccess) return
        FaceBeautySource.downloadStickerSuccess(sticker)
    }

    private fun startInterval() {
        // The null check stops a second request from starting a second timer while one is already
        // running.
        if (intervalDisposable == null) {
            intervalDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    checkDownloads()
                }
        }
    }

    /**
     * Returns whatever doRequestSticker returns. Progress updates only change fields, and the
     * listener sees them through the one-second poll rather than directly.
     */
    fun requestSticker(stickerInfo: StickerInfo?): Boolean {
        return StickerDownloader.doRequestSticker(stickerInfo,
            {
                startInterval()
            },
            { result ->
                val stickerResult = StickerDownloader.getStickerInfo(result?.downloadUrl)?.apply {
                    // The sticker is looked up again by download URL, so the downloader's copy is
                    // updated. If no copy is found, no finish event fires.
                    progress = 0
                    isDownloading = false
                    localFilePath = result?.result
                    effect?.bundlePath = result?.result
                }
                if (stickerResult != null) {
                    onDownloadFinished(stickerResult, true)
                }
            },
            {
                // The failure path resets the passed-in object, not the downloader's copy.
                stickerInfo?.let { sticker ->
                    sticker.isDownloading = false
                    sticker.localFilePath = ""
                    sticker.progress = 0
                    onDownloadFinished(sticker, false)
                }
            },
            { progress ->
                StickerDownloader.getStickerInfo(progress.url)?.let {
                    it.isDownloading = true
                    it.progress = progress.progress
                }
            }
        )

    }

    fun setListener(stickerListener: StickerListener?) {
        listener = stickerListener
    }

    fun setListCallback(callback: DataCallBack<List<StickerInfo>>?) {
        listCallback = callback
    }

    fun getListCallback() = listCallback

}
