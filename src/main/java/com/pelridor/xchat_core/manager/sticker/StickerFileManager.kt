/*
 * Fetches the room sticker list, tracks sticker downloads and keeps a delegate informed of
 * download progress. doRequestStickers loads the list, puts a removal entry with id -1 at the
 * front, caches it and hands it to requestCallbackListener. bundleTransform then either swaps in a
 * live download task for each entry or fills in its local bundle path and effect. doRequestSticker
 * starts a download through StickerDownloader, whose callbacks update the matching task. A
 * one-second timer, shared through the disposable field, notifies the delegate until no download
 * task remains.
 */
package com.pelridor.xchat_core.manager.sticker

import android.annotation.SuppressLint
import callback.ResultListener
import com.androidx.faceunity.entity.EffectEntity
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.faceu.repo.FaceBeautySource
import com.pelridor.xchat_core.bean.StickerInfo
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.minevo.mobile.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import params.CommonParams
import schedulers.Schedulers
import mainschedulers.AndroidSchedulers

@SuppressLint("CheckResult")
object StickerFileManager {

    private const val TAG = "StickerFileManager"
    /**
     * Null means no timer is running, and startInterval creates a new one only in that case.
     */
    private var disposable: Disposable? = null
    private var delegate: StickerFileManagerDelegate? = null
    private var requestCallbackListener: ResultListener<List<StickerInfo>>? = null

    @JvmStatic
    fun bundleTransform(stickers: MutableList<StickerInfo>) {
        // Assigning an element by index leaves the list size unchanged, so the replacement below
        // is allowed during this iteration.
        stickers.forEachIndexed { index, sticker ->
            val task = StickerDownloader.getDownloadTask(sticker.stickerUrl)
            if (task == null) {
                // Id -1 marks the removal entry added by doRequestStickers, so it gets an empty
                // bundle path and a non-normal effect.
                val isNormal = sticker.id != -1
                val bundlePath = if (isNormal) StickerDownloader.buildLocalPath(sticker.stickerUrl) else ""

                val effectEntity = EffectEntity("", 0, bundlePath, 4, isNormal)
                sticker.localFilePath = bundlePath
                sticker.effect = effectEntity
            } else {
                // An in-flight task for the same URL replaces the entry, so the list shows its
                // live progress and downloading flag.
                stickers[index] = task
            }
        }
    }

    @JvmStatic
    fun doRequestStickers() {

        //请求
        val params = CommonParams.defaultParams()

        OkHttpManager.getInstance().getRequest(UriProvider.getRoomBeautyStickerList(), params,
                object : HttpRequestCallBack<MutableList<StickerInfo>>() {
                    override fun onSuccess(message: String?, response: MutableList<StickerInfo>?) {
                        // A null or empty response returns without caching and without calling the
                        // listener, so neither onSuccess nor onFail fires.
                        if (response == null || response.isEmpty()) {
                            return
                        }

                        val stickerInfo = StickerInfo()
                        stickerInfo.id = -1
                        stickerInfo.effect = EffectEntity("", 0, "", 1, false)
                        stickerInfo.drawableRes = R.drawable.ic_room_sticker_remove

                        // Inserting at index 0 puts the removal entry first; for example, five
                        // stickers from the server become six, with removal at position 0.
                        response.add(0, stickerInfo)

                        DemoCache.saveRoomStickerList(response)

                        requestCallbackListener?.onSuccess(response)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        LogUtil.d(TAG, "onFailure : $msg")
                        requestCallbackListener?.onFail(code, msg)
                    }

                })
    }

    private fun startInterval() {
        // This guard keeps several downloads started close together from creating more than one
        // timer.
        if (disposable == null) {
            disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { processDownloadInterval() }
        }
    }

    /**
     * 每秒执行一次：有下载任务时刷新，否则停止计时
     */
    private fun processDownloadInterval() {
        if (StickerDownloader.hasDownloadTask()) {
            delegate?.stickerFileManagerDelegateItemStateChanged()
        } else {
            // The timer stops once no task is left. Because dispose resets the field to null, the
            // next download starts a fresh timer.
            dispose()
        }
    }

    /**
     * The delegate is told in both outcomes, but only a success is passed to FaceBeautySource.
     */
    private fun processDownloadResult(sticker: StickerInfo, isSuccess: Boolean) {
        delegate?.stickerFileManagerDelegateItemStateChanged()
        if (!isSuccess) return

        FaceBeautySource.downloadStickerSuccess(sticker)
    }

    /**
     * Returns whatever StickerDownloader returns. Each callback finds its task by URL and does
     * nothing when no task matches.
     */
    fun doRequestSticker(stickerInfo: StickerInfo?): Boolean {
        return StickerDownloader.doRequestSticker(stickerInfo,
                {
                    startInterval()
                },
                { result ->
                    val stickerInfo = StickerDownloader.getDownloadTask(result?.downloadUrl)

                    // On success the progress and downloading flag are reset, and both path fields
                    // take the downloaded file's path.
                    stickerInfo?.progress = 0
                    stickerInfo?.downloading = false
                    stickerInfo?.localFilePath = result?.result
                    stickerInfo?.effect?.bundlePath = result?.result

                    stickerInfo?.let {
                        processDownloadResult(stickerInfo, true)
                    }
                },
                { error ->
                    val stickerInfo = StickerDownloader.getDownloadTask(error.responseData?.url())
                    stickerInfo?.downloading = false
                    // On failure the local path is cleared, so the sticker no longer points at a
                    // partial file.
                    stickerInfo?.localFilePath = ""
                    stickerInfo?.progress = 0

                    stickerInfo?.let {
                        processDownloadResult(stickerInfo, false)
                    }
                },
                { progress ->
                    val stickerInfo = StickerDownloader.getDownloadTask(progress.url())

                    stickerInfo?.downloading = true
                    stickerInfo?.progress = progress.progress
                })
    }

    private fun dispose() {
        var isDisposable = disposable != null

        // This skips calling dispose on a subscription that is already disposed; the field is
        // nulled either way.
        if (disposable?.isDisposed == true) isDisposable = false

        if (isDisposable) disposable?.dispose()

        disposable = null
    }

    fun set_delegate(path: StickerFileManagerDelegate?) {
        delegate = path
    }

    fun get_delegate(): StickerFileManagerDelegate? {
        return delegate
    }

    fun set_requestCallbackListener(listener: ResultListener<List<StickerInfo>>?) {
        requestCallbackListener = listener
    }

    fun get_requestCallbackListener(): ResultListener<List<StickerInfo>>? {
        return requestCallbackListener
    }

}
