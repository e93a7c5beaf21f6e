/*
 * Replaces the current room info with the "room_info" object from a JSON notice and then tells
 * IMNetEaseManager about the update.
 */
package com.pelridor.xchat_core.manager.strategy.event;

import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.manager.IMNetEaseManager;
import com.pelridor.xchat_core.manager.strategy.Strategy;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import app.storage.SafeJson;

import jsonutil.GsonUtils;

public class ChatRoomInfoUpdatedStrategy implements Strategy {
    /**
     * 处理房间资料更新
     *
     * @param jsonObject
     */
    @Override
    public void dealEventAction(SafeJson jsonObject) {
        RoomInfo roomInfo = null;
        // A missing object or a failed conversion is printed, roomInfo stays null, and neither the
        // store nor the notice happens.
        try {
            roomInfo = (RoomInfo) GsonUtils.toObject(jsonObject.getJsonObject("room_info").toString(), RoomInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (roomInfo != null) {
            // The info is stored before the notice is sent.
            AvRoomDataManager.get().setCurrentRoomInfo(roomInfo);
            IMNetEaseManager.get().noticeRoomInfoUpdate(roomInfo);
        }
    }
}
