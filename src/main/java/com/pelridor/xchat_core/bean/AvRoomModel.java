/*
 * Exits the current room: local room data is cleared before the IM socket is asked to leave.
 * Success is reported only when the server's errno is 0, and a RoomEvent with event code 20 is
 * then published to chat-room observers.
 */
package com.pelridor.xchat_core.bean;

import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.base.IMProCallBack;
import com.pelridor.xchat_core.im.base.IMReportBean;

import app.net.callback.DataCallBack;

/**
 * Leaves the current room: the local room state is released first, then the IM room is left.
 */
public class AvRoomModel {

    /**
     * Without a current room the callback fails at once with code 1.
     */
    public void exitRoom(DataCallBack<String> callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (roomInfo == null) {
            callBack.onFail(1, null);
            return;
        }
        // This runs before the server answers, so local state is gone even when the exit call
        // later fails.
        AvRoomDataManager.get().release();
        ReUsedSocketManager.get().exitRoom(roomInfo.getRoomId(), false, new IMProCallBack() {
            @Override
            public void onError(int code, String error) {
                callBack.onFail(code, error);
            }

            @Override
            public void onSuccessPro(IMReportBean response) {
                // A null response or a nonzero errno fails with code 0 and no message, unlike the
                // code 1 used when there is no room.
                if (response != null && response.getReportData().errno == 0) {
                    IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(20));
                    callBack.onSuccess("");
                } else {
                    callBack.onFail(0, null);
                }
            }
        });
    }
}
