/*
 * Adds audio-room actions on top of the video-room presenter. They cover showing a picked member's
 * info, syncing mute from the caller's own mic slot, and two charm requests sent through
 * roomModel. Both charm callbacks close the view's dialog, and on failure they also toast the
 * server message. Each callback checks getMvpView() first because it can return null by the time
 * the request returns.
 */
package com.minevo.mobile.room.presenter;

import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;

public class AudioRoomDetailPresenter<T extends RoomDetailView> extends VideoRoomDetailPresenter<T> {

    public AudioRoomDetailPresenter() {
        super();
    }

    /**
     * A member picked from the online list: their user info is loaded and shown.
     */
    public void handleUidChanged(long uid) {
        loadRoomOwnerInfo(uid);
    }

    public void syncMicMute(boolean isMicMute) {
        RoomMicInfo roomMicInfo = getMyMicInfo();
        if (roomMicInfo != null) {
            // A false argument leaves the mute state alone. True copies the slot's own isMicMute()
            // value into setMicMute rather than forcing mute on.
            if (isMicMute) {
                setMicMute(roomMicInfo.isMicMute());
            }
        } else {
            // With no mic slot of its own, only isRoomOwner2() is called and its result is not
            // used here.
            isRoomOwner2();
        }
    }

    /**
     * 清空房间魅力值
     */
    public void clearRoomCharm(RoomInfo roomInfo) {
        // On success only the dialog is closed. On failure the dialog is closed and the server's
        // msg is toasted.
        roomModel.roomCharmClear(roomInfo, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 更新魅力值开关
     */
    public void updateRoomCharmState(RoomInfo roomInfo, boolean isOpen) {
        // isOpen is passed to roomModel as is. The callbacks follow the same close-dialog,
        // toast-on-failure pattern as clearRoomCharm.
        roomModel.roomCharmStateChanged(roomInfo, isOpen, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }
}
