/*
 * Drives a room screen's enter and exit flow through the IM socket and then the RTC engine, and
 * loads owner, finish and follow data for its view. enterRoom first clears any current room,
 * starts a one-second main-thread check and sends the enter request. The reply is ignored unless
 * its callbackId matches the newest request. A good reply reads the agora key and joins the RTC
 * channel; any failure goes to handleEnterRoomError, which picks a view reaction by error code.
 * Both outcomes set isEnterRoomFinished and cancel the pending check.
 */
package com.minevo.mobile.room.presenter

import android.os.Handler
import android.os.Looper
import app.net.callback.DataCallBack
import app.storage.SafeJson
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.room.bean.FinishDetailInfo
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.im.base.IMProCallBack
import com.pelridor.xchat_core.im.base.IMReportBean
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.RoomModel
import com.pelridor.xchat_core.repository.UserAttentionModel
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.minevo.mobile.R

/**
 * room frame presenter
 *
 */
class RoomFramePresenter : BaseRoomPresenter<RoomFinishView>() {

    /**
     * Id of the newest enter request's callback. If enterRoom runs twice, the first task with id A
     * and the second with id B, this holds B, so A's late reply returns early.
     */
    private var callbackId: Int = 0

    //enter room success or fail
    var isEnterRoomFinished: Boolean = false

    /**
     * lazy room model for the room
     */
    private val roomModel by lazy {
        RoomModel()
    }

    /**
     * lazy user Attention Model for the room presenter
     */
    private val attentionModel by lazy {
        UserAttentionModel()
    }

    /**
     * Runs on the main looper, so onWaitTick runs on the main thread. removeWaitCallbacks clears
     * every message on this handler, not only the wait check.
     */
    private val waitHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * check the member is kick from the room
     * @return boolean
     */
    fun isUserKicked(roomUid: Long, roomType: Int): Boolean {
        return roomModel.checkIsKick(roomUid, roomType)
    }

    /**
     * 进入房间
     */
    fun enterRoom(roomUid: Long, roomType: Int, roomPwd: String, isAngel: Int, roomName: String,
                  roomAvatar: String?, avatarGif: Int) {
        // Leaving the old room first keeps a stale currentRoomInfo from being read in the success
        // path of the new request.
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            //有房间的时候，退出
            AvRoomDataManager.get().release()
            IMNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(20))
        }
        // Reset before the request, so the flag reflects only this attempt until a callback or the
        // wait check sets it.
        this.isEnterRoomFinished = false
        postWaitCheck()
        val imTask = object : IMProCallBack() {
            override fun onError(code: Int, msg: String?) {
                // ignore results of an older enter request
                if (this@RoomFramePresenter.callbackId != this.callbackId) {
                    return
                }
                isEnterRoomFinished = true
                removeWaitCallbacks()
                handleEnterRoomError(code, msg)
            }

            override fun onSuccessPro(response: IMReportBean?) {
                // This null check comes before the stale-request check, so even an outdated null
                // reply reaches handleEnterRoomError.
                if (response == null) {
                    handleEnterRoomError(0, "enter room error, result is null")
                    return
                }
                if (this@RoomFramePresenter.callbackId != this.callbackId) {
                    return
                }
                isEnterRoomFinished = true
                removeWaitCallbacks()
                // The "agora" field is itself a JSON string, so it is parsed a second time to read
                // "key". A parse failure leaves key empty, which ends in the "agora key null"
                // error below.
                val agoraKey = response.reportData.data.readString("agora")
                var key = ""
                try {
                    key = SafeJson(agoraKey).readString("key")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (key.isNotEmpty()) {
                    // Only the room info held by AvRoomDataManager is used here, not data from the
                    // reply.
                    val roomInfo = AvRoomDataManager.get().currentRoomInfo
                    if (roomInfo != null) {
                        onEnterRoomSuccess(key, roomInfo)
                    } else {
                        handleEnterRoomError(0, "enter room error, roomInfo is null")
                    }
                } else {
                    handleEnterRoomError(0, "enter room error, agora key null")
                }
            }
        }
        // Stored before the request is sent, so any reply can be compared against this id.
        this.callbackId = imTask.callbackId
        ReUsedSocketManager.get().enterWithOpenChatRoom(getCurrentUid(), roomUid, roomType, roomPwd,
                0, isAngel, roomName, roomAvatar, avatarGif, imTask)
    }

    /**
     * Handles a failed enter-room result by its error code.
     */
    private fun handleEnterRoomError(errorCode: Int, errorMsg: String?) {
        getMvpView()?.dismissDialog()
        // Locally raised failures pass code 0 and land in the else branch: for example, a missing
        // agora key releases room data, shows the message and finishes the view.
        when (errorCode) {
            -1103, 1501, 100203, 100306 -> {
                getMvpView()?.onDismiss()
                getMvpView()?.toast(errorMsg)
            }
            -1102, -1101, 100100, 100101, 100200, 100201 -> {
                LogUtil.d("room_log_IM", "onEnterRoomFail:code = $errorCode")
                getMvpView()?.toast(errorMsg)
                // These codes also leave the IM room, and exitRoom5 releases the room data again.
                exitRoom5()
            }
            2507, 2508, 2511, 2512, 8017 -> {
                getMvpView()?.onCoinChanged(errorCode)
            }
            100207, 100208 -> {
                // Both codes reach setFinishLoading; the flag is true only for 100208.
                getMvpView()?.setFinishLoading(errorCode == 100208)
            }
            else -> {
                AvRoomDataManager.get().release()
                getMvpView()?.toast(errorMsg)
                getMvpView()?.finish()
            }
        }
    }

    private fun onEnterRoomSuccess(agoraKey: String, roomInfo: RoomInfo) {
        LogUtil.i("room_log_IM", "enterRoom success")
        getMvpView()?.dismissDialog()
        LogUtil.i("room_log_IM", "enterRoom ---> joinRtcEngineChannel")
        // join the rtcEngine channel named by the room id
        val isJoinRtc = RtcEngineManager.get().joinChannel(
                getCurrentUid(),
                agoraKey,
                roomInfo.roomId.toString(),
                roomInfo.type,
                roomInfo.uid)
        // A failed join is reported as code 0, so it goes through the else branch of
        // handleEnterRoomError. The finished flag is still set below.
        if (!isJoinRtc) {
            handleEnterRoomError(0, "enter room init error.")
        }
        this.isEnterRoomFinished = true
        removeWaitCallbacks()
    }

    /**
     * 退出房间
     */
    fun exitRoom5() {
        exitRoomWithCallback(null)
    }

    /**
     * 退出房间加一层回调
     */
    fun exitRoomWithCallback(callBack: DataCallBack<String?>?) {
        // With no current room, nothing is sent and the callback gets onFail with code 1.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo != null) {
            // 退出房间时清除一些东西
            releaseAndExitRoom(callBack, roomInfo.roomId)
        } else {
            callBack?.onFail(1, getString(R.string.fail))
        }
    }

    /**
     * 退出房间一些业务处理和断开 IM 房间
     */
    private fun releaseAndExitRoom(callBack: DataCallBack<String?>?, roomId: Long) {
        // Local room data is released before the server call, so it stays cleared even when the
        // exit request fails.
        AvRoomDataManager.get().release()
        ReUsedSocketManager.get().exitRoom(roomId, false, object : IMProCallBack() {
            override fun onError(code: Int, msg: String?) {
                callBack?.onFail(0, "")
            }

            override fun onSuccessPro(response: IMReportBean?) {
                if (response == null) {
                    callBack?.onFail(0, "")
                    return
                }
                // Success needs a non-null reply with errno 0. Every other case reports onFail(0,
                // "") with no detail.
                val errno = response.reportData.errno
                if (errno == 0) {
                    // The same room event is emitted when enterRoom drops an existing room, and
                    // here only after a confirmed exit.
                    IMNetEaseManager.get().chatRoomEventObservable.onNext(RoomEvent().setEvent(20))
                    callBack?.onSuccess("")
                } else {
                    callBack?.onFail(0, "")
                }
            }
        })
    }

    /**
     * request room data
     *
     * @param roomId roomId
     */
    fun requestRoomFinishData(roomId: Long) {
        roomModel.getRoomOwnerLiveFinishData(roomId, object : HttpRequestCallBack<FinishDetailInfo>() {
            override fun onSuccess(message: String?, response: FinishDetailInfo?) {
                // On success the response is passed on unchanged; a failure calls
                // showFinishDetail(null), so the view handles both cases in one method.
                getMvpView()?.showFinishDetail(response)
            }

            override fun onFailure(code: Int, msg: String?) {
                getMvpView()?.showFinishDetail(null)
            }

        })
    }

    /**
     * request room owner info
     * @param roomUid room owner uid
     */
    fun requestRoomOwnerInfo(roomUid: Long) {
        roomModel.getRoomOwnerInfo(roomUid, object : DataCallBack<UserInfo>() {

            override fun onSuccess(data: UserInfo?) {
                getMvpView()?.showUserProfile(data)
            }

            override fun onFail(code: Int, error: String?) {
                super.onFail(code, error)
                // The base failure handling still runs before the view is told with null.
                getMvpView()?.showUserProfile(null)
            }
        })
    }

    /**
     * request room owner info
     * @param roomUid room owner uid
     */
    fun requestRoomOwnerDisplay(roomUid: Long) {
        // This callback overrides no failure handler, so showFinishUser is only called when the
        // request succeeds.
        roomModel.getRoomOwnerInfo(roomUid, object : DataCallBack<UserInfo>() {

            override fun onSuccess(data: UserInfo?) {
                getMvpView()?.showFinishUser(data)
            }

        })
    }

    /**
     * set room owner attention
     *
     * @param uid       uid
     * @param isAttention isAttention true/false
     */
    fun setAttentionUser(uid: Long, isAttention: Boolean) {
        attentionModel.operatorAttentionUser(uid, isAttention, object : HttpRequestCallBack<Any>() {

            override fun onFailure(code: Int, msg: String?) {
                // The first argument is whether the request worked; the second is the follow state
                // that was asked for, not the resulting state.
                getMvpView()?.onStateChanged(false, isAttention)
            }

            override fun onSuccess(message: String?, response: Any?) {
                getMvpView()?.onStateChanged(true, isAttention)
            }
        })
    }

    /**
     * Fires one second after postWaitCheck unless cancelled. With a view attached it only calls
     * onFinish and leaves the flag untouched; with no view it marks entry finished and clears the
     * handler.
     */
    private fun onWaitTick() {
        val actController = getMvpView()
        if (actController != null) {
            actController.onFinish()
        } else {
            this.isEnterRoomFinished = true
            removeWaitCallbacks()
        }
    }

    private fun postWaitCheck() {
        // Posted once per enterRoom; it is not re-posted after it runs.
        this.waitHandler.postDelayed(this::onWaitTick, 1000)
    }

    private fun removeWaitCallbacks() {
        waitHandler.removeCallbacksAndMessages(null)
    }

    companion object
}
