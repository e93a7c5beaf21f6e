/*
 * Manages the video surface for one mic position inside a given container. `refreshView` reads the
 * member on that position from `AvRoomDataManager`. An empty seat releases the surface. The room
 * owner gets a local surface from `SurfaceSource`, created once and kept on later refreshes. Any
 * other account has its display torn down and rebuilt on every refresh, and that display is bound
 * as remote video through `RtcEngineManager`. `release` frees the display, drops pending handler
 * messages and removes all children of the container.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.components.faceu.surface.SurfaceSource
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.rtc.RtcDisplayView
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.minevo.mobile.R

class VideoOwnerMicroView(
    private val context: Context,
    private val viewGroup: ViewGroup,
    private val micPosition: Int
) {

    companion object {
    }

    private var rtcDisplayView: RtcDisplayView? = null

    /**
     * NONE skips locking, so this is only sound if the handler is first touched on one thread. The
     * first `removeCallbacks` creates it.
     */
    private val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * In the non-owner path, the member is looked up again. If it is missing, `rtcDisplayView`
     * keeps its previous value, which is null right after `releaseDisplayView`.
     */
    private fun setupVideoView(isOwner: Boolean) {
        if (isOwner) {
            rtcDisplayView = SurfaceSource.renderOwnerSurfaceView(viewGroup)
        } else {
            val roomQueueMemberInfo =
                AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition)
            roomQueueMemberInfo?.mChatRoomMember?.let { chatRoomMember ->
                rtcDisplayView = RtcEngineManager.get().addRtcDisplayView(
                    null,
                    R.id.video_surface_id_room_owner,
                    false,
                    chatRoomMember.account,
                    false,
                    viewGroup, null
                )
            }
        }
    }

    private fun renderAgoraRemoteVideo(queueAccount: String) {
        LogUtil.d("room_log_IM", "processAgoraRender-- >> processAgoraRender : ")
        // The old display is dropped first, so a remote refresh never leaves two surfaces in the
        // container.
        releaseDisplayView()
        LogUtil.d("room_log_IM", "processAgoraRender -- >> releaseView and createRoomOwnerView ")
        setupVideoView(false)
        rtcDisplayView?.let {
            RtcEngineManager.get()
                .setupRemoteVideo(
                    RtcEngineManager.get().createVideoDisplayCanvas(queueAccount.toInt(), it)
                )
        }

    }


    private fun releaseDisplayView() {
        LogUtil.i("room_log_IM", "release VideoOwnerMicroView --")
        rtcDisplayView?.release()
        // Clearing the field lets the owner branch of `refreshView` recreate the surface on the
        // next call.
        rtcDisplayView = null
    }

    fun stopCapture() {
        SurfaceSource.stopCapture()
        LogUtil.d("VideoOwnerMicroView", "stopCapture")
    }

    fun startCapture() {
        SurfaceSource.startCapture()
        LogUtil.d("VideoOwnerMicroView", "startCapture")
    }

    fun refreshView() {
        val roomQueueMemberInfo =
            AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition)
        val chatRoomMember = roomQueueMemberInfo?.mChatRoomMember
        val roomMicInfo = roomQueueMemberInfo?.mRoomMicInfo
        // A missing member or a missing mic record both count as an empty seat.
        if (chatRoomMember == null || roomMicInfo == null) {
            // 麦位上无人，释放画面
            releaseDisplayView()
            return
        }
        val account = chatRoomMember.account
        if (AvRoomDataManager.get().isOwner(account)) {
            // 房主本人在麦上，尚未创建画面时创建本地画面
            if (rtcDisplayView == null) {
                LogUtil.d("room_log_IM", "refreshCustomRoomOwnerView-- >> createRoomOwnerView : ")
                setupVideoView(true)
            } else {
                LogUtil.d("room_log_IM", "refreshCustomRoomOwnerView-- >> RoomOwnerView")
            }
        } else {
            // Unlike the owner branch, this path rebuilds the display on every call.
            renderAgoraRemoteVideo(account)
        }
    }

    fun release() {
        releaseDisplayView()
        removeCallbacks()
        // `viewGroup` is the container passed in, so this removes every child it holds, not only
        // the surface created here.
        viewGroup.removeAllViews()
    }

    fun removeCallbacks() {
        // A null token removes every callback and message posted to this handler.
        mainHandler.removeCallbacksAndMessages(null)
    }

}
