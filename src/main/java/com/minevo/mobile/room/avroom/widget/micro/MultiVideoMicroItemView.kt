/*
 * Binds one microphone slot's video to a display surface inside the given container. refreshView
 * looks up the slot's queue entry by micPosition and creates a display view only while none
 * exists. The owner account gets a local capture surface from SurfaceSource plus a local-video
 * mute setting. Any other account gets an RTC display view, which renderRemoteOwner then attaches
 * to that account's remote video. Both paths clip the texture view to the given outline, and
 * release drops the view, clears pending main-thread work and resets the flags so refreshView can
 * build again.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.faceu.surface.SurfaceSource
import com.pelridor.xchat_core.rtc.RtcDisplayView
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.minevo.mobile.R

/**
 * 多人视频麦位的每个小View
 */
class MultiVideoMicroItemView(
        private val context: Context,
        private val micPosition: Int,
        private val account: String,
        private val surfaceContainer: ViewGroup?,
        private var outlineProvider: ViewOutlineProvider? = null,
        private var renderMode: Int = 0
) {

    companion object {
        const val MAX_MICS = 8
    }

    private var displayView: RtcDisplayView? = null

    /**
     * Created on first use with no locking, so it must only be touched from one thread; release()
     * creates it if nothing did before.
     */
    private val mainHandler: Lazy<Handler> = lazy(mode = LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }
    /**
     * Set true once a local surface is created or a remote stream is attached; release() clears it
     * again.
     */
    private var rendered = false
    private var ready = true
    private var paused = false


    private fun getMainHandler(): Handler {
        return mainHandler.value
    }

    /**
     * 创建房主或观众的显示View
     */
    private fun createDisplayView(isRoomOwner: Boolean) {
        // Owner path: in fill mode (renderMode 1) the local video stream is muted, otherwise it is
        // unmuted, and rendered is set straight away.
        if (isRoomOwner) {
            displayView = SurfaceSource.renderOwnerSurfaceView(surfaceContainer)
            if (isFillMode()) {
                LogUtil.i("room_log_IM", "muteLocalVideoStream --> createRoomOwnerView -- muteLocalVideoStream -- mute = true")
                muteLocalVideo(true)
            } else {
                LogUtil.i("room_log_IM", "muteLocalVideoStream --> createRoomOwnerView -- muteLocalVideoStream -- mute = false")
                muteLocalVideo(false)
            }
            rendered = true
        } else {
            // The viewer path reads the queue entry again; if the member or mic info is missing it
            // returns before creating anything, so displayView stays null.
            val roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition)
            if (roomQueueInfo?.mChatRoomMember == null || roomQueueInfo.mRoomMicInfo == null) {
                LogUtil.i("room_log_IM", "MultiVideoMicroItemView : refreshView roomQueueInfo == null")
                return
            }
            val synchAccount = roomQueueInfo.mChatRoomMember!!.account
            LogUtil.i("room_log_IM", "MultiVideoMicroItemView : refreshView roomQueueInfo addRtcDisplayView11")
            displayView = RtcEngineManager.get().addRtcDisplayView(context, R.id.video_surface_id_room_owner,
                    false, synchAccount, true, surfaceContainer, null)
        }

        // Runs for both paths; if there is no texture view, the outline and clipping are not
        // applied.
        displayView?.renderTextureView?.let {
            it.outlineProvider = outlineProvider
            it.clipToOutline = true
        }
    }

    /**
     * 释放房主View
     */
    private fun releaseOwnerView() {
        LogUtil.i("room_log_IM", "releaseOwnerView--")
        displayView?.release()
        displayView = null
    }

    /**
     * 渲染远端房主画面
     * @param queueAccount 麦序房主ID
     */
    private fun renderRemoteOwner(queueAccount: String?) {
        // A null or empty account skips binding. The account string is parsed as an integer uid
        // for the canvas, and nothing is bound if displayView is null, for example after
        // createDisplayView returned early.
        if (queueAccount.isNullOrEmpty()) return
        displayView?.let {
            LogUtil.i("room_log_IM", "renderRoomOwnerByRemote -- queueAccount : $queueAccount")
            RtcEngineManager.get().setupRemoteVideo(RtcEngineManager.get()
                    .createVideoDisplayCanvas(queueAccount.toInt(), it))
            rendered = true
        }

    }

    /**
     * 是否为该麦位的账号
     */
    fun isAccount(account: String): Boolean {
        return this.account == account
    }

    /**
     * 是否为填充模式
     */
    fun isFillMode(): Boolean {
        return renderMode == 1
    }

    /**
     * 设置本地视频静音
     */
    fun muteLocalVideo(mute: Boolean): Int {
        return RtcEngineManager.get().muteLocalVideoStream(mute)
    }

    fun stopCapture() {
        SurfaceSource.stopCapture()
    }

    fun startCapture() {
        SurfaceSource.startCapture()
    }

    fun refreshView() {
        val roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition)
        if (roomQueueInfo == null) {
            return
        }
        LogUtil.d("room_log_IM", "MultiVideoMicroItemView : refreshView roomQueueInfo == $roomQueueInfo")

        if (roomQueueInfo.mChatRoomMember == null || roomQueueInfo.mRoomMicInfo == null) {
            LogUtil.d("room_log_IM", "MultiVideoMicroItemView : refreshView roomQueueInfo == null")
            return
        }
        val queueAccount = roomQueueInfo.mChatRoomMember?.account
        // A view is only built while displayView is null, so repeated calls after a successful
        // build do nothing; release() must run before the slot can be rebuilt.
        if (AvRoomDataManager.get().isOwner(queueAccount)) {
            LogUtil.d("room_log_IM", "refreshView isOwner true")
            if (displayView == null) {
                createDisplayView(true)
            }
        } else {
            if (displayView == null) {
                createDisplayView(false)
                // An empty string here makes renderRemoteOwner return without binding anything.
                renderRemoteOwner(queueAccount ?: "")

            }
        }
    }

    fun release() {
        LogUtil.d("room_log_IM", "MultiVideoMicroItemView -- release")
        releaseOwnerView()
        outlineProvider = null
        // removeCallbacksAndMessages(null) drops every callback and message posted through this
        // Handler; the flags below return to their initial values.
        getMainHandler().removeCallbacksAndMessages(null)
        rendered = false
        paused = false
        ready = true
    }



}
